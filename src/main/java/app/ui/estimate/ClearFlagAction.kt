/*
 * Sets the shared Boolean state to false when invoked; every kind value, including unknown ones,
 * takes the same path.
 */
package app.ui.estimate

import androidx.compose.runtime.MutableState

class ClearFlagAction(val state: MutableState<Boolean>, val kind: Int) : Function0<Unit> {
    override operator fun invoke(): Unit {
        when (kind) {
            0 -> { state.value = false }
            1 -> { state.value = false }
            2 -> { state.value = false }
            else -> { state.value = false }
        }
    }
}
