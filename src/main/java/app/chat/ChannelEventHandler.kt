/*
 * Adapts chat SDK group-channel events into the app's Channel and Chat models and forwards them to
 * the two lambdas given at construction. Conversion goes through ChatUtils extension functions,
 * which with(ChatUtils) brings into scope.
 */
package app.chat

import app.message.BaseMessage
import com.sendbird.android.channel.BaseChannel
import chat.channel.GroupChannel
import chat.handler.GroupChannelScope
import com.rendania.partners.model.Channel
import com.rendania.partners.model.Chat

class ChannelEventHandler(
    private val onMessageReceived: Function2<Channel, Chat, Unit>,
    private val onReadStatusUpdated: (Channel) -> Unit
) : GroupChannelScope() {
    override fun onReadStatusUpdated(channel: GroupChannel) {
        val result = with(ChatUtils) { channel.toChannel() }
        onReadStatusUpdated.invoke(result)
    }

    override fun onMessageReceived(channel: BaseChannel, message: BaseMessage) {
        // Messages from channels that are not a GroupChannel are dropped without calling
        // onMessageReceived.
        if (channel is GroupChannel) {
            val result = with(ChatUtils) { channel.toChannel() }
            val result_1 = with(ChatUtils) { message.toChat() }
            onMessageReceived.invoke(result, result_1)
        }
    }

}
