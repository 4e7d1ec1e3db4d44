/*
 * Holds one int argument and a target, and on run calls one of several int-taking operations
 * picked by kind, first casting target to the type that kind expects. WebSocketEventListener posts
 * kind 0 with the reconnect delay, and that call reaches onWebSocketClosed on the state's
 * connection listener.
 */
package app.runnables

import android.view.View
import app.core.DispatcherHolder
import app.dispatch.Dispatcher
import app.layout.WeightedLayout
import com.google.android.material.sidesheet.SideSheetBehavior
import io.channel.libs.youtube.player.views.WebViewYouTubePlayer
import io.channel.plugin.android.presentation.common.message.view.FullScreenPopupContentView
import io.channel.plugin.android.presentation.common.message.view.`FullScreenPopupContentView$onPageChangeCallback$1`

class DispatchRunnable2(
    val argument: Int,
    val kind: Int,
    val target: Any
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val channelState = target as ChannelState
                channelState.connectionListenerRef.get().onWebSocketClosed(channelState, argument)
            }
            1 -> ((target as DispatcherHolder).dispatcher as Dispatcher).dispatch(argument)
            2 -> (target as WeightedLayout).setWeight(argument)
            3 -> WebViewYouTubePlayer.g(target as WebViewYouTubePlayer, argument)
            4 -> `FullScreenPopupContentView$onPageChangeCallback$1`.a(target as FullScreenPopupContentView, argument)
            else -> {
                // Every kind outside 0 to 4 lands here, and the call runs only when the value read
                // through behavior.p is non-null.
                @Suppress("UNCHECKED_CAST")
                val behavior = target as SideSheetBehavior<View>
                behavior.p.get()?.let {
                    behavior.y(it, argument, false)
                }
            }
        }
    }
}
