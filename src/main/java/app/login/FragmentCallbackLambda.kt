package app.login

import androidx.compose.ui.focus.FocusManager
import androidx.fragment.app.A0_2

class FragmentCallbackLambda(
    private val focusManager: FocusManager,
    private val mode: Int,
) : () -> Unit {

    override fun invoke() {
        // Each invocation passes along the focus manager captured at construction.
        A0_2.f(focusManager)
    }
}
