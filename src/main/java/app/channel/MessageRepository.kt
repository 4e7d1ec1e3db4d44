/*
 * Loads a channel's messages for a message list, choosing between the local cache and server
 * requests, then stores and dispatches what comes back. loadNext2 and loadPrevious2 make one-sided
 * copies of the constructor's params and go through loadMessages3. That method reads the cache
 * only while the context is running and the channel's active message chunk covers the timestamp;
 * otherwise it calls loadMessagesWithoutCache2. checkHugeGap2 sends a gap request. Both network
 * paths convert the returned JSON, upsert it into channelManager.db, dispatch it through
 * ServiceAdapter, and may enqueue a FETCH ChannelTask through requestFetch. Server failures are
 * rethrown to the caller.
 */
package app.channel

import android.support.v4.media.session.a_2
import app.detail.ServiceAdapter
import app.groupchannel.ChannelManager
import app.message.BaseMessage2
import app.message.request.GapMessageListRequest
import app.message.request.MessageSource
import app.message2.MessagePayloadFilter
import app.reactive.ChannelTask
import app.reactive.MessageChangeLogsSync
import app.reactive.Operation
import app.reactive.ReactiveSyncTask
import app.storage.MessageCacheResult
import app.units.Failure
import app.units.ResultCallbackAdapter
import app.units.Success
import app.util6.MessageConverter
import chat.channel.BaseChannel
import chat.channel.ChannelType
import chat.channel.FeedChannel
import chat.channel.GroupChannel
import chat.channel.OpenChannel
import io.channel.com.bumptech.glide.c_2
import logging.ChatLogger
import java.util.concurrent.Executors

internal class MessageRepository(
    val context: AppContext,
    val channel: BaseChannel,
    val params: MessageListParams,
    val channelManager: ChannelManager,
    val messageManager: ChatMessagesFlow,
) {
    private var syncTask: ReactiveSyncTask? = null
    private var changeLogsSync: MessageChangeLogsSync? = null
    private val fetchExecutor = Executors.newSingleThreadExecutor(ChunkUtils.threadFactory("mr-mcle"))
    private val pushExecutor =  Executors.newSingleThreadExecutor(ChunkUtils.threadFactory("mr-pcle"))

    /**
     * Blocks on the gap request. It returns (true, null) as soon as the is_huge_gap check is true,
     * before any message is converted or stored. Otherwise it returns (false, a
     * MessageCacheResult) holding both converted lists, both hasmore flags, the upsert results and
     * the two continuity flags.
     */
    fun checkHugeGap2(gapParams: GapParams): Pair<Boolean, MessageCacheResult?> {
        ChatLogger.info(">> MessageRepository::checkHugeGap(). params: $gapParams")
        // While the context is running, the request uses a copy of params with every payload
        // filter flag on, so the shared params object is never mutated. When the context is
        // stopped, the original params are sent unchanged.
        val finalParams = if (context.isRunning.get()) params.copy().apply {
            // set all to true.
            messagePayloadFilter = MessagePayloadFilter(true, true, true, true)
        } else params
        val isRunning = context.isRunning.get()
        val request = GapMessageListRequest(finalParams, gapParams, isRunning, context.userId)
        when(val r = context.requestSender.send(request).get()) {
            is Success -> {
                r.value.let {
                    val hugeGap = a_2.C(it, "is_huge_gap", false)
                    if (hugeGap) {
                        return Pair(true, null)
                    }
                    val prevMessages = a_2.w("prev_messages", it)
                        .mapNotNull { j -> MessageConverter.convert(context, channelManager, j, channel.url, channel.type) }
                    val nextMessages = a_2.w("next_messages", it)
                        .mapNotNull { j -> MessageConverter.convert(context, channelManager, j, channel.url, channel.type) }
                    val prevHasNext = a_2.C(it, "prev_hasmore", false)
                    val nextHasNext = a_2.C(it, "next_hasmore", false)

                    val allList = ArrayList<BaseMessage2>()
                    // Only mutable channels are written to the local db, so allList stays empty
                    // for other channels. Both lists are still dispatched below either way.
                    if (channel.isMutable) {
                        if (prevMessages.isNotEmpty()) {
                            allList.addAll(channelManager.db.upsert(channel, prevMessages).result)
                        }
                        if (nextMessages.isNotEmpty()) {
                            allList.addAll(channelManager.db.upsert(channel, nextMessages).result)
                        }
                    }
                    ServiceAdapter.dispatchEvent(params, prevMessages)
                    ServiceAdapter.dispatchEvent(params, nextMessages)
                    // Continuity is only read while the context is running. When it is stopped,
                    // both flags are false, no chunk is built and no fetch is enqueued.
                    val prevContinuous = if (isRunning) {
                        a_2.C(it, "is_continuous_prev_messages", false)
                    } else false
                    val nextContinuous = if (isRunning) {
                        a_2.C(it, "is_continuous_next_messages", false)
                    } else false
                    ChatLogger.debug("prevContinuous: $prevContinuous, nextContinuous: $nextContinuous")
                    val chunks = ArrayList<ChunkBase>()
                    // Each side's chunk is added only when c_2.A returns non-null. Both sides go
                    // into one FETCH task, so one request can cover the previous and the next
                    // ranges together.
                    if (prevContinuous) {
                        c_2.A(prevMessages, false)?.let { prev -> chunks.add(prev) }
                    }
                    if (nextContinuous) {
                         c_2.A(nextMessages, false)?.let { next -> chunks.add(next) }
                    }
                    if (chunks.isNotEmpty()) {
                        requestFetch(chunks)
                    }
                    return Pair(false, MessageCacheResult(prevMessages, nextMessages, prevHasNext, nextHasNext, allList, prevContinuous, nextContinuous))
                }
            }
            is Failure -> {
                throw r.error
            }
        }
    }

    /**
     * Returns true only when the FETCH task was actually queued on the db command queue. A stopped
     * context queues nothing and returns false, which loadMessagesWithoutCache2 reports as
     * fetchRequested.
     */
    private fun requestFetch(chunks: List<ChunkBase>): Boolean {
        if (context.isRunning.get()) {
            val task = ChannelTask(channel, Operation.FETCH, chunks)
            channelManager.db.commandQueue.enqueue(task, null)
            return true
        } else {
            return false
        }
    }

    /**
     * Returns a cache result only when every check passes. If any check fails, the server path
     * runs instead. If that throws while the context is running, cached messages are returned with
     * the ChunkCache(false) marker rather than the exception.
     */
    fun loadMessages3(channel: BaseChannel, ts: Long, params: MessageListParams,
                      checkHasNext: Boolean, source: MessageSource): PreviousNextResult {
        ChatLogger.debug(">> MessageRepository::loadMessages(), checkHasNext: $checkHasNext")
        // Only group and feed channels carry an active chunk. Other types, such as open channels,
        // get null here and always skip the cache.
        val messageChunk = when(channel.type) {
            ChannelType.GROUP -> (channel as GroupChannel).activeMessageChunk
            ChannelType.FEED -> (channel as FeedChannel).data2.activeMessageChunk
            else -> null
        }

        if (context.isRunning.get() && messageChunk != null && messageChunk.covers(ts)) {
            // the cache is used only when the active chunk covers ts.
            val loadCacheResult = loadMessagesFromCache2(ts, channel, params, checkHasNext)
            ChatLogger.info(">> MessageRepository::loadMessages(). result: $loadCacheResult")
            val messages: List<BaseMessage2> = loadCacheResult.messages
            if (messageChunk.accepts(messages)) {
                var enoughNext = true
                // Example: ts=1000 and nextResultSize=10, but only 7 cached messages have
                // createdAt > 1000. Then enoughNext becomes false and the server is queried. A
                // message exactly at ts counts toward neither side.
                if (params.nextResultSize > 0) {
                    if (messages.count { it.createdAt > ts } < params.nextResultSize) {
                        ChatLogger.info(">> MessageRepository::loadMessages(). message in chunk less than limit.")
                        enoughNext = false
                    }
                }
                var enoughPrev: Boolean? = null
                if (params.previousResultSize > 0) {
                    enoughPrev = true
                    if (messages.count { it.createdAt < ts } < params.previousResultSize) {
                        // If previous messages are short while the chunk's prev sync is still
                        // unfinished, the cache is also rejected. If the sync is finished, the
                        // cache is still served but enoughPrev=false is reported. enoughPrev stays
                        // null when no previous messages were asked for.
                        if (!messageChunk.prevSyncFinished) {
                            ChatLogger.debug(">> MessageRepository::loadMessages(). prev message in chunk less than limit && prevsync is not finished.")
                            enoughNext = false
                        } else {
                            enoughPrev = false
                        }
                    }
                }
                if (enoughNext) {
                    ChatLogger.info(">> MessageRepository::loadMessages() cache hit!")
                    return PreviousNextResult(ChunkCache(true), loadCacheResult, true, enoughPrev)
                }
            }
        }
        var result: PreviousNextResult
        try {
            result = loadMessagesWithoutCache2(channel, ts, params, checkHasNext, source)
            ChatLogger.info("++ loadMessagesWithoutCache result size : ${result.listResult}")
        } catch (e: Exception) {
            // The fallback needs a running context, because loadMessagesFromCache2 returns an
            // empty list otherwise. When stopped, the server error goes to the caller.
            if (context.isRunning.get()) {
                // fall back to the cached messages.
                val cacheResult = loadMessagesFromCache2(ts, channel, params, checkHasNext)
                result = PreviousNextResult(ChunkCache(false), cacheResult, false, null)
                ChatLogger.info("++ loadMessagesFromCache result: $cacheResult")
            } else {
                throw e
            }
        }
        return result
    }

    /**
     * Builds a params copy asking for one extra next message, so it can tell whether more messages
     * follow. The running check comes after that setup, and a stopped context yields an empty
     * result.
     */
    fun loadMessagesFromCache2(ts: Long, channel: BaseChannel, params: MessageListParams, checkHasNext: Boolean): MessageListResult {
        ChatLogger.info(">> MessageRepository::loadMessagesFromCache(). checkHasNext; $checkHasNext")
        fun getOneMoreParams(params: MessageListParams): MessageListParams {
            return if (params.nextResultSize > 0 && checkHasNext) {
                val nextSize = 1 + params.nextResultSize
                params.copyWithSizes(nextResultSize = nextSize)
            } else params
        }
        val oneMoreParams: MessageListParams = getOneMoreParams(params)
        ChatLogger.info(">> MessageRepository::loadMessagesFromCache(). requestSize: [${params.previousResultSize}, ${params.nextResultSize}]," +
                " oneMoreParamsSize: [${oneMoreParams.previousResultSize}, ${oneMoreParams.nextResultSize}]")
        if (!context.isRunning.get()) return MessageListResult(emptyList())
        val list = channelManager.db.loadMessages(ts, channel, params, channel.isMetaCacheUsed)
        ChatLogger.info(">> MessageRepository::loadMessagesFromCache(). list: ${list.size}")
        ServiceAdapter.dispatchEvent(params, list)
        // Example: nextResultSize=20. The second query asks for 21. If both queries return 20,
        // canLoadNext is false. If they return 20 and 21, canLoadNext is true. The oneMoreList
        // itself is discarded.
        return if (params.nextResultSize > 0 && checkHasNext) {
            val oneMoreList = channelManager.db.loadMessages(ts, channel, oneMoreParams, channel.isMetaCacheUsed)
            ChatLogger.info("messages count: ${list.size}, oneMore messages count: ${oneMoreList.size}")
            MessageListResult(list, canLoadNext = list.size != oneMoreList.size)
        } else {
            MessageListResult(list)
        }
    }

    private fun loadMessagesWithoutCache2(channel: BaseChannel, ts: Long, params: MessageListParams, checkHasNext: Boolean, source: MessageSource): PreviousNextResult {
        ChatLogger.info(">> MessageRepository::loadMessagesWithoutCache(). ts: $ts, checkHasNext: $checkHasNext")
        val finalParams = if (context.isRunning.get()) params.copy().apply {
            // set all to true.
            messagePayloadFilter = MessagePayloadFilter(true, true, true, true)
        } else params
        val messageChunk = when(channel.type) {
            ChannelType.GROUP -> (channel as GroupChannel).activeMessageChunk
            ChannelType.FEED -> (channel as FeedChannel).data2.activeMessageChunk
            else -> null
        }
        // continuity is not checked only when the active chunk does not cover ts and a size is missing.
        val enoughSizes: Boolean = finalParams.nextResultSize > 0 && finalParams.previousResultSize > 0
        // Elvis binds tighter than ||. A null chunk therefore counts as covered, so open channels
        // always ask for continuity.
        val continuouslyChecked = messageChunk?.covers(ts) ?: true || enoughSizes

        val messages = messageManager.messages(channel is OpenChannel, channel.url, ResultCallbackAdapter(ts),
            finalParams, source, continuouslyChecked, checkHasNext)
        when(messages) {
            is Success -> {
                // hasNext and isContinuous are null, not false, when they were not requested.
                // Callers can then tell "not asked" apart from "asked and false".
                val hasNext: Boolean? = if (checkHasNext) a_2.C(messages.value, "has_next", false) else null
                val isContinuous: Boolean? = if (continuouslyChecked) a_2.C(messages.value, "is_continuous_messages", false) else null
                val list = a_2.w("messages", messages.value).mapNotNull {
                    MessageConverter.convert(messageManager.context, messageManager.channelManager, it, channel.url, channel.type)
                }

                val resultSet = MessageListResult(list, hasNext, isContinuous)
                ChatLogger.debug("loadParam: [${finalParams.previousResultSize}, ${finalParams.nextResultSize}]. result: $resultSet")

                // A fetch is only requested for a continuous response. The flag passed to c_2.A is
                // true only when previous messages were asked for and fewer came back, for example
                // previousResultSize=30 with 12 messages.
                val fetchRequested = if (isContinuous == true) {
                    c_2.A(list, finalParams.previousResultSize > 0 && list.size < finalParams.previousResultSize)
                        ?.let { chunk -> requestFetch(listOf(chunk)) } ?: false
                } else false
                // Counts only messages strictly older than ts. Inclusive loads can return the
                // message at ts, and it does not count toward previous.
                val enoughPrev: Boolean? = if (finalParams.previousResultSize > 0) {
                    list.count { it.createdAt < ts } >= finalParams.previousResultSize
                } else null

                var upsertResults: List<BaseMessageResult> = emptyList()

                ChatLogger.info(">> MessageRepository::loadMessagesWithoutCache. messages: ${list.size}")
                if (list.isNotEmpty()) {
                    upsertResults = channelManager.db.upsert(channel, list).result
                }
                ChatLogger.info(">> MessageRepository::loadMessagesWithoutCache. upsertResults: ${upsertResults.size}")
                // Dispatch uses the caller's params, not the filter-widened finalParams.
                ServiceAdapter.dispatchEvent(params, list)
                return PreviousNextResult(NoCache.EMPTY, resultSet, upsertResults, autoResendSucceeded = false,
                    fetchRequested = fetchRequested, enoughPrev)
            }
            is Failure -> {
                throw messages.error
            }
        }
    }

    fun loadNext2(ts: Long, nextCount: Int, checkHasNext: Boolean, source: MessageSource): PreviousNextResult {
        ChatLogger.info(">> MessageRepository::loadNext()")
        ChatLogger.info(">> MessageRepository::loadNext()")
        // Works on a copy so the repository's shared params keep their sizes. A stopped context
        // skips the cache-aware path and goes straight to the server.
        val listParams = params.copy().apply {
            this.previousResultSize = 0
            isInclusive = true
            this.nextResultSize = nextCount
        }
        return if (context.isRunning.get()) {
            loadMessages3(channel, ts, listParams, checkHasNext, source)
        } else {
            loadMessagesWithoutCache2(channel, ts, listParams, checkHasNext, source)
        }
    }

    fun loadPrevious2(ts: Long, prevCount: Int, source: MessageSource): PreviousNextResult {
        ChatLogger.info(">> MessageRepository::loadPrevious()")
        ChatLogger.info(">> MessageRepository::loadPrevious()")
        // checkHasNext is always false for previous loads, so no extra cache query is made and
        // hasNext stays null.
        val listParams = params.copy().apply {
            this.nextResultSize = 0
            isInclusive = true
            previousResultSize = prevCount
        }
        return if (context.isRunning.get()) {
            loadMessages3(channel, ts, listParams, false, source)
        } else {
            loadMessagesWithoutCache2(channel, ts, listParams, false, source)
        }
    }

    fun loadPreviousAndNextFromCache2(ts: Long): MessageListResult {
        ChatLogger.info(">> MessageRepository::loadPreviousAndNextFromCache(). checkHasNext: true")
        // Uses the constructor's params unchanged, with both sizes, and always checks for a next
        // page.
        return loadMessagesFromCache2(ts, channel, params, true)
    }
}
