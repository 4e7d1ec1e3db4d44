/*
 * Stores the arguments of one grid call as fields: modifier, state, slots, padding, layout and
 * scroll flags, both arrangements, the item content and three flag words. Its invoke passes them,
 * with the composer it is handed and the recomputed flags, back into the same call.
 */
package app.lambdas

import arrangement.HorizontalArrangement
import arrangement.PaddingValues
import arrangement.VerticalArrangement
import gestures.FlingBehavior
import kotlin.jvm.internal.Lambda
import modifier.Modifier
import app.derived.Composer
import runtime.updateChangedFlags

// Recomposes the grid with the arguments it was first called with.
class ContentLambda(
    @JvmField val modifier: Modifier,
    @JvmField val state: GridState,
    @JvmField val slots: GridSlotsProvider,
    @JvmField val contentPadding: PaddingValues,
    @JvmField val reverseLayout: Boolean,
    @JvmField val isVertical: Boolean,
    @JvmField val flingBehavior: FlingBehavior,
    @JvmField val userScrollEnabled: Boolean,
    @JvmField val verticalArrangement: VerticalArrangement,
    @JvmField val horizontalArrangement: HorizontalArrangement,
    @JvmField val content: (Any?) -> Unit,
    @JvmField val changed: Int,
    @JvmField val changed1: Int,
    @JvmField val defaults: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, force: Int) {
        // The lowest bit of the first changed word is set before updateChangedFlags runs, so that
        // bit is on in the replay even when the stored word had it off. The second word gets no
        // extra bit, and defaults is passed as stored.
        val changedFlags = updateChangedFlags(changed or 1)
        val changedFlags1 = updateChangedFlags(changed1)
        val horizontal = horizontalArrangement
        val itemContent = content
        // Arguments go by position, so their order must match the callee's parameter list: the
        // composer comes after the item content, and the three flag words come last.
        android.support.v4.media.session.a_2.a(
            modifier,
            state,
            slots,
            contentPadding,
            reverseLayout,
            isVertical,
            flingBehavior,
            userScrollEnabled,
            verticalArrangement,
            horizontal,
            itemContent,
            composer,
            changedFlags,
            changedFlags1,
            defaults
        )
    }
}
