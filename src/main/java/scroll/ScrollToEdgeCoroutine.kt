package scroll

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.ScrollableState
import kotlinx.coroutines.CoroutineScope
import y.S_2

/**
 * When reverseDirection is true, startToEndOffset goes to S_2.d; otherwise endToStartOffset does.
 */
internal fun ScrollToEdgeCoroutine(
    reverseDirection: Boolean,
    scrollableState: ScrollState,
    startToEndOffset: Float,
    endToStartOffset: Float,
): suspend CoroutineScope.() -> Unit = {
    if (reverseDirection) {
        // ScrollState implements ScrollableState, so this cast cannot fail.
        S_2.d(scrollableState as ScrollableState, startToEndOffset)
    } else {
        S_2.d(scrollableState as ScrollableState, endToStartOffset)
    }
}
