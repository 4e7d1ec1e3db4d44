/*
 * Stands in for the Sendbird Chat SDK's MessageCollection, MessageCollectionInitPolicy,
 * MessageCollectionInitHandler, MessageCollectionHandler and BaseMessagesHandler (com.sendbird.sdk:sendbird-chat,
 * not served here): a channel's messages as the connected user loads them from the stand-in chat server
 * (chat.sdk.ChatServer), the latest page first and older pages on loadPrevious, and the messages added to the
 * channel while it is open (sent by the user or received) handed to its handler. The stand-in keeps no local
 * cache, so the cache result is always empty. Handlers hear on the main thread.
 */
package com.sendbird.android.collection

import app.exception.SendbirdException
import app.message.BaseMessage
import app.rendania.util.UiHelpers
import chat.channel.GroupChannel
import chat.sdk.ChatServer
import chat.sdk.PreferenceStore

enum class MessageCollectionInitPolicy { CACHE_AND_REPLACE_BY_API }

interface MessageCollectionInitHandler {
    fun onCacheResult(cachedList: List<BaseMessage>?, e: SendbirdException?)

    fun onApiResult(apiResultList: List<BaseMessage>?, e: SendbirdException?)
}

/** What an open collection hears of its channel: messages added (oldest first). */
fun interface MessageCollectionHandler {
    fun onMessagesAdded(channel: GroupChannel, messages: List<BaseMessage>)
}

fun interface BaseMessagesHandler {
    fun onResult(messages: List<BaseMessage>?, e: SendbirdException?)
}

class MessageCollection(val channel: GroupChannel, val messageCollectionHandler: MessageCollectionHandler? = null) {
    var isDisposed = false
        private set

    /** Whether older messages than the loaded ones are on the server. */
    @Volatile
    var hasPrevious = true
        private set

    @Volatile
    private var oldestLoaded: Long = Long.MAX_VALUE // message id

    /** Loads the latest messages on the SDK's worker; handler hears the (empty) cache, then the server's page or error. */
    fun initialize(policy: MessageCollectionInitPolicy, handler: MessageCollectionInitHandler?) {
        PreferenceStore.getChannelManager().open(this)
        UiHelpers.deliverResult({ h: MessageCollectionInitHandler -> h.onCacheResult(emptyList(), null) }, handler)
        load { messages, e -> handler?.onApiResult(messages, e) }
    }

    /** Loads the page of messages before the oldest loaded one; handler hears them (oldest first) or the error. */
    fun loadPrevious(handler: BaseMessagesHandler?) {
        load { messages, e -> handler?.onResult(messages, e) }
    }

    private fun load(handler: (List<BaseMessage>?, SendbirdException?) -> Unit) {
        PreferenceStore.worker.submit {
            var page: List<BaseMessage>? = null
            var error: SendbirdException? = null
            try {
                val userId = PreferenceStore.appConfig?.currentUser?.userId
                    ?: throw SendbirdException("Connection must be made.", 800101)
                val older = ChatServer.messages(channel.url, userId).filter { it.messageId < oldestLoaded }
                val records = older.takeLast(PAGE_SIZE)
                hasPrevious = older.size > records.size
                records.firstOrNull()?.let { oldestLoaded = it.messageId }
                page = records.map { channel.message(it) }
            } catch (e: SendbirdException) {
                error = e
            }
            UiHelpers.deliverResult({ h: (List<BaseMessage>?, SendbirdException?) -> Unit -> h(page, error) }, handler)
        }
    }

    fun dispose() {
        isDisposed = true
        PreferenceStore.getChannelManager().close(this)
    }

    private companion object {
        /** Messages a load brings (MessageListParams.previousResultSize). */
        const val PAGE_SIZE = 20
    }
}
