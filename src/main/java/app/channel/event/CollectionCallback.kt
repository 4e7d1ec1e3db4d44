/*
 * Implements one callable whose behavior is picked by the mode fixed at construction, letting a
 * BaseMessageCollection hand the same class to dispatchers, channel mappers and updaters. The
 * argument type must match the mode: EventDispatcher for 0 and 1, GroupChannel for 2 and 3,
 * ChatListUpdater for 5, BaseMessageCollection for any other value; a mismatch fails the cast.
 * Modes 0 to 5 return Unit, while the fallback returns a Boolean.
 */
package app.channel.event

import app.chat2.ChatListUpdater
import app.channel.state.CollectionState
import app.exception.ChatException
import logging.ChatLogger
import app.member.MemberState
import app.message.BaseMessage
import app.ui.callbacks.WebSocketMessage
import app.util.ChannelHelper
import app.util2.AppUtils
import chat.channel.GroupChannel
import events.EventDispatcher
import kotlin.jvm.internal.Lambda

internal class CollectionCallback(private val collection: BaseMessageCollection, private val mode: Int) :
    Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val dispatcher: EventDispatcher = p1 as EventDispatcher
                // Registers the collection's own connectionListener, so mode 1 must be given the
                // same dispatcher to detach that same instance.
                dispatcher.register(collection.connectionListener)
                return Unit
            }
            1 -> {
                val dispatcher: EventDispatcher = p1 as EventDispatcher
                dispatcher.unregister(collection.connectionListener)
                return Unit
            }
            2 -> {
                val channel: GroupChannel = p1 as GroupChannel
                ChatLogger.warn(">> " + collection.collectionName() + "::checkChanges(), memberState: " + channel.myMemberState)
                if (channel.myMemberState == MemberState.JOINED) {
                    collection.refresh(CollectionEventType.CHANNEL_CHANGELOG, RefreshReason.CHECK_CHANGES)
                    ChatLogger.warn(">> " + collection.collectionName() + "::checkChanges(), memberState after refresh: " + channel.myMemberState)
                    // Membership is checked again after refresh, so onRefreshed and the gap
                    // prefetch run only if the user is still joined at that point.
                    if (channel.myMemberState == MemberState.JOINED) {
                        collection.onRefreshed()
                        ChatLogger.info(
                            "internalCheckHugeGapAndFillGap(). cachedMessages size=" + collection.messageBuffer.messages.size +
                                ", hasNext: " + collection.hasNext + ", prefetchMessagesOnReconnect: " + collection.prefetchMessagesOnReconnect
                        )
                        // The prefetch is queued only while the gap-check executor is available
                        // and the collection wants it; otherwise nothing is scheduled.
                        if (AppUtils.isAvailable(collection.gapCheckExecutor.executor) && collection.shouldPrefetch()) {
                            AppUtils.submitSafely(collection.gapCheckExecutor, PrefetchCallback(collection, 1))
                        }
                    }
                } else {
                    // Reached when the user is not joined before refresh; a non-joined state after
                    // refresh posts nothing.
                    ChannelHelper.postToUiThread(WebSocketMessage(25, collection, channel), collection)
                }
                return Unit
            }
            3 -> {
                val channel: GroupChannel = p1 as GroupChannel
                val offset: Long = channel.messageOffset.timestamp()
                ChatLogger.info("onMessageOffsetTimestampChanged. offset: " + offset)
                val buffer = collection.messageBuffer
                // Drop cached messages that are not newer than the channel's message offset
                val removed: List<BaseMessage> = synchronized(buffer) {
                    val list = buffer.messages.filter { it.createdAt <= offset }
                    buffer.messages.removeAll(list)
                    list
                }
                // The removed messages are reported even when the list is empty.
                collection.postChangedEvent(CollectionEventType.EVENT_CHANNEL_CHANGED, removed, true)
                return Unit
            }
            4 -> {
                if (collection.shouldPrefetch()) {
                    ChannelHelper.postToUiThread(CollectionLambdas.prefetch, collection.chatSession)
                }
                return Unit
            }
            5 -> {
                val updater: ChatListUpdater = p1 as ChatListUpdater
                val state: CollectionState = collection.state()
                when (state) {
                    // States before full initialization and the disposed state give null, and
                    // every other state gives an empty list.
                    CollectionState.CREATED, CollectionState.INITIALIZE_STARTED, CollectionState.INITIALIZED_CACHE -> {
                        // The error is created, but the updater only receives null
                        ChatException("Collection has not been initialized.", 800100)
                        updater.onChatsLoaded(null)
                    }
                    CollectionState.DISPOSED -> {
                        ChatException("Collection has been disposed.", 800600)
                        updater.onChatsLoaded(null)
                    }
                    else -> updater.onChatsLoaded(emptyList<BaseMessage>())
                }
                return Unit
            }
            else -> {
                val other: BaseMessageCollection = p1 as BaseMessageCollection
                // Identity check, so an equal but distinct collection yields false.
                return collection === other
            }
        }
    }
}
