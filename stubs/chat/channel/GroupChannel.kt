/*
 * Stands in for the Sendbird Chat SDK's GroupChannel (com.sendbird.sdk:sendbird-chat, not served here),
 * under the name most of the app's files import: a group channel as the connected user sees it on the
 * stand-in chat server (chat.sdk.ChatServer). The SDK keeps one object per channel url
 * (chat.sdk.ChannelManager) and updates it when the server reports a change.
 */
package chat.channel

import app.message.BaseMessage
import chat.sdk.ChatServer
import chat.sdk.PreferenceStore
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.message.UserMessage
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

    internal fun message(record: ChatServer.MessageRecord): BaseMessage = UserMessage(
        record.messageId,
        record.channelUrl,
        members.find { it.userId == record.senderId },
        record.message,
        record.customType,
        record.data,
        record.createdAt,
    )

    override fun toString(): String = "GroupChannel(url=$url, name=$name, unreadMessageCount=$unreadMessageCount)"
}
