/*
 * Stands in for the Sendbird Chat SDK's GroupChannel (com.sendbird.sdk:sendbird-chat, not served here),
 * under the name most of the app's files import: a group channel as the connected user sees it on the
 * stand-in chat server (chat.sdk.ChatServer). The SDK keeps one object per channel url
 * (chat.sdk.ChannelManager) and updates it when the server reports a change. Messages are sent through
 * it as the connected user; the channel's open message collections get them as added.
 */
package chat.channel

import app.exception.SendbirdException
import app.message.BaseMessage
import app.message.FileMessage
import app.rendania.util.UiHelpers
import chat.sdk.ChatServer
import chat.sdk.PreferenceStore
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.handler.FileMessageHandler
import com.sendbird.android.handler.UserMessageHandler
import com.sendbird.android.message.UserMessage
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.user.User

class GroupChannel internal constructor(url: String) : BaseChannel(url) {

    var members: List<User> = emptyList()
        private set

    /** Messages of the other members sent after the connected user's read time. */
    var unreadMessageCount: Int = 0
        private set

    var lastMessage: BaseMessage? = null
        private set

    /** Each member's read time (read receipts), by user id. */
    var readAt: Map<String, Long> = emptyMap()
        private set

    /** The SDK the channel belongs to; markAsRead sends through its session (context.appConfig). */
    val context: PreferenceStore
        get() = PreferenceStore

    @Synchronized
    internal fun update(state: ChatServer.ChannelState) {
        name = state.name
        data = state.data
        createdAt = state.createdAt
        members = state.members.map { User(it.userId, it.nickname, it.profileUrl) }
        unreadMessageCount = state.unreadCount
        lastMessage = state.lastMessage?.let { message(it) }
        readAt = state.readAt
    }

    /** userId has read the channel up to ts; for the connected user nothing is unread any more. */
    @Synchronized
    internal fun applyRead(userId: String, ts: Long) {
        readAt = readAt + (userId to ts)
        if (userId == PreferenceStore.appConfig?.currentUser?.userId) unreadMessageCount = 0
    }

    /** Like getUnreadMemberCount: the members other than its sender whose read time is before message. */
    fun countReadersBehind(message: BaseMessage): Int =
        members.count { it.userId != message.sender?.userId && (readAt[it.userId] ?: 0L) < message.createdAt }

    /** Sends a text message as the connected user; handler hears the stored message or the error on the main thread. */
    fun sendUserMessage(message: String, handler: UserMessageHandler?) {
        send({ m, e -> handler?.onSent(m as UserMessage?, e) }) { ChatServer.sendMessage(url, it, message) }
    }

    /** Sends a message carrying the file at params.url (already uploaded), as the connected user. */
    fun sendFileMessage(params: FileMessageCreateParams, handler: FileMessageHandler?) {
        send({ m, e -> handler?.onSent(m as FileMessage?, e) }) {
            ChatServer.sendMessage(url, it, "", params.customType, params.data, fileUrl = params.url, fileName = params.fileName, fileSize = params.fileSize)
        }
    }

    private fun send(handler: (BaseMessage?, SendbirdException?) -> Unit, store: (String) -> ChatServer.MessageRecord) {
        PreferenceStore.worker.submit {
            var sent: BaseMessage? = null
            var error: SendbirdException? = null
            try {
                val userId = PreferenceStore.appConfig?.currentUser?.userId ?: throw SendbirdException("Connection must be made.", 800101)
                val record = store(userId)
                update(ChatServer.channel(url, userId))
                sent = message(record)
            } catch (e: SendbirdException) {
                error = e
            }
            UiHelpers.deliverResult({ h: (BaseMessage?, SendbirdException?) -> Unit -> h(sent, error) }, handler)
            sent?.let { PreferenceStore.getChannelManager().messagesAdded(this, listOf(it)) }
        }
    }

    internal fun message(record: ChatServer.MessageRecord): BaseMessage {
        val sender = members.find { it.userId == record.senderId }
        return if (record.fileUrl.isNotEmpty()) {
            FileMessage(record.messageId, record.channelUrl, sender, record.message, record.customType, record.data,
                record.createdAt, record.fileUrl, record.fileName, record.fileSize, false)
        } else {
            UserMessage(record.messageId, record.channelUrl, sender, record.message, record.customType, record.data, record.createdAt)
        }
    }

    override fun toString(): String = "GroupChannel(url=$url, name=$name, unreadMessageCount=$unreadMessageCount)"
}
