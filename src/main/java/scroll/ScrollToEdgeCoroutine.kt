package scroll

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.ScrollableState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.gestures.animateScrollBy

/**
 * When reverseDirection is true, startToEndOffset goes to animateScrollBy; otherwise endToStartOffset does.
 */
internal fun ScrollToEdgeCoroutine(
    reverseDirection: Boolean,
    scrollableState: ScrollState,
    startToEndOffset: Float,
    endToStartOffset: Float,
): suspend CoroutineScope.() -> Unit = {
    if (reverseDirection) {
        // ScrollState implements ScrollableState, so this cast cannot fail.
        (scrollableState as ScrollableState).animateScrollBy(startToEndOffset)
    } else {
        (scrollableState as ScrollableState).animateScrollBy(endToStartOffset)
    }
}
