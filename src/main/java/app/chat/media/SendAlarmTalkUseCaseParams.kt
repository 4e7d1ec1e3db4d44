/*
 * Immutable value holder for a phone number, user name, partner id, channel URL and message.
 */
package app.chat.media

data class SendAlarmTalkUseCaseParams(
    val phoneNo: String,
    val userName: String,
    val partnerId: Int,
    val channelUrl: String,
    val message: String
)
