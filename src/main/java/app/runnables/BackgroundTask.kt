/*
 * Runs one of many unrelated background jobs, chosen by the integer kind, and casts the three
 * untyped slots to whatever that job needs, so each kind must be paired with values of the
 * matching types or a ClassCastException follows. call() is the single entry point: kinds 8, 10
 * and 11 go to private helpers, and the other kinds run inline. The jobs cover logout, stat
 * upload, message-collection creation and initialization, mute rechecks, poll updates, storage
 * writes, pending-message upserts, push-update requests and resubmission to an executor. Several
 * jobs share state with their callers through the objects passed in, such as Ref holders,
 * AtomicBoolean flags, synchronized buffers and a futures set. Some rely on the caller having
 * filled that state first, for example the future reference read by runTaskAndRemoveFuture.
 */
package app.runnables

import api.RequestExecutor
import appinfo.AppInfo
import app.settings.AppSettings
import cache.ChannelUpdate
import app.storage.StorageTask
import callbacks.HandlerCall
import app.groupchannel.ChannelManager
import channelmanager.ConfigPageFetcher
import app.groupchannel.MutedInfoResult
import chat.channel.BaseChannel
import chat.channel.ChannelType
import chat.channel.FeedChannel
import channels.GroupChannel
import app.channel.event.CacheHitResult
import app.channel.event.CacheMissResult
import app.channel.event.CacheResult
import collection.ChunkCheck
import app.channel.event.CollectionEventType
import collection.CollectionTask
import collection.ErrorDispatch
import app.channel.event.InitErrorType
import app.channel.event.InitPolicy
import collection.InitPolicyMappings
import app.channel.event.MessageBuffers
import app.channel.event.MessageCollection
import app.channel.event.OnUserUnmuted
import app.channel.event.RefreshReason
import dns.RequestQueue
import concurrency.WrappedCallable
import context.AppContext
import app.estimate.util.EstimateUtils
import exception.ChatException
import executors.ExecutorUtils
import app.chat.ResultHandler
import json.JsonExtensions
import log.DebugLog
import logging.ChatLogger
import message.BaseMessage
import app.message.UserMessage
import app.reactive.ExtendMessageChunkSync
import messagesync.ExtendTask
import messagesync.FetchedTask
import app.reactive.Operation
import messagesync.StartingPointMessageSync
import messagesync.StartingPointTask
import app.reactive.Task
import options.ExecutionOptions
import poll.PollEvent
import preferences.PreferenceExtensions
import app.channel.ChannelSender
import app.channel.MessageChangeLogsSyncTask
import app.channel.MessageChunk
import app.channel.MessageListResult
import app.channel.PreviousNextResult
import repository.SyncEvent
import repository.SyncFinisher
import request.PushUpdateRequest
import result.ApiResult
import result.ExecutorHolder
import result.Failure
import app.units.ResultCallbackAdapter
import result.Success
import app.units.TaskTracker
import app.units.TokenChangeToken
import session.SessionManager
import source.MessageSource
import state.CollectionState
import app.stats2.StatReporter
import app.stats.store.CacheResultType
import app.stats.store.LoadType
import stats.StatConfig
import storage.LocalStore
import tasks.ChunkExtender
import ui.UiHelpers
import user.MutedState
import util.ErrorCodes
import util.MessageListUtils
import writer.StorageWriter
import kotlin.jvm.internal.Ref
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Shared callable whose work is picked by [kind]; [first], [second] and [third]
 * carry the captured values of the selected task.
 */
class BackgroundTask(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : Callable<Any?> {

    /**
     * First reconciles app configuration: when the app info asks for a config sync, settings are
     * fetched from the last stored config timestamp, any message purge offsets are applied and
     * each page's timestamp is recorded. Then, if the context is active, it does the one-time
     * database load for the message manager. When no connection error was passed, it also marks
     * the store connected and starts channel sync. The return value is Unit, because call()
     * returns Any?.
     */
    private fun updateAppConfigs2(): Any {
        val channelManager = first as ChannelManager
        val connectId = second as String
        // A null error means the connection succeeded, and only then does the tail of the method
        // mark the db connected and start channel sync.
        val error = third as ChatException?
        ChatLogger.info("updateAppConfigs() configSyncNeeded=${(channelManager.context.appInfo as AppInfo?)?.configSyncNeeded}")
        val appInfo = channelManager.context.appInfo as AppInfo?
        if (appInfo != null && appInfo.configSyncNeeded) {
            // The stored timestamp of the last applied config lets the fetch start from that
            // point; on a first run no value is stored and a null token is passed instead.
            val lastConfigTs = PreferenceExtensions.getLongOrNull(LocalStore.prefs, "KEY_CURRENT_APP_CONFIG_TS")
            val token = if (lastConfigTs != null) {
                TokenChangeToken(lastConfigTs.toLong())
            } else {
                null
            }
            val firstSettings = channelManager.fetchAppSettings(token)
            // Walks through every page of app settings, starting with the first one fetched above.
            for (item in Tc.m_2.Y(ConfigPageFetcher(channelManager, 1), firstSettings)) {
                val appSettings = item as AppSettings
                val configs = appSettings.configs
                ChatLogger.info("processConfigs() configs = [$configs]")
                // Only the message_purge_offset entry is acted on here; every other config entry
                // is only logged.
                val purgeOffset = configs["message_purge_offset"]
                if (purgeOffset != null) {
                    // A value that does not parse as a JSON object is skipped without error, but
                    // the page timestamp is still saved at the end of the loop body.
                    val offsetJson = JsonExtensions.toJsonObjectOrNull(purgeOffset)
                    if (offsetJson != null) {
                        val cacheManager = channelManager.getDb()
                        val offsets = android.support.v4.media.session.a_2.r0(offsetJson)
                        // The whole offset update runs under the cache manager's monitor, so
                        // cached channels, stored offsets and purges change together with respect
                        // to any other code that locks the same object.
                        synchronized(cacheManager) {
                            ChatLogger.info("updateMessageOffset() messagePurgeOffsetMap: $offsets")
                            for (cachedChannel in cacheManager.channelDataSource.getCachedChannels()) {
                                // Every channel currently in the channel cache gets the new
                                // offsets through a ChannelUpdate, and this happens even when the
                                // active flag checked next is false.
                                UiHelpers.withGroupChannel(cachedChannel, ChannelUpdate(0, offsets))
                            }
                            // Database-side changes happen only while the context's active flag is
                            // set; when it is cleared, only the in-memory cached channels were
                            // updated.
                            if ((cacheManager.context.active as AtomicBoolean).get()) {
                                cacheManager.channelDataSource.updateMessagePurgeOffsets(offsets)
                                // Channel info rows are looked up for the keys of the offset map,
                                // and each row supplies the channel url in field a and the offset
                                // lookup key in field d.
                                val channelInfos =
                                    cacheManager.channelDataSource.getChannelInfos(zc.m_2.c0(offsets.keys))
                                // Only channels that are not held in the channel cache are purged here.
                                val uncachedChannels = channelInfos.filter { info ->
                                    val url = info.a as String
                                    url !in cacheManager.channelDataSource.getCachedChannels().map { it.url }
                                }
                                val purgeTargets = uncachedChannels.mapNotNull { info ->
                                    val url = info.a as String
                                    // Each channel takes the offset stored under its own key and
                                    // falls back to the global entry. For example, offsets
                                    // {global: 100} with no matching key give the pair (url, 100),
                                    // and a channel with neither entry is left out of the purge.
                                    val offset = offsets[info.d as String] ?: offsets["global"]
                                    if (offset != null) {
                                        Pair(url, offset)
                                    } else {
                                        null
                                    }
                                }
                                // The purge receives only (url, offset) pairs for uncached
                                // channels that resolved to an offset, so an empty list reaches
                                // purgeMessages when none qualify.
                                cacheManager.messageDataSource.purgeMessages(purgeTargets)
                            }
                        }
                    }
                }
                // The timestamp is saved after each page, not once at the end, so if a later page
                // throws, the pages already applied keep their recorded progress.
                PreferenceExtensions.putLong(LocalStore.prefs, "KEY_CURRENT_APP_CONFIG_TS", appSettings.ts)
            }
        }
        // Local store start-up is skipped entirely when the context is not active, even after a
        // successful config sync.
        if ((channelManager.context.active as AtomicBoolean).get()) {
            // messageManagerInitialized makes the db load run once per manager. It is set only
            // after the resend queue is filled, so a throw before that point leaves it false and a
            // later call tries again.
            if (!channelManager.messageManagerInitialized.get()) {
                ChatLogger.info("[$connectId] loading from db")
                channelManager.getDb().informConnectivity(channelManager.context.getLocalCacheConfig())
                // Messages stored for auto-resend are read back from the resender's own channel
                // manager's db and appended to its queue; without a resender, nothing is loaded.
                val autoResender = channelManager.getMessageManager().autoResender
                if (autoResender != null) {
                    val messages =
                        (autoResender.channelManager as ChannelManager).getDb().messageDataSource.loadAutoResendMessages()
                    (autoResender.queue as LinkedBlockingQueue<Any?>).addAll(messages)
                }
                channelManager.messageManagerInitialized.set(true)
                channelManager.getDb().onConnected()
            }
            // With a non-null error, the store is not marked connected and channel sync does not
            // start, although the one-time db load above may already have run.
            if (error == null) {
                channelManager.getDb().setConnected(true)
                channelManager.getDb().startChannelSync()
                channelManager.getMessageManager().stopSync()
            }
        }
        return Unit
    }

    /**
     * Drains the sync task's params queue one entry at a time, picks a runner for each entry from
     * its operation, runs it on this thread and returns once the queue is empty. currentParams and
     * exception are Ref holders shared with the caller, which expose the entry in progress and any
     * failure. Each processed entry ends with a SyncFinisher posted to the emitter, whether its
     * runner finished or threw.
     */
    private fun runMessageSync(): Any {
        val syncTask = first as MessageChangeLogsSyncTask
        val emitter = syncTask.emitter
        val currentParams = second as Ref.ObjectRef<Task?>
        val exception = third as Ref.ObjectRef<Exception?>
        while (true) {
            // poll returns null on an empty queue, which ends both the loop and the method;
            // entries added while a runner is active are picked up on a later pass.
            val params = syncTask.paramsQueue.poll() as Task? ?: return Unit
            ChatLogger.debug("sync params: $params")
            // The shared Ref is updated before any work starts, so the caller can read the entry
            // in progress.
            currentParams.element = params
            // The channel is fetched again for every entry, so the chunk checks below use its
            // message chunk as it is at that moment.
            val channel = syncTask.channelManager.getChannel(syncTask.channelType, true, syncTask.channelUrl, true)
            ChatLogger.debug("run for channel ${channel.url}, ${System.identityHashCode(channel)}")
            val channelUrl = syncTask.channelUrl
            // The branch comes from the ordinal of the operation enum, and the log texts name the
            // three branches constructor, fetch and dispose. Reordering the Operation constants
            // changes which branch runs. Each branch yields the runner to start, or null when
            // nothing needs to run.
            val runner = when (params.operation.ordinal) {
                0 -> {
                    ChatLogger.debug("MessageSyncRunner:startChangeLogsSync($channelUrl)")
                    // Change-log sync is submitted to its own executor before the starting-point
                    // check, so it is queued whether or not a runner is created below.
                    ExecutorUtils.submitSafely(syncTask.changeLogsExecutor, PendingTaskCallable(3, syncTask))
                    val chunk = when (channel.channelType) {
                        ChannelType.GROUP -> (channel as GroupChannel).messageChunk
                        ChannelType.FEED -> (channel as FeedChannel).groupChannel.messageChunk
                        else -> null
                    }
                    ChatLogger.debug("backSyncFromConstructor. params: $params, chunk: $chunk")
                    // A starting-point sync is created only for a StartingPointTask, and only when
                    // there is no chunk or its startingTs lies after the chunk's latestTs. For
                    // example, a chunk ending at 1000 with startingTs 900 needs no sync, while
                    // startingTs 1200 creates one.
                    if (params !is StartingPointTask) {
                        null
                    } else if (chunk != null && params.startingTs <= chunk.latestTs) {
                        ChatLogger.debug(
                            "run($channelUrl) unhandled. triggered from constructor. messageChunk: $chunk" +
                                ", startingTs: ${params.startingTs}"
                        )
                        null
                    } else {
                        ChatLogger.debug(
                            "run($channelUrl) Doesn't have chunk ($chunk) or ${params.startingTs} later than ${chunk?.latestTs}"
                        )
                        // The previous and next result sizes from the task are each wrapped in a
                        // TokenChangeToken for the sync.
                        StartingPointMessageSync(
                            syncTask.context,
                            syncTask.channelManager,
                            channel,
                            params.startingTs,
                            TokenChangeToken(params.prevResultSize),
                            TokenChangeToken(params.nextResultSize),
                        )
                    }
                }
                // Fetch path: a FetchedTask hands its fetched chunk to ChunkExtender on the group
                // channel. No runner is returned, so runningMessageSync is cleared for this entry.
                1 -> {
                    val chunk = when (channel.channelType) {
                        ChannelType.GROUP -> (channel as GroupChannel).messageChunk
                        ChannelType.FEED -> (channel as FeedChannel).groupChannel.messageChunk
                        else -> null
                    }
                    // The local chunk here is read only for this log line.
                    ChatLogger.debug("backSyncFromFetch. params: $params, chunk: $chunk")
                    if (params is FetchedTask) {
                        ChatLogger.debug("extending chunk from fetched list. chunk: ${params.chunk}")
                        UiHelpers.withGroupChannel(channel, ChunkExtender(params, syncTask, channel, 6))
                    }
                    null
                }
                // Dispose path: with no chunk, a StartingPointTask creates a new one from its
                // startingTs; with a chunk, an ExtendTask extends it over [-1, ts]. Any other
                // combination runs nothing.
                2 -> {
                    val chunk = when (channel.channelType) {
                        ChannelType.GROUP -> (channel as GroupChannel).messageChunk
                        ChannelType.FEED -> (channel as FeedChannel).groupChannel.messageChunk
                        else -> null
                    }
                    ChatLogger.debug("backSyncFromDispose. params: $params, chunk: $chunk")
                    if (chunk == null) {
                        if (params is StartingPointTask) {
                            ChatLogger.debug("run($channelUrl) Doesn't have chunk. create new chunk from ${params.startingTs}")
                            StartingPointMessageSync(
                                syncTask.context,
                                syncTask.channelManager,
                                channel,
                                params.startingTs,
                                TokenChangeToken(params.prevResultSize),
                                TokenChangeToken(params.nextResultSize),
                            )
                        } else {
                            null
                        }
                    } else if (params is ExtendTask) {
                        val ts = params.ts
                        ChatLogger.debug("run($channelUrl) Extend chunk. [-1, $ts]")
                        // The extend sync gets -1 and the task's ts as bounds, each wrapped in a
                        // ResultCallbackAdapter, and 100 as its last argument.
                        ExtendMessageChunkSync(
                            syncTask.context,
                            syncTask.channelManager,
                            channel,
                            -1L,
                            ResultCallbackAdapter(-1L),
                            ResultCallbackAdapter(ts),
                            100,
                        )
                    } else {
                        null
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
            // The runner is stored before start, and a null runner also overwrites the previous
            // value, so runningMessageSync never keeps a runner from an earlier entry.
            syncTask.runningMessageSync = runner
            ChatLogger.debug("runningMessageSync=${syncTask.runningMessageSync}")
            try {
                // A SyncEvent is posted for each entry, even when the runner is null and the safe
                // call skips start.
                emitter.post(SyncEvent(1, 2))
                syncTask.runningMessageSync?.start(syncTask.syncCallback)
            } catch (e: Exception) {
                // The exception is put in the shared Ref before being rethrown, so the
                // SyncFinisher posted in finally carries it. Rethrowing ends the loop, and any
                // entries still queued stay unprocessed until the next run.
                exception.element = e
                throw e
            } finally {
                // Finishing is posted in finally for every processed entry, with the same params
                // and exception Ref the caller sees.
                emitter.post(SyncFinisher(syncTask, params, exception, 0))
            }
        }
    }

    /**
     * Runs the wrapped Callable and returns its result, then removes that task's Future from the
     * tracker's futures under the futures' own monitor, whether the call returned or threw.
     */
    private fun runTaskAndRemoveFuture(): Any? {
        val task = first as Callable<*>
        val tracker = second as TaskTracker
        val futureRef = third as Ref.ObjectRef<Future<*>?>
        // The future is removed once the task finishes, whether it returns or throws.
        try {
            return task.call()
        } finally {
            synchronized(tracker.futures) {
                val futures = tracker.futures
                val future = futureRef.element
                    ?: throw UninitializedPropertyAccessException("lateinit property future has not been initialized")
                futures.remove(future)
            }
        }
    }

    /**
     * Dispatches on kind to one job and returns its result; jobs with nothing to return yield
     * Unit. Kinds 0 to 13 are handled by name below, and any other value submits a wrapped
     * callable to an executor. Exceptions from the jobs pass through unless a branch catches them
     * itself.
     */
    @Throws(ChatException::class, InterruptedException::class, ExecutionException::class)
    override fun call(): Any? {
        return when (kind) {
            // Logout: the state object, the reason holder and the completion callback are passed
            // to logout on the listener held by connectionListener, which does the actual work.
            0 -> {
                val manager = first as ChannelState
                val reason = second as ConstructFileHolder
                val onDone = third as () -> Unit
                manager.connectionListener.get().logout(manager, reason, onDone)
                Unit
            }
            // Stat upload: the allowed stat types are given to retainTypes before any batch is
            // loaded. Batches of at most maxStatCount are then sent until none are left or sending
            // should stop.
            1 -> {
                val reporter = first as StatReporter
                val statType = reporter.statConfigType
                val delegate = reporter.delegate
                val started = reporter.started
                // The reporter's started flag is cleared on every exit path of this branch,
                // including when logging an error itself throws.
                val allowedStatTypes = second as Set<*>
                val statConfig = third as StatConfig
                try {
                    delegate.retainTypes(allowedStatTypes)
                    val minStatCount = statConfig.minStatCount
                    while (true) {
                        val stats = delegate.loadStats(statConfig.maxStatCount)
                        DebugLog.info("sendStats($statType) in worker. stats: ${stats.size}")
                        // A batch smaller than minStatCount ends the loop as though nothing were
                        // left. For example, with minStatCount 10 and 7 stats loaded, nothing is
                        // sent in this run.
                        if (!stats.isEmpty() && stats.size >= minStatCount) {
                            val response = reporter.sender.invoke(stats) as ApiResult<*>
                            val succeeded = response is Success<*>
                            val failure = response as? Failure
                            // The delegate gets the sent batch together with the Failure's error,
                            // or null when the response was not a Failure.
                            delegate.onStatsSent(stats, failure?.error)
                            // Looping continues only while sends succeed and the reporter stays
                            // enabled; a failed send, or a reporter disabled in the meantime,
                            // stops after the current batch.
                            if (succeeded && reporter.enabled) {
                                continue
                            }
                            break
                        }
                        DebugLog.info("sendStats($statType) in worker. no more sendable stats.")
                        break
                    }
                } catch (e: Throwable) {
                    // Any throwable from the upload is logged and swallowed, so the branch still
                    // returns Unit. Only an error raised while logging escapes, and started is
                    // reset first.
                    try {
                        DebugLog.logThrowable(DebugLog.defaultTag, e)
                    } catch (logError: Throwable) {
                        started.set(false)
                        throw logError
                    }
                }
                started.set(false)
                Unit
            }
            // Collection creation: while the context is active, the collection's startingPoint is
            // compared with the channel's chunk. A constructor starting-point sync is enqueued
            // when there is no chunk or the starting point lies after latestTs; for example,
            // latestTs 500 with startingPoint Long.MAX_VALUE enqueues one.
            2 -> {
                val context = first as AppContext
                val collection = second as MessageCollection
                val channelManager = third as ChannelManager
                if ((context.active as AtomicBoolean).get()) {
                    val channel = try {
                        collection.channelManager.getChannel(
                            collection.channel.channelType,
                            true,
                            collection.channel.url,
                            true,
                        )
                    } catch (e: ChatException) {
                        // A failed channel lookup is logged and treated as having no chunk, which
                        // leads to enqueueing the sync.
                        ChatLogger.info("get channel failed: $e")
                        null
                    }
                    val chunk = if (channel != null) {
                        when (channel.channelType) {
                            ChannelType.GROUP -> (channel as GroupChannel).messageChunk
                            ChannelType.FEED -> (channel as FeedChannel).groupChannel.messageChunk
                            else -> null
                        }
                    } else {
                        null
                    }
                    val startingPoint = collection.startingPoint
                    ChatLogger.debug("startingPoint: $startingPoint, messageChunk: $chunk")
                    if (chunk == null || startingPoint > chunk.latestTs) {
                        collection.enqueueSync(StartingPointTask(collection.channel, Operation.CONSTRUCTOR, startingPoint))
                    }
                }
                // The db is told about the new collection even when the context is inactive or the
                // channel lookup failed.
                channelManager.getDb().onCollectionCreated(collection.channel.url)
                Unit
            }
            // Collection initialization runs in two phases. Messages are first loaded from the
            // local cache and delivered to the handler. The cache is then judged a hit or a miss
            // against the channel's chunk; on a miss, previous and next messages are loaded from
            // the API and merged. The final result is delivered last, followed by the refresh
            // events.
            3 -> {
                val collection = first as MessageCollection
                val handler = second as ResultHandler?
                val initPolicy = third as InitPolicy
                // When the state's initializeCache check returns true, the call is rejected: only
                // INVALID_INITIALIZATION is reported to a non-null handler and nothing else
                // changes.
                if (collection.collectionState.initializeCache()) {
                    if (handler != null) {
                        EstimateUtils.reportError(handler, InitErrorType.INVALID_INITIALIZATION)
                    }
                } else {
                    collection.initStarted = true
                    // startingPointIsSet is false only for Long.MAX_VALUE, the value handled
                    // further down as starting from the latest message.
                    collection.startingPointIsSet = collection.startingPoint != Long.MAX_VALUE
                    // The buffer is emptied before the cache load, so messages from an earlier
                    // initialization are not mixed into this one.
                    collection.cachedMessages.clear()
                    val channel = try {
                        collection.channelManager.getChannel(
                            collection.channel.channelType,
                            true,
                            collection.channel.url,
                            true,
                        )
                    } catch (e: ChatException) {
                        ChatLogger.info("get channel failed: $e")
                        null
                    }
                    // A copy of the channel's chunk, so later changes to the channel don't affect it.
                    val chunk = if (channel != null) {
                        val current = when (channel.channelType) {
                            ChannelType.GROUP -> (channel as GroupChannel).messageChunk
                            ChannelType.FEED -> (channel as FeedChannel).groupChannel.messageChunk
                            else -> null
                        }
                        if (current != null) {
                            MessageChunk(current.oldestTs, current.latestTs, current.prevSyncDone)
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                    // Cache load errors, including a disposed collection with code 800600, are
                    // logged and wrapped in a ResultCallbackAdapter rather than thrown. The state
                    // moves to INITIALIZED_CACHE in finally, whether the load succeeded or not.
                    val cacheResult = try {
                        if (collection.collectionState == CollectionState.DISPOSED) {
                            throw ChatException("Collection has been disposed.", 800600)
                        }
                        TokenChangeToken(collection.messageRepository.loadFromCache(collection.startingPoint))
                    } catch (e: Exception) {
                        ChatLogger.logException(e)
                        ResultCallbackAdapter(ChatException(0, e))
                    } finally {
                        collection.changeState(CollectionState.INITIALIZED_CACHE)
                    }
                    // cacheHasNext stays null after a failed cache load, and that null is what
                    // updateHasNext receives on a later cache hit.
                    val cacheHasNext: Boolean?
                    if (cacheResult is TokenChangeToken<*>) {
                        val listResult = cacheResult.value as MessageListResult
                        val buffer = collection.cachedMessages
                        val messages = listResult.messages
                        synchronized(buffer) {
                            buffer.messages.addAll(messages)
                        }
                        cacheHasNext = listResult.hasNext
                        if (handler != null) {
                            // The cached page goes to the handler before the hit or miss decision,
                            // so the handler sees cache data even when an API load follows.
                            UiHelpers.deliver(HandlerCall(22, listResult), handler)
                        }
                    } else {
                        if (cacheResult is ResultCallbackAdapter<*> && handler != null) {
                            UiHelpers.deliver(ErrorDispatch(cacheResult, 0), handler)
                        }
                        cacheHasNext = null
                    }
                    val cachedList = collection.cachedMessages.snapshot()
                    ChatLogger.debug(
                        "chunk: $chunk, cacheList: [${cachedList.firstOrNull()?.createdAt}, ${cachedList.lastOrNull()?.createdAt}]"
                    )
                    // The cache counts as a hit only if a chunk exists, the chunk covers the
                    // cached list, enough messages lie before the starting point (or prev sync is
                    // done) and enough lie after it. For example, nextSize 20 with 12 cached after
                    // the starting point leads to the channel refresh check.
                    val cacheHitResult: CacheResult = run {
                        if (chunk == null) {
                            return@run CacheMissResult(null, false)
                        }
                        if (!chunk.isInRange(cachedList)) {
                            return@run CacheMissResult(null, false)
                        }
                        val buffer = collection.cachedMessages
                        val startingPoint = collection.startingPoint
                        val prevCount = buffer.countBefore(false, startingPoint)
                        val sizes = collection.resultSizes
                        ChatLogger.debug("prevCount: $prevCount, prevSize: ${sizes.prevSize}")
                        // When prevSyncDone is true, a short previous side is accepted and only
                        // the next side is counted.
                        if (!chunk.prevSyncDone && prevCount < sizes.prevSize) {
                            return@run CacheMissResult(null, false)
                        }
                        val nextCount = buffer.countAfter(false, startingPoint)
                        ChatLogger.debug("nextCount: $nextCount, nextSize: ${sizes.nextSize}")
                        // Too few newer messages leads to fetching the channel again with an extra
                        // true argument and asking ChunkCheck whether the chunk already holds the
                        // latest message. The answer picks a hit or a miss, and both results mark
                        // the channel as refreshed.
                        if (nextCount < sizes.nextSize) {
                            try {
                                // This path casts collection.channel to GroupChannel and then
                                // replaces it with the channel fetched again.
                                val channelUrl = (collection.channel as GroupChannel).channelUrl
                                collection.channel = collection.channelManager.getChannel(
                                    ChannelType.GROUP,
                                    true,
                                    channelUrl,
                                    false,
                                    true,
                                ) as GroupChannel
                                // A null answer from ChunkCheck counts as false, which makes this
                                // a miss.
                                val hasLatestMessage =
                                    UiHelpers.withGroupChannel(collection.channel, ChunkCheck(chunk, 0)) as Boolean?
                                        ?: false
                                val refreshed = collection.channel
                                val latest = when (refreshed.channelType) {
                                    ChannelType.GROUP -> (refreshed as GroupChannel).lastMessageInfo
                                    ChannelType.FEED -> (refreshed as FeedChannel).groupChannel.lastMessageInfo
                                    else -> null
                                }
                                ChatLogger.debug("hasLatestMessage: $hasLatestMessage, latest: $latest")
                                if (hasLatestMessage) CacheHitResult(true) else CacheMissResult(null, true)
                            } catch (e: ChatException) {
                                ChatLogger.info(">> ${collection.getInstanceName()}::refreshChannel(). e: ${e.code}")
                                // A refresh error becomes a miss that still marks the channel as
                                // refreshed and carries the error, for the refresh-event filter at
                                // the end.
                                CacheMissResult(e, true)
                            }
                        } else {
                            // Enough messages on both sides is a hit without a channel refresh, so
                            // the end of the branch reports a channel change instead of a refresh.
                            CacheHitResult(false)
                        }
                    }
                    val isHit = cacheHitResult is CacheHitResult
                    // The load type and the hit or miss outcome are recorded for stats before any
                    // API call.
                    collection.logLoadResult(
                        LoadType.INITIAL_LOAD,
                        if (isHit) CacheResultType.CACHE_HIT else CacheResultType.CACHE_MISS,
                    )
                    ChatLogger.debug("initPolicy=$initPolicy, cacheHitResult=$cacheHitResult, cacheHasNext=$cacheHasNext")
                    val loadResult = if (isHit) {
                        // On a hit, the cached snapshot is the result and the second list of
                        // MessageBuffers is empty.
                        val buffers = MessageBuffers(collection.cachedMessages.snapshot(), emptyList())
                        collection.updateHasNext(cacheHasNext, buffers)
                        TokenChangeToken(buffers)
                    } else {
                        if (cacheHitResult !is CacheMissResult) {
                            throw NoWhenBranchMatchedException()
                        }
                        // On a miss, the API load also refuses a disposed collection with code
                        // 800600 and wraps every exception, so initialization still reaches the
                        // INITIALIZED state.
                        val apiResult = try {
                            if (collection.collectionState == CollectionState.DISPOSED) {
                                throw ChatException("Collection has been disposed.", 800600)
                            }
                            val repository = collection.messageRepository
                            val startingPoint = collection.startingPoint
                            val startingPointIsSet = collection.startingPointIsSet
                            val source = MessageSource.EXTERNAL_COLLECTION
                            ChatLogger.debug(">> MessageRepository::loadPreviousAndNextWithoutCache()")
                            TokenChangeToken(
                                repository.loadPreviousAndNext(
                                    repository.channel,
                                    startingPoint,
                                    repository.params,
                                    startingPointIsSet,
                                    source,
                                )
                            )
                        } catch (e: Exception) {
                            ChatLogger.logException(e)
                            ResultCallbackAdapter(ChatException(0, e))
                        }
                        if (apiResult is TokenChangeToken<*>) {
                            val result = apiResult.value as PreviousNextResult
                            val buffer = collection.cachedMessages
                            // Some init policies drop the cached messages before the API result is applied.
                            when (InitPolicyMappings.policyCases[initPolicy.ordinal]) {
                                // policyCases maps the InitPolicy ordinal to a case number, and
                                // only case 1 clears the buffer, so with that policy the API
                                // messages replace the cached ones instead of merging with them.
                                1 -> buffer.clear()
                                else -> {}
                            }
                            val listResult = result.listResult
                            ChatLogger.debug("initialize::api result: ${listResult.messages}, policy: $initPolicy")
                            // The API messages are upserted into the buffer, then the result's
                            // changedMessages are merged into that list; the changed messages are
                            // also converted to form the second list of the buffers.
                            val upserted = buffer.upsert(listResult.messages)
                            val changed = result.changedMessages
                            val merged = MessageCollection.mergeLists(upserted, changed)
                            val buffers = MessageBuffers(merged, MessageListUtils.convert(changed))
                            collection.updateHasNext(result.listResult.hasNext, buffers)
                            TokenChangeToken(buffers)
                        } else {
                            if (apiResult !is ResultCallbackAdapter<*>) {
                                throw NoWhenBranchMatchedException()
                            }
                            // An API failure keeps whatever the cache load put in the buffer and
                            // only adjusts the synced timestamps from it before returning the
                            // error.
                            val error = apiResult.value as ChatException
                            val code = error.code
                            val buffer = collection.cachedMessages
                            ChatLogger.debug("Failed from api: $code, empty: ${buffer.isEmpty()}")
                            if (!buffer.isEmpty()) {
                                val list = buffer.snapshot()
                                // If the chunk covers the cached list, syncedTs is expanded.
                                // Otherwise both syncedTs values are set to the newest message for
                                // Long.MAX_VALUE or to the oldest for 0. Any other starting point
                                // leaves them unchanged.
                                if (chunk != null && chunk.isInRange(list)) {
                                    ChatLogger.info("expanding syncedTs")
                                    collection.expandSyncedTs()
                                } else {
                                    val startingPoint = collection.startingPoint
                                    val prevSyncedTs = collection.prevSyncedTs
                                    val nextSyncedTs = collection.nextSyncedTs
                                    if (startingPoint == Long.MAX_VALUE) {
                                        ChatLogger.info(
                                            "setting syncedTs to latest message[${buffer.latest()?.createdAt}]. (sp=Long.MAX_VALUE)"
                                        )
                                        val latest = buffer.latest()
                                        if (latest != null) {
                                            nextSyncedTs.update(latest.createdAt)
                                            prevSyncedTs.update(latest.createdAt)
                                        }
                                    } else if (startingPoint == 0L) {
                                        ChatLogger.info(
                                            "setting syncedTs to oldest message[${buffer.oldest()?.createdAt}]. (sp=0)"
                                        )
                                        val oldest = buffer.oldest()
                                        if (oldest != null) {
                                            nextSyncedTs.update(oldest.createdAt)
                                            prevSyncedTs.update(oldest.createdAt)
                                        }
                                    }
                                }
                            }
                            // The original API error becomes the load result and is sent to the
                            // handler as an error below.
                            ResultCallbackAdapter(error)
                        }
                    }
                    // INITIALIZED is set before the final delivery, so the handler and the event
                    // listeners see an initialized collection.
                    collection.changeState(CollectionState.INITIALIZED)
                    if (loadResult is TokenChangeToken<*>) {
                        val buffers = loadResult.value as MessageBuffers
                        // The final buffers are delivered with HandlerCall 23. Then any entries in
                        // added are announced as EVENT_MESSAGE_SENT.
                        UiHelpers.deliver(HandlerCall(23, buffers), handler)
                        val added = buffers.added
                        if (!added.isEmpty()) {
                            collection.notifyMessagesAdded(CollectionEventType.EVENT_MESSAGE_SENT, added, true)
                        }
                    } else if (loadResult is ResultCallbackAdapter<*> && handler != null) {
                        UiHelpers.deliver(ErrorDispatch(loadResult, 1), handler)
                    }
                    // onInitialized runs after the final delivery and before the refresh events.
                    collection.onInitialized()
                    // A refreshed channel gives CHANNEL_REFRESH with no error on a hit or an
                    // error-free miss, and with the error only when its code is in
                    // channelRefreshCodes. Any other error sends nothing. A channel that was not
                    // refreshed gives notifyChannelChanged instead.
                    val channelRefreshed = cacheHitResult.isChannelRefreshed()
                    val reason = RefreshReason.INITIAL_REFRESH
                    if (channelRefreshed) {
                        if (isHit) {
                            collection.notifyChannelRefresh(CollectionEventType.CHANNEL_REFRESH, reason, null)
                        } else if (cacheHitResult is CacheMissResult) {
                            val error = cacheHitResult.error
                            if (error == null) {
                                collection.notifyChannelRefresh(CollectionEventType.CHANNEL_REFRESH, reason, null)
                            } else if (ErrorCodes.channelRefreshCodes.contains(error.code)) {
                                collection.notifyChannelRefresh(CollectionEventType.CHANNEL_REFRESH, reason, error)
                            }
                        }
                    } else {
                        collection.notifyChannelChanged(CollectionEventType.CHANNEL_REFRESH, reason)
                    }
                }
                Unit
            }
            // Mute recheck: the current user's mute status is read from the channel fetched again.
            // If MUTED was expected and the user is still muted with time left, a CollectionTask
            // is scheduled after that time. Otherwise, when the user is not muted, the unmute is
            // applied locally and announced.
            4 -> {
                val collection = first as MessageCollection
                val expectedMutedState = second as MutedState
                val channel = third as BaseChannel
                val refreshed = try {
                    collection.channelManager.getChannel(
                        collection.channel.channelType,
                        true,
                        collection.channel.url,
                        true,
                    )
                } catch (e: ChatException) {
                    ChatLogger.info("get channel failed: $e")
                    null
                }
                // A failed channel lookup yields null and skips the whole check, so nothing is
                // scheduled or announced.
                val groupChannel = refreshed as GroupChannel?
                if (groupChannel != null) {
                    var mutedInfo: MutedInfoResult? = null
                    try {
                        // A failed mute lookup is logged and leaves mutedInfo null. The MUTED
                        // branch then does nothing, and the other branch treats null as not muted.
                        mutedInfo = groupChannel.getMyMutedInfo()
                    } catch (e: ChatException) {
                        ChatLogger.warning(e)
                    }
                    val context = collection.context
                    ChatLogger.info(
                        "mutedResult: $mutedInfo, isActive: ${(context.sessionManager as SessionManager).appState.isActive}"
                    )
                    // For any expected state other than MUTED, the unmute path runs when the user
                    // is not muted or the status could not be read.
                    if (expectedMutedState == MutedState.MUTED) {
                        if (mutedInfo != null && mutedInfo.isMuted) {
                            val remaining = mutedInfo.remainingDuration
                            // A remaining duration of 0 or less schedules nothing.
                            if (remaining > 0L) {
                                collection.scheduleAfter(remaining, CollectionTask(collection, 3))
                            }
                        }
                    } else if (mutedInfo == null || !mutedInfo.isMuted) {
                        // The user is marked unmuted on the channel passed in, while the fetched
                        // group channel is the one upserted into the channel manager.
                        val user = context.getCurrentUser()
                        if (user != null) {
                            (channel as GroupChannel).setUserMuted(user, false)
                        }
                        collection.channelManager.upsertChannel(groupChannel)
                        // The unmute event is sent only while the app state is active and a
                        // current user exists.
                        if ((context.sessionManager as SessionManager).appState.isActive) {
                            val currentUser = context.getCurrentUser()
                            if (currentUser != null) {
                                collection.notifyChannelEvent(
                                    CollectionEventType.EVENT_USER_UNMUTED,
                                    OnUserUnmuted(currentUser),
                                )
                            }
                        }
                    }
                }
                Unit
            }
            // Poll update: the message with the event's message id is looked up in the cached
            // buffer. Only a UserMessage whose poll reports that applyUpdate succeeded sends
            // EVENT_POLL_UPDATED; a missing message, a non-user message or an absent poll is
            // ignored.
            5 -> {
                val collection = first as MessageCollection
                val event = second as PollEvent
                val channel = third as GroupChannel
                val message = collection.cachedMessages.findByMessageId(event.messageId)
                if (message != null) {
                    val userMessage = message as? UserMessage
                    if (userMessage != null) {
                        val poll = userMessage.poll
                        if (poll?.applyUpdate(event) ?: false) {
                            collection.notifyMessagesUpdated(
                                CollectionEventType.EVENT_POLL_UPDATED,
                                channel,
                                listOf(userMessage),
                            )
                        }
                    }
                }
                Unit
            }
            // Poll vote: same lookup as the poll update, but through applyVote and with
            // EVENT_POLL_VOTED; a null poll counts as not applied.
            6 -> {
                val collection = first as MessageCollection
                val event = second as PollEvent
                val channel = third as GroupChannel
                val message = collection.cachedMessages.findByMessageId(event.messageId)
                if (message != null) {
                    val userMessage = message as? UserMessage
                    if (userMessage != null) {
                        val poll = userMessage.poll
                        if (poll?.applyVote(event) ?: false) {
                            collection.notifyMessagesUpdated(
                                CollectionEventType.EVENT_POLL_VOTED,
                                channel,
                                listOf(userMessage),
                            )
                        }
                    }
                }
                Unit
            }
            // Storage write: the job and the untyped third slot go to the writer, and its result
            // is returned from call.
            7 -> {
                val writer = first as StorageWriter
                val job = second as StorageTask
                writer.saveTask(job, third)
            }
            // Config sync and local store start-up, with the error slot deciding whether the store
            // is marked connected.
            8 -> updateAppConfigs2()
            // Pending message save: the message is upserted alone into the channel's stored
            // messages through the sender's db, and the upsert's result is returned.
            9 -> {
                val sender = first as ChannelSender
                val channel = second as BaseChannel
                val pendingMessage = third as BaseMessage
                sender.channelManager.getDb().upsertMessages(channel, listOf(pendingMessage))
            }
            // Drains the message sync queue; returns only when the queue is empty or a runner
            // throws.
            10 -> runMessageSync()
            // Runs the tracked callable and always removes its Future afterwards, so the Ref in
            // the third slot must be filled by then.
            11 -> runTaskAndRemoveFuture()
            // Push update through the request queue: a success is returned as a new Success built
            // from its value. A failure removes the optional request id from pendingRequests and
            // is returned unchanged.
            12 -> {
                val requestQueue = first as RequestQueue
                val request = second as PushUpdateRequest
                var response: ApiResult<*> = requestQueue.send(request)
                if (response is Success<*>) {
                    response = Success((response.value as x5.t_2).f())
                } else {
                    // Responses other than Success and Failure are rejected with
                    // NoWhenBranchMatchedException.
                    if (response !is Failure) {
                        throw NoWhenBranchMatchedException()
                    }
                    val requestId = third as String?
                    if (requestId != null) {
                        requestQueue.pendingRequests.remove(requestId)
                        DebugLog.info("remove requestId: %s", requestId)
                    }
                }
                response
            }
            // Push update executed directly by the executor's client, with the optional third slot
            // passed along and the client's result returned.
            13 -> {
                val executor = first as RequestExecutor
                val request = second as PushUpdateRequest
                executor.client.execute(request, third as String?)
            }
            else -> {
                // Any other kind wraps the second slot with the execution options in a
                // WrappedCallable and submits it to the holder's executor, returning the Future
                // from submit.
                val holder = first as ExecutorHolder
                val wrapped = WrappedCallable(2, second as Callable<*>, third as ExecutionOptions)
                (holder.executor as ExecutorService).submit(wrapped)
            }
        }
    }
}
