/*
 * Builds the modifier chain for a scrolling container driven by a ScrollState: scroll semantics,
 * clipping along the scroll orientation, the platform default overscroll effect, drag and fling
 * input through scrollable, and the scrolling layout element. Modifiers apply in chain order, from
 * semantics first to the layout element last. The scrollable shares the state's internal
 * interaction source.
 */
package scroll

import accessibility.ScrollSemantics
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.ScrollingLayoutElement
import androidx.compose.foundation.clipScrollableContainer
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.LayoutDirection

/**
 * isVertical is fixed to true, so orientation is always Vertical, the RTL flag is always false,
 * and reverseDirection reduces to !reverseScrolling; for example, reverseScrolling = false gives
 * flag2 = true. The coroutine scope comes from rememberCoroutineScope, so it is tied to this
 * composition and is handed to ScrollSemantics.
 */
@OptIn(ExperimentalFoundationApi::class)
internal fun ScrollingModifierLambda(
    reverseScrolling: Boolean,
    state: ScrollState,
    isScrollable: Boolean,
    flingBehavior: FlingBehavior,
): @Composable Modifier.() -> Modifier = {
    val isVertical = true
    val overscrollEffect = ScrollableDefaults.overscrollEffect()
    val coroutineScope = rememberCoroutineScope()

    val semantics = Modifier.semantics(
        mergeDescendants = false,
        properties = ScrollSemantics(reverseScrolling, isVertical, isScrollable, state, coroutineScope),
    )

    val orientation =
        if (isVertical) Orientation.Vertical else Orientation.Horizontal
    val consumeLocalLayoutDirection = LocalLayoutDirection.current
    // horizontal scrolling in RTL runs the other way
    val flag = (consumeLocalLayoutDirection == LayoutDirection.Rtl && orientation != Orientation.Vertical)
    val flag2 = ((reverseScrolling && flag) || (!reverseScrolling && !flag))

    val scrolling = Modifier.scrollable(
        state = state,
        orientation = orientation,
        overscrollEffect = overscrollEffect,
        enabled = isScrollable,
        reverseDirection = flag2,
        flingBehavior = flingBehavior,
        interactionSource = state.internalInteractionSource,
    )

    val layoutElement = ScrollingLayoutElement(state, reverseScrolling, isVertical)

    semantics.clipScrollableContainer(orientation)
        .then(overscrollEffect.effectModifier)
        .then(scrolling)
        .then(layoutElement)
}
