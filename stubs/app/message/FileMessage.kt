/*
 * Stands in for the Sendbird Chat SDK's FileMessage (com.sendbird.sdk:sendbird-chat, not served here),
 * under the name the app's files import: a message carrying one file, with its address, name and size and
 * whether the address needs the session's token. The stand-in chat server keeps text messages only.
 */
package app.message

import com.sendbird.android.user.User

class FileMessage(
    messageId: Long,
    channelUrl: String,
    sender: User?,
    message: String,
    customType: String,
    data: String,
    createdAt: Long,
    val fileUrl: String,
    val fileName: String,
    val fileSize: Int,
    val requireAuth: Boolean,
) : BaseMessage(messageId, channelUrl, sender, message, customType, data, createdAt)
