/*
 * Turns chat events into ChatViewModel updates, with the branch chosen by kind: kind 0 gets a
 * channel and one chat, and any other kind gets a channel and a list of chats. Arguments are cast
 * unchecked, so each caller must pass the types its kind expects.
 */
package app.chat2

import androidx.lifecycle.viewModelScope
import app.chat.ChatManager
import app.chat.ChatUtils
import app.chat.DateUtils
import app.chat.media.NotifyChatParams
import com.rendania.partners.model.Channel
import com.rendania.partners.model.Chat
import com.rendania.partners.ui.main.chat.ChatViewModel
import kotlinx.coroutines.launch

class ChannelChatsUpdater(private val viewModel: ChatViewModel, private val kind: Int) : Function2<Any?, Any?, Any?> {

    override operator fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                val channel = first as Channel
                val chat = second as Chat
                // Notifies only for chats outside the channel on screen, e.g. the screen shows
                // channel A and a chat arrives for channel B.
                if(viewModel.mutableUiState.value.channel.channelUrl != channel.channelUrl) {
                    viewModel.viewModelScope.launch {
                        viewModel.messageCallbacks(NotifyChatParams(
                            chatId = chat.id.toInt(),
                            sender = chat.baseMessage.sender?.nickname ?: "",
                            message = chat.message,
                            channelUrl = chat.baseMessage.channelUrl,
                            customType = chat.customType
                        ))
                    }
                }
                return Unit
            }
            else -> {
                val channel = first as Channel
                val chats = second as List<Chat>
                // The !! throws if groupChannel is null, before any state is touched.
                ChatManager.markAsRead(channel.groupChannel!!)

                val groupedByDate = viewModel.mutableUiState.value.chats.groupBy {
                    DateUtils.formatDate(it.createdAt, "yyyyMMdd")
                }.toMutableMap()

                // Uses the same yyyyMMdd key as the grouping, so only chats created today are
                // pulled out, and the rest remain as earlier days.
                val currentDate = groupedByDate.remove(DateUtils.formatMillis(System.currentTimeMillis(), "yyyyMMdd")) ?: emptyList()
                val currentChats = if (currentDate.isEmpty()) {
                    val currentChats = ChatUtils.groupMessagesByDateAndSender(chats)
                    DateUtils.merge(currentChats, viewModel.mutableUiState.value.chats)
                } else {
                    val currentChats = ChatUtils.groupMessagesByDateAndSender(DateUtils.merge(chats, currentDate))
                    val previousChats = mutableListOf<Chat>()
                    groupedByDate.forEach { (_, v) -> previousChats.addAll(v)}
                    DateUtils.merge(currentChats, previousChats)
                }
                viewModel.mutableUiState.value = viewModel.mutableUiState.value.copy(chats = currentChats)
                return Unit
            }
        }
    }
}
