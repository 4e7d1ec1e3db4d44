package app.chat2;

import com.rendania.partners.ui.main.chat.ChatViewModel;

import app.chat.ChatManager;

public final class ChatMessageCollector implements Zc.i_2 {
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
    public final Object emit(Object value, Dc.d_2 continuation) {
        // Kind 0 routes both callbacks to the view model (codes 5 and 6); any other kind passes
        // the shared static callback first.
        switch (this.kind) {
            case 0: {
                Object newValue = ((yc.h_2) value).a;
                if (!(newValue instanceof yc.g_2)) {
                    String userId = (String) newValue;
                    ChatViewModelCallback chatViewModelCallback = new ChatViewModelCallback(this.$viewModel, 5);
                    ChatViewModelCallback chatViewModelCallback2 = new ChatViewModelCallback(this.$viewModel, 6);
                    ChatManager.connectUser(this.channelUrl, userId, chatViewModelCallback, chatViewModelCallback2);
                }
                // Returns the same unit value whether or not a connection was started.
                return yc.l_2.a;
            }
            default: {
                Object newValue = ((yc.h_2) value).a;
                if (!(newValue instanceof yc.g_2)) {
                    String userId = (String) newValue;
                    StaticChatCallback staticChatCallback = StaticChatCallback.INSTANCE;
                    ChatViewModelCallback chatViewModelCallback = new ChatViewModelCallback(this.$viewModel, 9);
                    ChatManager.connectUser(this.channelUrl, userId, staticChatCallback, chatViewModelCallback);
                }
                return yc.l_2.a;
            }
        }
    }
}
