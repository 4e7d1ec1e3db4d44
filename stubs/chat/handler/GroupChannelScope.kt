/*
 * Stands in for the Sendbird Chat SDK's GroupChannelHandler (com.sendbird.sdk:sendbird-chat, not served
 * here), under the name the app's ChannelEventHandler extends: what a registered channel handler hears
 * (chat.sdk.HandlerRegistry), on the main thread.
 */
package chat.handler

import app.message.BaseMessage
import chat.channel.GroupChannel
import com.sendbird.android.channel.BaseChannel

abstract class GroupChannelScope {
    /** Another member sent message in channel. */
    abstract fun onMessageReceived(channel: BaseChannel, message: BaseMessage)

    /** A member's read time in channel changed (read receipts). */
    open fun onReadStatusUpdated(channel: GroupChannel) {}
}
