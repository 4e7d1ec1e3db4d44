package app.reactive

import app.channel.MessageChunk
import app.context.AppContext
import app.exception.SendbirdException
import app.groupchannel.ChannelManager
import app.units.TokenChangeToken
import chat.channel.BaseChannel
import chat.channel.ChannelType
import chat.channel.FeedChannel
import chat.channel.GroupChannel
import logging.ChatLogger
import logging.LogCategory

/**
 * A command that will create a Message Chunk around the provided [startingTs].
 *
 * If the active chunk of the channel already contains the [startingTs], it will not
 * create a chunk again.
 */
internal class CreateMessageChunkSync(
    context: AppContext,
    channelManager: ChannelManager,
    channel: BaseChannel,
    startingTs: Long,
    fromToken: TokenChangeToken,
    toToken: TokenChangeToken,
) : MessageChunkSync(context, channelManager, channel, startingTs, fromToken, toToken, 100) {

    override val tag: String
        get() = CreateMessageChunkSync::class.simpleName ?: ""

    @Synchronized
    override fun run(observer: Observer) {
        // Set before any fetch, so every exit path has the observer in place.
        this.observer = observer
        val activeChunk = channel.activeMessageChunk

        // If activeChunk exists AND contains the [startingTs], do not create a chunk again and just push DONE state.
        if (activeChunk?.contains(startingTs) == true) {
            ChatLogger.debug(
                LogCategory.MESSAGE_SYNC,
                "chunk exists($activeChunk) and chunk contains the startingTs($startingTs)"
            )
            setState(LifecycleState.DONE)
            return
        }

        setState(LifecycleState.RUNNING)
        var exception: SendbirdException? = null
        // A null chunk from createChunk returns early; the finally block still sets DONE and the
        // final log is skipped.
        try {
            ChatLogger.debug(LogCategory.MESSAGE_SYNC, "creating new chunk")
            // Fetch the chunk around startingTs.
            val newChunk = createChunk(startingTs) ?: return

            // Merge the new chunk into the active one unless the channel has already handled it.
            val handled = channel.handleMessageChunk(newChunk, this)
            // With no active chunk, or one that cannot merge, the new chunk becomes the channel's
            // chunk (a feed channel keeps it on its wrapped group channel).
            if (handled != true && activeChunk?.canMergeWith(newChunk) == true) {
                channel.mergeActiveChunkWith(newChunk)
                // Persisted only after the channel's chunk actually changed.
                channelManager.upsertInMemoryAndDb(channel)
            } else if (handled != true) {
                when (channel.type) {
                    ChannelType.GROUP -> (channel as GroupChannel).setMessageChunk(newChunk)
                    ChannelType.FEED -> (channel as FeedChannel).groupChannel.setMessageChunk(newChunk)
                    else -> {}
                }
                channelManager.upsertInMemoryAndDb(channel)
            }
        } catch (e: Exception) {
            // Wrapped here and rethrown only after finally, so callers see DISPOSED before the
            // error.
            exception = SendbirdException(cause = e)
        } finally {
            if (exception != null) {
                setState(LifecycleState.DISPOSED)
            } else {
                setState(LifecycleState.DONE)
            }
        }
        if (exception != null) {
            throw exception
        } else {
            // Only group and feed channels carry a chunk; a feed channel reads it from its wrapped
            // group channel.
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

    /**
     * Create a chunk around the given [ts].
     * The chunk fetched in the NEXT direction is merged with the one fetched in the PREV direction.
     */
    fun createChunk(ts: Long): MessageChunk? {
        ChatLogger.debug(LogCategory.MESSAGE_SYNC, "Create new chunk from: $ts")

        // No next chunk is fetched when ts is Long.MAX_VALUE.
        val nextChunk = if (ts != Long.MAX_VALUE) {
            fetchChunk(Direction.NEXT, ts, loadMore = false)
        } else {
            null
        }
        // The PREV side is always fetched, so a chunk exists whenever anything precedes ts.
        val prevChunk = fetchChunk(Direction.PREV, ts, loadMore = false)

        // The next chunk absorbs the prev one so the result spans both sides of ts; without it the
        // prev chunk is used alone and may be null.
        val newChunk = if (nextChunk != null) {
            nextChunk.mergeWith(prevChunk)
            nextChunk
        } else {
            prevChunk
        }

        ChatLogger.debug(
            LogCategory.MESSAGE_SYNC,
            "nextChunk: $nextChunk, prevChunk: $prevChunk, newChunk: $newChunk"
        )
        return newChunk
    }

    override fun toString(): String {
        return "CreateMessageChunkSync(tag='$tag') ${super.toString()}"
    }
}
