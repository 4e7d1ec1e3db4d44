/*
 * Fetches the partner's channel unconditionally, using the same user id rule as ChannelInitializer
 * (sendbirdId, else PARTNER-<id>), and collects it with ChatMessageCollector kind 1.
 */
package app.chat2

import com.rendania.partners.ui.main.chat.ChatViewModel

class PartnerChannelLoader(private val viewModel: ChatViewModel) : suspend () -> Unit {

    override suspend operator fun invoke() {
        val userId = (app.util6.AppUtils.currentPartner?.sendbirdId ?: "").ifBlank { "PARTNER-${app.util6.AppUtils.currentPartner?.id}" }

        viewModel.messageRepository.fetchChannel(userId).collect(ChatMessageCollector(userId, viewModel, 1))
    }
}
