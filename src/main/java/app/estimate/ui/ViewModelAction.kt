/*
 * Callable that runs one view-model step picked by kind: 0 turns off the isShowResultInteriorAgree
 * flag, and 1 or any other kind clears the selection.
 */
package app.estimate.ui

import com.rendania.partners.ui.main.tab.newly.NewEstimateViewModel

class ViewModelAction(
    private val viewModel: NewEstimateViewModel,
    private val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                val prev = viewModel.uiState.value
                viewModel.uiState.value = prev.copy(isShowResultInteriorAgree = false)
            }

            1 -> viewModel.clearSelection()

            else -> viewModel.clearSelection()
        }
    }
}
