/*
 * Stands in for the Sendbird Chat SDK's LogLevel (com.sendbird.sdk:sendbird-chat, not served here),
 * under the name ChatManager uses; the level the app sets.
 */
package chat.sdk

enum class ExternalLogLevel {
    WARN,
}
