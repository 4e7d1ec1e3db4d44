/*
 * Stands in for the Sendbird Chat SDK's ChannelType (com.sendbird.sdk:sendbird-chat, not served here),
 * under the name the app imports. The stand-in chat server keeps group channels only.
 */
package chat.channel

enum class ChannelType {
    OPEN,
    GROUP,
    FEED,
}
