/*
 * Stands in for a lambda of the Sendbird Chat SDK (com.sendbird.sdk:sendbird-chat, not served here),
 * under the name ChatManager uses: the outcome of getChannel, handed to the caller's handler (through
 * UiHelpers.deliverResult, on the main thread). kind names the SDK's lambda; 19, getChannel's, is the only
 * one used. An error that is not a SendbirdException reaches the handler wrapped in one.
 */
package chat.result

import app.exception.SendbirdException
import chat.channel.GroupChannel
import com.sendbird.android.handler.GetGroupChannelHandler

class ResultHolder(val kind: Int, val channel: GroupChannel?, val error: Throwable?) : (GetGroupChannelHandler) -> Unit {
    override fun invoke(handler: GetGroupChannelHandler) {
        handler.onResult(channel, error as? SendbirdException ?: error?.let { SendbirdException(it.message, 0, it) })
    }
}
