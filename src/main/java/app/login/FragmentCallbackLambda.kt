/*
 * Wraps a focus manager as a no-argument callback that clears the current focus each time it is
 * invoked.
 */
package app.login

import androidx.compose.ui.focus.FocusManager

class FragmentCallbackLambda(
    private val focusManager: FocusManager,
    private val mode: Int,
) : () -> Unit {

    override fun invoke() {
        focusManager.clearFocus()
    }
}
