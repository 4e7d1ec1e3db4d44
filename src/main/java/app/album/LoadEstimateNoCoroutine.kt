/*
 * Reads the estimate number from saved state and loads that contract. If no number is stored,
 * nothing happens.
 */
package app.album

import com.rendania.partners.ui.detail.contract.ContractInformationViewModel

class LoadEstimateNoCoroutine(private val viewModel: ContractInformationViewModel) {
    suspend operator fun invoke() {
        val estimateNo = viewModel.savedStateHandle.get<Int>("estimate_no")
        if (estimateNo != null) {
            viewModel.loadContract(estimateNo)
        }
    }
}
