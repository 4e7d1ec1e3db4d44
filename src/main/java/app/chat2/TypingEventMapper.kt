/*
 * Filters or builds values before passing them to upstream, by kind: kind 0 passes channel URLs
 * through, and any other kind wraps a message string into SendAlarmTalkUseCaseParams built from
 * the current channel.
 */
package app.chat2

import app.chat.media.SendAlarmTalkUseCaseParams
import com.rendania.partners.ui.main.chat.ChatViewModel
import kotlinx.coroutines.flow.FlowCollector

class TypingEventMapper(
    private val upstream: FlowCollector<Any?>,
    private val viewModel: ChatViewModel,
    private val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?): Unit {
        when (kind) {
            0 -> {
                val channelUrl = value as String
                // A blank URL, or a channel with no user id yet, is dropped and not emitted.
                if(channelUrl.isNotBlank() && viewModel.mutableUiState.value.channel.user.id.isNotBlank()) {
                    upstream.emit(channelUrl)
                }
            }
            else -> {
                val message = value as String
                val channel = viewModel.mutableUiState.value.channel
                upstream.emit(
                    SendAlarmTalkUseCaseParams(
                        partnerId = app.util6.AppUtils.currentPartner?.id ?: 0,
                        phoneNo = channel.user.phoneNo,
                        userName = channel.user.name,
                        channelUrl = channel.channelUrl,
                        message = message
                    )
                )
            }
        }
    }
}
