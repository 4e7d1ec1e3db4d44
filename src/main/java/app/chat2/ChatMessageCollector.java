/*
 * Flow collector that, for each emitted result that is not a failure, unwraps a user id and
 * connects it to the stored channel URL through ChatManager.connectUser. The kind field picks the
 * pair of callbacks passed with the call: kind 0 uses two view-model callbacks, and any other kind
 * uses the shared StaticChatCallback plus one view-model callback. Failed values are dropped
 * without any callback, and emit returns Unit in every case.
 */
package app.chat2;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import com.rendania.partners.ui.main.chat.ChatViewModel;

import app.chat.ChatManager;

public final class ChatMessageCollector implements FlowCollector {
    // Selects which callbacks are handed to the chat manager.
    public final int kind;
    public final String channelUrl;
    public final ChatViewModel $viewModel;

    public ChatMessageCollector(String channelUrl, ChatViewModel viewModel, int kind) {
        this.kind = kind;
        this.channelUrl = channelUrl;
        this.$viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                if (!ChatViewModelCallback.failed(value)) {
                    String userId = (String) ChatViewModelCallback.valueOf(value);
                    // The integers 5 and 6 here, and 9 in the other branch, go to
                    // ChatViewModelCallback unchanged and choose which of its handlers runs.
                    ChatViewModelCallback chatViewModelCallback = new ChatViewModelCallback(this.$viewModel, 5);
                    ChatViewModelCallback chatViewModelCallback2 = new ChatViewModelCallback(this.$viewModel, 6);
                    ChatManager.connectUser(this.channelUrl, userId, chatViewModelCallback, chatViewModelCallback2);
                }
                return Unit.INSTANCE;
            }
            // Every kind other than 0 lands here, negative values included.
            default: {
                if (!ChatViewModelCallback.failed(value)) {
                    String userId = (String) ChatViewModelCallback.valueOf(value);
                    StaticChatCallback staticChatCallback = StaticChatCallback.INSTANCE;
                    ChatViewModelCallback chatViewModelCallback = new ChatViewModelCallback(this.$viewModel, 9);
                    ChatManager.connectUser(this.channelUrl, userId, staticChatCallback, chatViewModelCallback);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
