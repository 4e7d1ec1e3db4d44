/*
 * Runs one of many deferred actions chosen by an integer task id, casting the two untyped
 * constructor values to the types that branch expects. The caller packs the receiver object into
 * target and the argument into payload and hands the runnable to an executor or handler. run()
 * later performs the matching call on whatever thread executes it. A mismatched id and value pair
 * shows up only at run time, as a ClassCastException. Any id not matched by 0 through 28 falls to
 * the final branch, which delivers a value to a LazyProvider.
 */
package app.runnables

import androidx.core.os.HandlerCompat
import app.actions.ActionHolder
import app.collections.ListUtils
import app.command.ConnectionCommand
import app.channel.ChannelEventDispatcher
import app.debug.VTerminalDebugLog
import app.fonts.FontSetter
import app.guard.CloseableGuard
import app.intent.IntentDispatcher
import app.launch.SplashHolder
import app.listeners.FinishListener
import app.net.VideoPlayerHolder
import app.perf.PerfSettings
import app.player.PlayerSurfaceListener
import app.priority.TransportPriority
import app.profile.ProfileInstallTask
import app.provider.ProviderCallback
import app.provider.ProviderValue
import app.splash.SplashViewImpl
import app.state.ConnectionListener
import app.stats.MetricPair
import app.stats.PerfMetricLogger
import app.tasks.TaskCompletion
import app.transport.TransportHolder
import app.ui.callbacks.BlockAction
import app.ui.support.LayoutRow
import app.ui.support.PlayerException
import app.ui.support.PlayerLooper
import app.ui.support.VideoRendererSink
import app.units.TimeoutLock
import app.util3.LazyProvider
import app.util5.ActionItem
import app.util5.ActionQueue
import app.video.VideoTextureView
import app.ui.support.PlayerRenderer
import dns.WebSocketEvent
import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.LongSparseArray
import android.view.Surface
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import androidx.profileinstaller.ProfileInstallerInitializer
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import io.channel.libs.youtube.player.PlayerConstants
import io.channel.libs.youtube.player.YouTubePlayerBridge
import io.channel.libs.youtube.player.views.WebViewYouTubePlayer
import io.channel.plugin.android.feature.chat.view.ExpandableTextBannerView
import io.channel.plugin.android.feature.chat.view.ExpandableTextView
import io.channel.plugin.android.feature.chat.viewholder.HandlingButtonHolder
import io.channel.plugin.android.model.api.WorkflowButton
import java.util.ArrayList
import java.util.Random
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Holds a branch selector and two values whose expected types depend on it; all three are fixed at
 * construction and read again on every run().
 */
class DispatchRunnable(
    val taskId: Int,
    val target: Any?,
    val payload: Any?
): Runnable {
    override fun run() {
        val sender = target
        val listener = payload
        // Each branch casts before use, so a target or payload of the wrong type for the id fails
        // with ClassCastException inside run() rather than when the runnable is built.
        when (taskId) {
            0 -> {
                sender as ChannelState
                listener as ConnectionCommand
                // The connection listener is read from the state's reference when the task runs,
                // not when it is queued, so whichever listener is current at that moment receives
                // the command.
                val receiver = sender.listenerRef.get() as ConnectionListener
                receiver.handleCommand(sender, listener)
            }
            1 -> {
                sender as ChannelState
                val receiver = sender.listenerRef.get() as ConnectionListener
                receiver.handleEvent(sender, listener as WebSocketEvent)
            }
            2 -> {
                sender as VideoTextureView
                // The previous texture and surface are kept so they can be released only after the
                // replacements are installed on the view and handed to the renderer.
                val oldSt = sender.surfaceTexture
                val oldSurface = sender.surface
                listener as SurfaceTexture
                sender.surfaceTexture = listener
                val newSurface = Surface(listener)
                sender.surface = newSurface
                // The new Surface reaches the video output only when a listener, its host player
                // and that player's video output all exist; otherwise it is just stored on the
                // view.
                sender.listener?.let { l ->
                    (l as PlayerSurfaceListener).host.player?.let { player ->
                        player.getVideoOutput()?.let { out ->
                            (out as VideoRendererSink).setOutputSurface(newSurface)
                        }
                    }
                }
                // Release comes last, after the view and the renderer already point at the new
                // surface, so neither is left holding a released one.
                oldSt?.release()
                oldSurface?.release()
            }
            3 -> {
                sender as ActionHolder
                // A cancelled holder skips the whole update, leaving the queue's current item as
                // it was.
                if (!sender.cancelled) {
                    listener as FinishListener
                    val listList = sender.queue as ActionQueue
                    val entries = listList.history.entries as ArrayList<*>
                    // With an empty history the current item is cleared to null; otherwise it
                    // becomes the entry ListUtils.getFromEnd returns for offset 1.
                    val lastItem = if (entries.isEmpty()) {
                        null
                    } else {
                        ListUtils.getFromEnd(1, entries) as ActionItem
                    }
                    listList.setCurrent(lastItem)

                    val iterator = listList.observers.iterator()
                    if (iterator.hasNext()) {
                        androidx.fragment.app.A0_2.v(iterator.next())
                        throw NullPointerException()
                    }
                }
            }
            4 -> {
                val priority = TransportPriority.HIGHEST
                val socket = (sender as TransportHolder).transport
                // Only the concrete transport type is accepted; any other transport throws here,
                // before the latch is counted down.
                if (socket !is h3.q_2) {
                    throw IllegalArgumentException("Expected instance of TransportImpl.")
                }
                val event = socket.a.b(priority)
                h3.r.a().d.a(event, 1)
                (listener as CountDownLatch).countDown()
            }
            5 -> {
                sender as VideoPlayerHolder
                val renderer = sender.value as PlayerRenderer
                renderer.setSurface(listener as Surface)
            }
            6 -> {
                sender as VideoPlayerHolder
                val runner = sender.value as PlayerRenderer
                runner.update(listener as LayoutRow)
            }
            7 -> {
                // Cases 7 to 11 each forward one player callback value to the bridge's static
                // helper for its type: state, quality, rate, a string, or error.
                sender as YouTubePlayerBridge
                listener as PlayerConstants.PlayerState
                YouTubePlayerBridge.d(sender, listener)
            }
            8 -> {
                sender as YouTubePlayerBridge
                listener as PlayerConstants.PlaybackQuality
                YouTubePlayerBridge.e(sender, listener)
            }
            9 -> {
                sender as YouTubePlayerBridge
                listener as PlayerConstants.PlaybackRate
                YouTubePlayerBridge.b(sender, listener)
            }
            10 -> {
                sender as YouTubePlayerBridge
                listener as String
                YouTubePlayerBridge.j(sender, listener)
            }
            11 -> {
                sender as YouTubePlayerBridge
                listener as PlayerConstants.PlayerError
                YouTubePlayerBridge.f(sender, listener)
            }
            12 -> {
                sender as ProfileInstallerInitializer
                // On API 28 and later the main-looper handler comes from HandlerCompat.createAsync; older versions
                // use a plain Handler.
                val handler = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    HandlerCompat.createAsync(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }
                // maxOf(1000, 1) is 1000, so nextInt yields 0 to 999 and the install task runs
                // 5000 to 5999 ms later on the main looper; a draw of 250 posts it after 5250 ms.
                val nextInt = Random().nextInt(maxOf(1000, 1))
                handler.postDelayed(
                    ProfileInstallTask(listener as Context, 0),
                    (nextInt + 5000).toLong()
                )
            }
            13 -> {
                val messages = listener as a9.z_2
                sender as PlayerLooper
                try {
                    // waits for any current holder of the message's lock
                    synchronized(messages) {}
                    try {
                        messages.a.b(messages.c, messages.d)
                    } finally {
                        // This call in finally runs whether or not the delivery above threw.
                        messages.a(true)
                    }
                } catch (infe: PlayerException) {
                    Log.e(
                        "ExoPlayerImplInternal",
                        "Unexpected error delivering message on external thread.",
                        infe
                    )
                    throw RuntimeException(infe)
                }
            }
            14 -> {
                androidx.compose.ui.platform.D_2.a(
                    sender as AndroidComposeViewAccessibilityDelegateCompat,
                    listener as LongSparseArray<*>
                )
            }
            15 -> {
                sender as VideoPlayerHolder
                // Unlike cases 5 and 6, this holder's value is expected to be a
                // ChannelEventDispatcher, so the same holder type carries different values
                // depending on the id.
                val runner = sender.value as ChannelEventDispatcher
                runner.handle(listener as LayoutRow)
            }
            16 -> {
                sender as IntentDispatcher
                // The dispatcher instance is only cast; the handling itself is a static call with
                // the intent.
                IntentDispatcher.handle(listener as Intent)
            }
            17 -> {
                listener as TaskCompletion
                sender as com.google.firebase.messaging.k_2
                // An Exception from the sender's call completes the task as a failure instead of
                // propagating; Errors are not caught here.
                try {
                    listener.setResult(sender.g())
                } catch (exception: Exception) {
                    listener.setException(exception)
                }
            }
            18 -> {
                sender as FontSetter
                sender.onTypefaceLoaded(listener as Typeface)
            }
            19 -> {
                sender as PerfSettings
                val context = listener as Context?
                if (sender.preferences == null && context != null) {
                    sender.preferences = context.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                }
            }
            20 -> {
                listener as Runnable
                sender as CloseableGuard
                // The guard is released in finally, so it is freed even when the wrapped runnable
                // throws; that exception still propagates to the caller.
                try {
                    listener.run()
                } finally {
                    sender.release()
                }
            }
            21 -> {
                sender as WebViewYouTubePlayer
                listener as PlayerConstants.PlaybackRate
                WebViewYouTubePlayer.f(sender, listener)
            }
            22 -> {
                ExpandableTextBannerView.e(sender as ExpandableTextView, listener as ExpandableTextBannerView)
            }
            23 -> {
                HandlingButtonHolder.a(sender as HandlingButtonHolder, listener as WorkflowButton)
            }
            24 -> {
                sender as SplashHolder
                (sender.viewProvider as SplashViewImpl).getContentView().bringToFront()
            }
            25 -> {
                sender as JobInfoSchedulerService
                // Passing false tells JobScheduler that this job does not need to be rescheduled.
                sender.jobFinished(listener as JobParameters, false)
            }
            26 -> {
                sender as PerfMetricLogger
                listener as MetricPair
                // The pair supplies both arguments for the logger call.
                sender.log(listener.builder, listener.state)
            }
            27 -> {
                (sender as BlockAction).invoke(listener)
            }
            28 -> {
                sender as TimeoutLock
                listener as AtomicBoolean
                // The flag records a timeout. compareAndSet sets it to true only when it was false
                // and the latch still had a count, and it never turns true back to false. With
                // count 1 the flag becomes true and the latch drops to 0. With count 0 the flag
                // stays false.
                val latch = sender.latch
                VTerminalDebugLog.trace("++ TimeoutLock::Timeout( count=" + latch.count.toString() + ")")
                // The lock is marked as not held before the latch is counted down.
                sender.locked.set(false)
                listener.compareAndSet(false, latch.count > 0L)
                latch.countDown()
            }
            else -> {
                sender as LazyProvider
                listener as ProviderValue
                var transitionTask: ProviderCallback? = null
                // The UNSET check runs before the lock is taken; a call made after a value is
                // already set throws IllegalStateException.
                if (sender.value !== LazyProvider.UNSET) {
                    throw IllegalStateException(
                        "provide() can be called only once."
                    )
                }
                // The handler and the value are swapped under the sender's monitor, and the
                // handler field is cleared so the provider no longer holds it.
                synchronized(sender) {
                    transitionTask = sender.handler
                    sender.handler = null
                    sender.value = listener
                }
                // The callback runs after the lock is released. The handler must have been set,
                // because a null one makes the !! throw NullPointerException.
                transitionTask!!.onProvided(listener)
            }
        }
    }
}
