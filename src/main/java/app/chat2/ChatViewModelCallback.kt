package app.chat2

import app.chat.ActionCallback
import app.chat.ChatManager
import app.chat.ChatUtils
import app.exception.SendbirdException
import chat.channel.GroupChannel
import com.rendania.partners.ui.main.chat.ChatViewModel
import com.sendbird.android.collection.MessageCollection

/**
 * The chat screen's answers from the chat SDK, chosen by kind: 5 connected (the channel is fetched next),
 * 7 the channel (its messages are loaded and followed, it is marked read), 6, 8 and 9 an error (its code is
 * kept in the UI state).
 */
class ChatViewModelCallback(private val viewModel: ChatViewModel, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            5 -> ChatManager.getChannel(viewModel.channelUrl, ChatViewModelCallback(viewModel, 7), ChatViewModelCallback(viewModel, 8))
            7 -> {
                val channel = value as GroupChannel
                viewModel.messageCollection?.dispose()
                // Messages added while the screen is open (received or sent) are merged and read at once.
                val collection = MessageCollection(channel) { added, messages ->
                    ChannelChatsUpdater(viewModel, 1)(with(ChatUtils) { added.toChannel() }, messages.map { with(ChatUtils) { it.toChat() } })
                }
                viewModel.messageCollection = collection
                // Messages of the user's other channels become local notifications.
                ChatManager.connectHandler("route_chat", { other, chat -> ChannelChatsUpdater(viewModel, 0)(other, chat) }, ActionCallback.CHANNEL_ACTION)
                viewModel.initGroupChannel(channel, collection)
                ChatManager.markAsRead(channel)
            }
            else -> {
                val state = viewModel.mutableUiState
                state.value = state.value.copy(errorCode = (value as? SendbirdException)?.code ?: -1)
            }
        }
    }

    companion object {
        /** A collected kotlin.Result as the Java collectors read it: whether it failed, and its value. */
        @JvmStatic
        fun failed(result: Any?): Boolean = (result as Result<*>).isFailure

        @JvmStatic
        fun valueOf(result: Any?): Any? = (result as Result<*>).getOrNull()
    }
}

/** The chat SDK's answer that needs nothing done (a reconnect that succeeded). */
object StaticChatCallback : (Any?) -> Unit {
    override fun invoke(value: Any?) {}
}
