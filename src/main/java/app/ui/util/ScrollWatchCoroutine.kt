/*
 * Loops while its scope is active, waiting for one frame per pass through withFrameNanos with the
 * no-op SimpleLambda.ONE. After each frame it compares the view's stored screen position with the
 * current one and calls the popup layout's j when either coordinate changed.
 */
package app.ui.util

import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.window.PopupLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

class ScrollWatchCoroutine(private val view: PopupLayout) : suspend (CoroutineScope) -> Unit {

    @OptIn(ExperimentalComposeApi::class)
    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            w.i_2.e(coroutineContext[InfiniteAnimationPolicy])
            coroutineContext.monotonicFrameClock.withFrameNanos(SimpleLambda.ONE)

            // After each frame, checks whether the anchor view moved on screen.
            val iArr = view.e0
            val i1 = iArr[0]
            val i2 = iArr[1]
            // getLocationOnScreen overwrites the same array, so the new position becomes the
            // baseline for the next frame; stored (0, 300) against new (0, 280) triggers j.
            view.N.getLocationOnScreen(iArr)
            if (i1 != iArr[0] || i2 != iArr[1]) {
                view.j()
            }
        }
    }
}
