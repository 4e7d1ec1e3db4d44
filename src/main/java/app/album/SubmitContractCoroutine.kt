/*
 * Sends the edited contract. It emits a loading state, builds a ModifyContract from the view
 * model's dates and selection, and picks the files to upload. It then collects the upload flow
 * with SubmitStatusCollector, which reports the outcome.
 */
package app.album

import com.rendania.partners.data.Contract
import com.rendania.partners.data.ModifyContract
import com.rendania.partners.data.ModifyContractParams
import com.rendania.partners.ui.detail.contract.ContractInformationViewModel
import kotlinx.coroutines.flow.Flow

class SubmitContractCoroutine(
    private val contract: Contract?,
    private val viewModel: ContractInformationViewModel
) {
    suspend operator fun invoke() {
        viewModel.fileSelectionEvents.emit(ModifyState(isLoading = true))
        // With no contract, the number sent is 0; the three date states are converted to Long.
        val modifyContract = ModifyContract(
            contract?.contract_no ?: 0,
            viewModel.contractDateState.value.toLong(),
            viewModel.startDateState.value.toLong(),
            viewModel.expectEndDateState.value.toLong(),
            viewModel.selectedFiles.filterIsInstance<Int>()
        )
        // Only newly added files (no server file number yet) are uploaded
        val files = viewModel.attachedFilesState.value
            .filter { it.fileNo == -1 }
            .map {it.file!!}

        (viewModel.fileRepository.asFlow(ModifyContractParams(modifyContract,files)) as Flow<Result<Boolean>>)
            .collect(SubmitStatusCollector(viewModel))
    }
}
