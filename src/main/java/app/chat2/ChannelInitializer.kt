/*
 * Loads the chat channel for the view model. Without a stored session it fetches by the partner's
 * user id; otherwise it asks ChatManager for viewModel.channelUrl with callback kinds 7 and 8.
 */
package app.chat2

import app.chat.ChatManager
import chat.sdk.PreferenceStore
import com.rendania.partners.ui.main.chat.ChatViewModel

class ChannelInitializer(private val viewModel: ChatViewModel) : suspend () -> Unit {

    override suspend operator fun invoke() {
        if(PreferenceStore.sessionId() == null) {
            // Falls back to PARTNER-<id> when sendbirdId is null or blank.
            val userId = (app.util6.AppUtils.currentPartner?.sendbirdId ?: "").ifBlank { "PARTNER-${app.util6.AppUtils.currentPartner?.id}" }
            viewModel.messageRepository.fetchChannel(userId).collect(ChatMessageCollector(userId, viewModel, 0))
        } else {
            ChatManager.getChannel(
                viewModel.channelUrl,
                ChatViewModelCallback(viewModel, 7),
                ChatViewModelCallback(viewModel, 8)
            )
        }
    }
}
