/*
 * Grows a channel's existing active message chunk by fetching past both of its ends with the base
 * class's fetchChunk, with loadMore set. With no active chunk, run ends DISPOSED and fetches
 * nothing. Otherwise it fetches the next side first, then the previous side, and ends DONE or
 * DISPOSED depending on whether either fetch threw.
 */
package app.reactive

import app.context.AppContext
import app.exception.SendbirdException
import app.groupchannel.ChannelManager
import app.units.Outcome
import chat.channel.BaseChannel
import chat.channel.ChannelType
import chat.channel.FeedChannel
import chat.channel.GroupChannel
import logging.ChatLogger
import logging.LogCategory

/**
 * A command that extends the active Message Chunk of the channel in both directions.
 */
internal class ExtendMessageChunkSync(
    context: AppContext,
    channelManager: ChannelManager,
    channel: BaseChannel,
    startingTs: Long,
    fromToken: Outcome,
    toToken: Outcome,
    limit: Int
) : MessageChunkSync(context, channelManager, channel, startingTs, fromToken, toToken, limit) {

    override val tag: String
        get() = ExtendMessageChunkSync::class.simpleName ?: ""

    @Synchronized
    override fun run(observer: Observer) {
        this.observer = observer
        val activeChunk = channel.activeMessageChunk
        // There is nothing to extend here. This command does not create a chunk, so it ends
        // DISPOSED rather than DONE.
        if (activeChunk == null) {
            ChatLogger.debug(LogCategory.MESSAGE_SYNC, "chunk doesn't exist")
            setState(LifecycleState.DISPOSED)
            return
        }

        var exception: SendbirdException? = null
        try {
            ChatLogger.debug(
                LogCategory.MESSAGE_SYNC,
                "extending the chunk $activeChunk until [$fromToken, $toToken]"
            )
            // Extend the existing chunk in both directions
            // starting from nextTs and prevTs respectively.
            fetchChunk(Direction.NEXT, activeChunk.nextTs, loadMore = true)
            // Runs only after the NEXT fetch has returned. If that fetch throws, the PREV side is
            // never fetched.
            fetchChunk(Direction.PREV, activeChunk.prevTs, loadMore = true)
        } catch (e: Exception) {
            exception = SendbirdException(cause = e)
        } finally {
            if (exception != null) {
                setState(LifecycleState.DISPOSED)
            } else {
                setState(LifecycleState.DONE)
            }
        }

        // The exception is rethrown only after the finally block has set DISPOSED, so the
        // lifecycle state is already final when callers see the error.
        if (exception != null) {
            throw exception
        } else {
            val finalChunk = when (channel.type) {
                ChannelType.GROUP -> (channel as GroupChannel).messageChunk
                ChannelType.FEED -> (channel as FeedChannel).groupChannel.messageChunk
                else -> null
            }
            ChatLogger.debug(
                LogCategory.MESSAGE_SYNC,
                "sync done for ${channel.url}. final messageChunk: $finalChunk"
            )
        }
    }

    override fun toString(): String {
        return "ExtendMessageChunkSync(tag='$tag') ${super.toString()}"
    }
}
