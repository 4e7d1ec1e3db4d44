/*
 * Stands in for the Sendbird Chat SDK's BaseMessage (com.sendbird.sdk:sendbird-chat, not served here),
 * under the name most of the app's files import: one message of a channel as the stand-in chat server
 * (chat.sdk.ChatServer) stored it, with its id and its send time. Its kinds: UserMessage (text),
 * FileMessage (a file).
 */
package app.message

import com.sendbird.android.user.User

abstract class BaseMessage(
    val messageId: Long,
    val channelUrl: String,
    val sender: User?,
    val message: String,
    val customType: String,
    val data: String,
    val createdAt: Long,
) {
    override fun equals(other: Any?): Boolean = other is BaseMessage && other.messageId == messageId

    override fun hashCode(): Int = messageId.hashCode()

    override fun toString(): String = "BaseMessage(messageId=$messageId, channelUrl=$channelUrl, createdAt=$createdAt)"
}
