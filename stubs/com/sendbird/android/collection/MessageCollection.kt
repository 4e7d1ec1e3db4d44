/*
 * Stands in for the Sendbird Chat SDK's MessageCollection, MessageCollectionInitPolicy and
 * MessageCollectionInitHandler (com.sendbird.sdk:sendbird-chat, not served here): a channel's messages as the
 * connected user loads them from the stand-in chat server (chat.sdk.ChatServer). The stand-in keeps no local
 * cache, so the cache result is always empty.
 */
package com.sendbird.android.collection

import app.exception.SendbirdException
import app.message.BaseMessage
import chat.channel.GroupChannel
import chat.sdk.ChatServer
import chat.sdk.PreferenceStore

enum class MessageCollectionInitPolicy { CACHE_AND_REPLACE_BY_API }

interface MessageCollectionInitHandler {
    fun onCacheResult(cachedList: List<BaseMessage>?, e: SendbirdException?)

    fun onApiResult(apiResultList: List<BaseMessage>?, e: SendbirdException?)
}

class MessageCollection(val channel: GroupChannel) {
    var isDisposed = false
        private set

    /** Loads the channel's messages on the SDK's worker; handler hears the (empty) cache, then the server's list or error. */
    fun initialize(policy: MessageCollectionInitPolicy, handler: MessageCollectionInitHandler?) {
        PreferenceStore.worker.submit {
            handler?.onCacheResult(emptyList(), null)
            try {
                val userId = PreferenceStore.appConfig?.currentUser?.userId
                    ?: throw SendbirdException("Connection must be made.", 800101)
                handler?.onApiResult(ChatServer.messages(channel.url, userId).map { channel.message(it) }, null)
            } catch (e: SendbirdException) {
                handler?.onApiResult(null, e)
            }
        }
    }

    fun dispose() {
        isDisposed = true
    }
}
