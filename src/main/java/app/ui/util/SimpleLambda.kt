/*
 * Builds one-argument functions chosen by kind. Kinds 0 and 3 set a Unit-valued semantics property
 * on the receiver. Kinds 1, 2 and 4 do nothing. Any other kind calls l on a popup layout, but only
 * while it is attached to a window.
 */
package app.ui.util

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.window.PopupLayout
import kotlin.jvm.internal.Lambda

class SimpleLambda(
    arity: Int,
    val kind: Int,
) : Lambda<Unit>(arity), (Any?) -> Unit {

    override operator fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if the argument is not a
                // SemanticsPropertyReceiver.
                p1 as SemanticsPropertyReceiver
                p1.set(SemanticsProperties.s, Unit)
            }

            // frame callback that does not need the frame time
            1 -> Unit

            2 -> Unit

            3 -> {
                p1 as SemanticsPropertyReceiver
                p1.set(SemanticsProperties.r, Unit)
            }

            4 -> Unit

            else -> {
                p1 as PopupLayout
                if (p1.isAttachedToWindow) {
                    p1.l()
                }
            }
        }
    }

    /**
     * One shared instance per kind; ONE serves as the frame callback in ScrollWatchCoroutine, and
     * ZERO builds the semantics element in ComposeContentLambda.
     */
    companion object {
        val ZERO = SimpleLambda(1, 0)
        val ONE = SimpleLambda(1, 1)
        val TWO = SimpleLambda(1, 2)
        val THREE = SimpleLambda(1, 3)
        val FOUR = SimpleLambda(1, 4)
        val FIVE = SimpleLambda(1, 5)
    }
}
