/*
 * Stands in for the Sendbird Chat SDK's internal channel manager (com.sendbird.sdk:sendbird-chat, not
 * served here), as ChatManager reaches it through PreferenceStore.getInstance(true).getChannelManager():
 * the registered channel handlers, the executor channel requests run on, one GroupChannel object per
 * url, updated from what the stand-in chat server (ChatServer) reports to the connection, and the open
 * message collections, which hear of the messages added to their channel.
 */
package chat.sdk

import android.os.Handler
import android.os.Looper
import chat.channel.GroupChannel
import app.message.BaseMessage
import chat.handler.GroupChannelScope
import com.sendbird.android.collection.MessageCollection
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ChannelManager internal constructor() {

    val handlerRegistry = HandlerRegistry()

    val executor: ExecutorService = Executors.newSingleThreadExecutor { Thread(it, "sb-channel").apply { isDaemon = true } }

    private val channels = HashMap<String, GroupChannel>()

    private val collections = LinkedHashSet<MessageCollection>()

    @Synchronized
    internal fun open(collection: MessageCollection) {
        collections.add(collection)
    }

    @Synchronized
    internal fun close(collection: MessageCollection) {
        collections.remove(collection)
    }

    /** The open collections of channel hear of messages, on the main thread. */
    internal fun messagesAdded(channel: GroupChannel, messages: List<BaseMessage>) {
        val open = synchronized(this) { collections.filter { it.channel.url == channel.url && !it.isDisposed } }
        main.post { open.forEach { it.messageCollectionHandler?.onMessagesAdded(channel, messages) } }
    }

    /** The channel object for state.url, brought up to date. */
    @Synchronized
    internal fun upsert(state: ChatServer.ChannelState): GroupChannel =
        channels.getOrPut(state.url) { GroupChannel(state.url) }.apply { update(state) }

    /** Forwards the server's events for the connected user to the registered handlers, on the main thread. */
    internal val serverListener = object : ChatServer.Listener {
        override fun onMessage(channel: ChatServer.ChannelState, message: ChatServer.MessageRecord) {
            val groupChannel = upsert(channel)
            val received = groupChannel.message(message)
            main.post { handlerRegistry.all().forEach { it.onMessageReceived(groupChannel, received) } }
            messagesAdded(groupChannel, listOf(received))
        }

        override fun onRead(channel: ChatServer.ChannelState, userId: String) {
            val groupChannel = upsert(channel)
            main.post { handlerRegistry.all().forEach { it.onReadStatusUpdated(groupChannel) } }
        }
    }

    private val main by lazy { Handler(Looper.getMainLooper()) }
}

/** Channel handlers by id; the SDK's own (isInternal) apart from the app's. Registering an id again replaces its handler. */
class HandlerRegistry internal constructor() {
    private val handlers = LinkedHashMap<String, GroupChannelScope>()
    private val internalHandlers = LinkedHashMap<String, GroupChannelScope>()

    @Synchronized
    fun register(id: String, handler: GroupChannelScope, isInternal: Boolean) {
        (if (isInternal) internalHandlers else handlers)[id] = handler
    }

    /** Like SendbirdChat.removeChannelHandler: the handler registered under id no longer hears events. */
    @Synchronized
    fun unregister(id: String, isInternal: Boolean) {
        (if (isInternal) internalHandlers else handlers).remove(id)
    }

    @Synchronized
    internal fun all(): List<GroupChannelScope> = internalHandlers.values + handlers.values
}
