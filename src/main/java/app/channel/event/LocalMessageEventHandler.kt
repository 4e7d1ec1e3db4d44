/*
 * Routes channel and local-message changes for one BaseMessageCollection into its event methods.
 * Channel changes for the current channel pass through CollectionCallback mode 3, which prunes
 * cached messages at or before the channel's message offset. An upsert is copied, then must belong
 * to the current channel, carry a real transition and pass the collection's filter before its
 * transition picks the event. Cancellations are only checked for the channel.
 */
package app.channel.event

import app.groupchannel.GroupChannelHandler
import logging.ChatLogger
import app.message.BaseMessage
import app.runnables.PagingCallback
import app.storage.StateTransition
import app.storage.UpsertResult
import app.util.ChannelHelper
import app.util2.AppUtils
import chat.channel.GroupChannel

internal class LocalMessageEventHandler(private val collection: BaseMessageCollection) : GroupChannelHandler {
    override fun onChannelChanged(channel: GroupChannel) {
        if (collection.isCurrentChannel(channel.url)) {
            ChannelHelper.mapFeedItem(channel, CollectionCallback(collection, 3))
        }
    }

    override fun onLocalMessageUpserted(upsertResult: UpsertResult) {
        ChatLogger.info("onLocalMessageUpserted(" + upsertResult + ")")
        // A null copy makes the method do nothing.
        val message: BaseMessage? = BaseMessage.Companion.copyMessage(upsertResult.upsertedMessage)
        if (message != null) {
            val previousMessage: BaseMessage? = upsertResult.previousMessage
            if (!collection.isCurrentChannel(message.channelUrl)) {
                ChatLogger.info("doesn't belong to current channel. current: " + collection.channel.url + ", upserted channel: " + message.channelUrl)
                return
            }
            if (upsertResult.transition == StateTransition.NOTHING) {
                ChatLogger.warn("result type NOTHING")
                return
            }
            if (!collection.messageFilter.accepts(message)) {
                ChatLogger.info("message(" + message.describe() + ") doesn't belong to param")
                return
            }
            when (upsertResult.transition) {
                // Kept so the when is exhaustive; the early return above already leaves for
                // NOTHING.
                StateTransition.NOTHING -> { }
                StateTransition.PENDING_CREATED -> {
                    // A positive parent id sends the message through PagingCallback mode 7 on the
                    // executor instead of posting it directly.
                    if (message.parentMessageId > 0) {
                        ChatLogger.warn("messageId: " + message.messageId + ", parentMessageId: " + message.parentMessageId)
                        AppUtils.submitSafely(collection.executor, PagingCallback(7, collection, message))
                    } else {
                        collection.postEvent(CollectionEventType.LOCAL_MESSAGE_PENDING_CREATED, listOf(message), true)
                    }
                }
                StateTransition.FAILED_CHANGED -> {
                    // A failure is reported only if the upsert had a previous version.
                    if (previousMessage != null) {
                        collection.dispatchEvent(CollectionEventType.LOCAL_MESSAGE_FAILED, listOf(message), true)
                    }
                }
                StateTransition.SENT_CHANGED,
                StateTransition.PENDING_CHANGED ->
                    if (!collection.hasNext) {
                        val sentMessages: List<BaseMessage> =
                            collection.messageBuffer.collectSentMessages(listOf(message))
                        if (!sentMessages.isEmpty()) collection.dispatchEvent(
                            CollectionEventType.EVENT_MESSAGE_SENT,
                            sentMessages,
                            true
                        )
                    } else if (previousMessage != null) {
                        collection.postChangedEvent(
                            CollectionEventType.EVENT_MESSAGE_SENT,
                            listOf(previousMessage),
                            true
                        )
                    }
                StateTransition.RESENT_STARTED -> {
                    collection.dispatchEvent(CollectionEventType.LOCAL_MESSAGE_RESEND_STARTED, listOf(message), true)
                }
                StateTransition.FAILED_AND_RESEND_CHANGED -> {
                    // Updates are dispatched only for messages already in the buffer.
                    if (collection.messageBuffer.isCachedMessage(message)) {
                        collection.dispatchEvent(CollectionEventType.EVENT_MESSAGE_UPDATED, listOf(message), true)
                    }
                }
            }
        }
    }

    override fun onLocalMessageCanceled(canceledMessage: BaseMessage) {
        if (collection.isCurrentChannel(canceledMessage.channelUrl)) {
            collection.dispatchEvent(CollectionEventType.LOCAL_MESSAGE_CANCELED, listOf(canceledMessage), true)
        }
    }
}
