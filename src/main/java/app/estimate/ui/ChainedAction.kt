/*
 * Wraps a callback so that invoking it also reloads the estimates, with the chosen constructor
 * fixing the order.
 */
package app.estimate.ui

import com.rendania.partners.ui.main.tab.newly.NewEstimateViewModel

class ChainedAction private constructor(
    private val kind: Int,
    private val action: () -> Unit,
    private val viewModel: NewEstimateViewModel
) : () -> Unit {
    /**
     * Action-first overload runs the callback and then loadEstimates; the viewModel-first overload
     * below reverses that order.
     */
    constructor(action: () -> Unit, viewModel: NewEstimateViewModel) : this(0, action, viewModel)
    constructor(viewModel: NewEstimateViewModel, action: () -> Unit) : this(1, action, viewModel)

    override fun invoke() {
        when (kind) {
            0 -> {
                action()
                viewModel.loadEstimates()
            }

            else -> {
                viewModel.loadEstimates()
                action()
            }
        }
    }
}
