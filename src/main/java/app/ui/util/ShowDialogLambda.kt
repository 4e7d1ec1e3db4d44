/*
 * A one-argument callback over a dialog wrapper that ignores its argument. Kind 0 shows the dialog
 * and returns a ChannelState built from 3 and the owner. Any other kind calls owner.a only when
 * owner.d.a is true, and returns Unit.
 */
package app.ui.util

import androidx.compose.ui.window.DialogWrapper
import app.state.cache.ChannelState
import kotlin.jvm.internal.Lambda

class ShowDialogLambda(
    val owner: DialogWrapper,
    val kind: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

    override operator fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                owner.show()
                ChannelState(3, owner)
            }

            else -> {
                if (owner.d.a) {
                    owner.a.invoke()
                }
                Unit
            }
        }
    }
}
