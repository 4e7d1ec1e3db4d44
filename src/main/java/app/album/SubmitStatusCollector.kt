/*
 * Handles the submit result. On success it clears the cache, reports success, and reloads the
 * contract by its saved estimate number. On failure it reports the exception message.
 */
package app.album

import app.util2.AppUtils
import com.rendania.partners.ui.detail.contract.ContractInformationViewModel
import kotlinx.coroutines.flow.FlowCollector

class SubmitStatusCollector(
    private val viewModel: ContractInformationViewModel
) : FlowCollector<Result<Boolean>> {
    override suspend fun emit(value: Result<Boolean>) {
        // Any success takes this branch, whether the returned Boolean is true or false.
        if (value.getOrNull() != null) {
            AppUtils.clearCacheDir()
            viewModel.fileSelectionEvents.emit(
                ModifyState(success = true)
            )

            // The reload is skipped when no estimate number is stored.
            val estimateNo = viewModel.savedStateHandle.get<Int>("estimate_no")
            if (estimateNo != null) {
                viewModel.loadContract(estimateNo)
            }
        }
        // A failure with no exception message reports an empty error string.
        value.exceptionOrNull()?.let { error ->
            viewModel.fileSelectionEvents.emit(
                ModifyState(
                    success = false,
                    error = error.message ?: ""
                )
            )
        }
    }
}
