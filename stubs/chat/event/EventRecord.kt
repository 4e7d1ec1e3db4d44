/*
 * Stands in for the Sendbird Chat SDK's PushTokenRegistrationStatus (com.sendbird.sdk:sendbird-chat, not
 * served here), under the name the app's ActionCallback casts to: how a push token registration ended.
 * PENDING means no user was connected yet, so the token was not sent.
 */
package chat.event

enum class EventRecord {
    SUCCESS,
    PENDING,
    ERROR,
}
