/*
 * Groups chat, sender, message, channel and type values, with an intent flag that has a default.
 */
package app.chat.media

data class NotifyChatParams(
    val chatId: Int,
    val sender: String?,
    val message: String,
    val channelUrl: String,
    val customType: String,
    val intentFlag: Int = 536870912
)
