package app.effects

import com.rendania.partners.ui.main.tab.newly.NewEstimateViewModel

/** A disposal callback chosen by kind; kind 9 clears the new-estimate tab's side effect. */
class DisposeAction(private val kind: Int, private val owner: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            9 -> (owner as NewEstimateViewModel).clearSideEffect()
        }
    }
}
