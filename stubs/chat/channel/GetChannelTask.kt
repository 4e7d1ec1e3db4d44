/*
 * Stands in for a task of the Sendbird Chat SDK (com.sendbird.sdk:sendbird-chat, not served here), under
 * the name ChatManager uses: getChannel's work on the channel manager's executor. It asks the stand-in
 * chat server for the channel as the connected user sees it and answers handler on the main thread. kind
 * names the SDK's task; 0, fetching a channel, is the only one used. The server keeps group channels only.
 */
package chat.channel

import app.exception.SendbirdException
import app.rendania.util.UiHelpers
import chat.result.ResultHolder
import chat.sdk.ChannelManager
import chat.sdk.ChatServer
import chat.sdk.PreferenceStore
import com.sendbird.android.handler.GetGroupChannelHandler
import java.util.concurrent.Callable

class GetChannelTask(
    private val channelManager: ChannelManager,
    private val channelType: ChannelType,
    private val channelUrl: String,
    private val handler: GetGroupChannelHandler,
    val kind: Int,
) : Callable<Unit> {

    override fun call() {
        val result = try {
            val session = PreferenceStore.appConfig ?: throw SendbirdException("Connection should be made first.", 800101)
            if (channelType != ChannelType.GROUP) throw SendbirdException("Channel not found: $channelUrl", 400201)
            ResultHolder(19, channelManager.upsert(ChatServer.channel(channelUrl, session.currentUser.userId)), null)
        } catch (e: SendbirdException) {
            ResultHolder(19, null, e)
        }
        UiHelpers.deliverResult(result, handler)
    }
}
