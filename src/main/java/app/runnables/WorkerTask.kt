/*
 * Runs one of many background jobs chosen by kind, reading three untyped values whose meaning
 * depends on that kind. The jobs cover connection-state calls, HTTP result delivery, WebSocket
 * message dispatch including gzip decoding, emoji configuration loading, channel sync bookkeeping,
 * intent handling, performance metric logging, and wrappers that clean up after a runnable or
 * extend a stack trace. The secondary constructor fixes kind 6 and reorders its arguments so that
 * primary is the bytes, secondary the socket id and tertiary the session. Any kind outside 0
 * through 19 runs the final branch, which invokes a block and appends a saved stack on failure.
 */
package app.runnables

import app.session2.ChannelCallbackDispatcher
import app.cache.CacheEntry
import app.debug.VTerminalDebugLog
import app.bridge2.DispatchAdapter
import app.stats.EmojiConfig
import app.estimate.ui2.ArrayUtils
import app.events.EventListener
import app.events.command.Command2
import app.http.FetchTransaction
import app.http.HttpCall
import app.http.HttpResultCallback
import app.http.callback.HttpCallback
import app.lambda.MultiTask
import app.login.ChannelSyncManager
import app.metrics.MetricCallback
import app.net.CancelableCall
import app.net.VideoPlayerHolder
import app.permission.SyncTask
import app.reactive.ChangeLogsSync
import app.reactive.ChannelSync
import app.review.ReviewGate
import app.session.SessionCallback
import app.ui.callbacks.WebSocketMessage
import app.session3.WebSocketSession
import app.state.ConnectionListener
import app.stats.PerfMetricLogger
import app.tasks.TaskCompletion
import app.ui.callbacks.BlockAction
import app.units.TaskTracker
import dns.WebSocketEvent
import chat.channel.filter.ChannelListOrder
import logging.ChatLogger
import logging.LogCategory
import android.content.Context
import android.content.Intent
import android.util.Log
import com.google.android.gms.common.util.BiConsumer
import com.google.firebase.perf.session.SessionManager
import com.google.firebase.perf.v1.GaugeMetric
import com.google.firebase.perf.v1.NetworkRequestMetric
import com.google.firebase.perf.v1.PerfMetric
import com.google.firebase.perf.v1.TraceMetric
import java.io.ByteArrayInputStream
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Future
import java.util.concurrent.ThreadPoolExecutor
import java.util.zip.GZIPInputStream
import kotlin.jvm.internal.Ref

class WorkerTask(
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val kind: Int
) : Runnable {

    /**
     * The argument order is rearranged to match the casts in the kind 6 branch: bytes first, id
     * second, session third.
     */
    constructor(bytes: ByteArray, session: WebSocketSession, webSocketId: String) :
        this(bytes, webSocketId, session, 6)

    override fun run() {
        when (kind) {
            0 -> {
                val owner = primary as ChannelState
                val connectId = secondary as String
                val r = tertiary as Function2<*, *, *>
                // The listener is fetched when the task runs, and its current value is written to
                // the debug log before connect is called.
                val listener = owner.listenerRef.get() as ConnectionListener
                VTerminalDebugLog.debug("[$connectId] CSM.connect() called. currentState=$listener")
                listener.connect(owner, r)
            }
            1 -> {
                val owner = primary as ChannelState
                val err = tertiary as V6.b_2
                val listener = owner.listenerRef.get() as ConnectionListener
                val event = secondary as WebSocketEvent
                // The value cast to V6.b_2 is passed together with the event to the listener's
                // error handler.
                listener.handleError(owner, event, err)
            }
            2 -> {
                val call = (primary as HttpCallback).call as HttpCall
                // A call cancelled before this task runs reports failure with
                // IOException("Canceled") instead of the response, so the callback gets exactly
                // one of the two outcomes.
                if (call.delegate.isCanceled()) {
                    (secondary as HttpResultCallback).onFailure(call, IOException("Canceled"))
                } else {
                    (secondary as HttpResultCallback).onResponse(call, tertiary as FetchTransaction)
                }
            }
            3 -> {
                // Failures are forwarded unchanged, using the throwable supplied in tertiary.
                val call = (primary as HttpCallback).call as HttpCall
                (secondary as HttpResultCallback).onFailure(call, tertiary as Throwable)
            }
            // Text messages are wrapped in a WebSocketMessage tagged 0, while decoded binary
            // payloads in kind 6 use tag 1, so the dispatcher can tell the two sources apart.
            4 -> {
                (primary as WebSocketSession).dispatcher.dispatch(
                    WebSocketMessage(0, secondary as String, tertiary as String)
                )
            }
            // Event delivery uses the same session dispatcher, but wraps the id and event in a
            // MultiTask with selector 9.
            5 -> {
                (primary as WebSocketSession).dispatcher.dispatch(
                    MultiTask(9, secondary as String, tertiary as WebSocketEvent)
                )
            }
            6 -> {
                val raw = primary as ByteArray
                val session = tertiary as WebSocketSession
                val webSocketId = secondary as String
                // the payload is gzip-compressed text; undecodable payloads are dropped
                val uncompressed = try {
                    GZIPInputStream(ByteArrayInputStream(raw))
                        .reader(Charsets.UTF_8)
                        .buffered()
                        .use { it.readText() }
                } catch (ex: Exception) {
                    // Any failure, such as a bad gzip header or truncated data, yields null
                    // instead of throwing.
                    null
                }
                // Nothing is dispatched for a null result, so a payload that failed to decode
                // never reaches the dispatcher.
                if (uncompressed != null) {
                    val message = WebSocketMessage(1, webSocketId, uncompressed)
                    session.dispatcher.dispatch(message)
                }
            }
            7 -> {
                val config = primary as EmojiConfig
                val initHolder = secondary as io.channel.com.bumptech.glide.d_2
                val servant = tertiary as ThreadPoolExecutor
                // On any throwable, the init holder is handed the error and the executor is shut
                // down, so its threads do not linger after a failed setup.
                try {
                    val metafontCall = io.channel.com.bumptech.glide.c_2.w(config.context)
                    // A null lookup is turned into an exception so it takes the same failure path
                    // as every other error.
                    if (metafontCall == null) {
                        throw RuntimeException("EmojiCompat font provider not available on this device.")
                    }
                    val loader = metafontCall.a as androidx.emoji2.text.p_2
                    // The executor is assigned to the loader while holding the loader's lock
                    // object.
                    synchronized(loader.h) {
                        loader.w = servant
                    }
                    // Loading is started with a callback built from the init holder and the same
                    // executor.
                    metafontCall.a.a(androidx.emoji2.text.j(initHolder, servant))
                } catch (e: Throwable) {
                    initHolder.L(e)
                    servant.shutdown()
                }
            }
            8 -> {
                val batch = primary as ChannelSync
                val syncState = batch.syncState
                val dsp = secondary as ChannelSyncManager
                // runningSyncs is handled as a LinkedHashSet of orders; the finally block removes
                // this order whether the sync finished, was interrupted or threw.
                val gv = dsp.runningSyncs as LinkedHashSet<Any?>
                val channelListOrder = tertiary as ChannelListOrder
                try {
                    // onSyncDone and the done log run only when execute returns normally; an
                    // interruption skips them and is only logged.
                    batch.execute(SyncTask(dsp, channelListOrder, batch, 3))
                    dsp.onSyncDone(channelListOrder)
                    ChatLogger.debug(LogCategory.CHANNEL_SYNC, "channelSync done: $channelListOrder")
                } catch (e: V6.b_2) {
                    ChatLogger.debug(
                        LogCategory.CHANNEL_SYNC,
                        "channelSync interrupted: $channelListOrder, e: ${Log.getStackTraceString(e)}"
                    )
                } finally {
                    // Release and removal sit in finally so the sync state and the running set are
                    // cleared on every exit path.
                    dsp.release(syncState)
                    gv.remove(channelListOrder)
                }
            }
            9 -> {
                val batch = primary as ChangeLogsSync
                val sendbirdSyncRequest = secondary as ChannelListOrder
                val dsp = tertiary as ChannelSyncManager
                // changeLogSyncs is handled as a ConcurrentHashMap keyed by the request, and the
                // entry is removed in finally on every exit path.
                val gv = dsp.changeLogSyncs as ConcurrentHashMap<Any, Any>

                try {
                    batch.execute(ChannelCallbackDispatcher(12, dsp, sendbirdSyncRequest))
                    ChatLogger.debug(LogCategory.CHANNEL_SYNC, "ChannelChangeLogsSync done: $sendbirdSyncRequest")
                } catch (e: V6.b_2) {
                    // Interruptions here are logged at error level, unlike the channel syncs in
                    // kind 8, which log at debug.
                    ChatLogger.error(
                        LogCategory.CHANNEL_SYNC,
                        "ChannelChangeLogsSync interrupted: $sendbirdSyncRequest, e: $e"
                    )
                } finally {
                    gv.remove(sendbirdSyncRequest)
                }
            }
            10 -> {
                val intent = secondary as Intent
                val completion = tertiary as TaskCompletion
                val service = primary as com.google.firebase.messaging.g_2

                // The completion is given a null result in finally, even when handleIntent throws,
                // so the task never stays pending; the exception itself still propagates.
                try {
                    service.handleIntent(intent)
                } finally {
                    completion.setResult(null)
                }
            }
            11 -> {
                val ctx = secondary as Context
                val callback = tertiary as SessionCallback
                // Delegates to a static SessionManager helper, with the manager passed as its
                // first argument.
                SessionManager.b(
                    primary as SessionManager,
                    ctx,
                    callback
                )
            }
            12 -> {
                val collector = primary as PerfMetricLogger
                // Kinds 12 to 14 differ only in which metric they set. Each builds a fresh
                // PerfMetric and calls ensureMutable before writing to the builder's message, so
                // the write lands on a mutable instance. It then logs the result with the supplied
                // callback.
                val builder = PerfMetric.newBuilder()
                builder.ensureMutable()
                (builder.message as PerfMetric).setGaugeMetric(secondary as GaugeMetric)
                collector.log(builder, tertiary as MetricCallback)
            }
            13 -> {
                val collector = primary as PerfMetricLogger
                val builder = PerfMetric.newBuilder()
                builder.ensureMutable()
                (builder.message as PerfMetric).setTraceMetric(secondary as TraceMetric)
                collector.log(builder, tertiary as MetricCallback)
            }
            14 -> {
                val collector = primary as PerfMetricLogger
                val builder = PerfMetric.newBuilder()
                builder.ensureMutable()
                (builder.message as PerfMetric).setNetworkRequestMetric(secondary as NetworkRequestMetric)
                collector.log(builder, tertiary as MetricCallback)
            }
            15 -> {
                val e = primary as Map.Entry<*, *>
                val command = secondary as Command2
                val latch = tertiary as CountDownLatch
                (e.key as EventListener).onCommand(command, ReviewGate(2, latch))
            }
            16 -> {
                (primary as BiConsumer<String, CacheEntry>).accept(secondary as String, tertiary as CacheEntry)
            }

            17 -> {
                val runnable = primary as Runnable
                val group = secondary as TaskTracker
                // The Future arrives through a Ref and must be set before the finally block runs,
                // or UninitializedPropertyAccessException is thrown.
                val holder = tertiary as Ref.ObjectRef<*>
                // The future is removed once the runnable finishes, whether it returns or throws.
                try {
                    runnable.run()
                } finally {
                    // Removal holds the futures collection's lock while it reads the Future and
                    // removes it.
                    synchronized(group.futures) {
                        val future = holder.element
                            ?: throw UninitializedPropertyAccessException(
                                "lateinit property future has not been initialized"
                            )
                        group.futures.remove(future as Future<*>)
                    }
                }
            }

            18 -> {
                // Kinds 18 and 19 mirror kinds 3 and 2 for a DispatchAdapter call; a cancelled
                // call is routed to the same method as a failure, with IOException("Canceled").
                val call = (primary as DispatchAdapter).call as CancelableCall
                (secondary as uc.f_2).l(call, tertiary as Throwable)
            }
            19 -> {
                val call = (primary as DispatchAdapter).call as CancelableCall
                if (call.delegate.isCanceled()) {
                    (secondary as uc.f_2).l(call, IOException("Canceled"))
                } else {
                    (secondary as uc.f_2).g(call, tertiary as VideoPlayerHolder)
                }
            }
            else -> {
                // The final branch runs a block with secondary. If the block throws, the frames
                // saved in tertiary are appended to the exception's own stack before it is
                // rethrown.
                val t = secondary
                val block = primary as BlockAction
                try {
                    block.invoke(t)
                } catch (e: Throwable) {
                    val stack = e.stackTrace
                    val oldStack = tertiary as Array<StackTraceElement>
                    // The new stack is the exception's frames followed by the saved ones; 3 own
                    // frames and 5 saved give 8 frames in total.
                    e.stackTrace = ArrayUtils.concat(stack, oldStack) as Array<StackTraceElement>
                    throw e
                }
            }
        }
    }
}
