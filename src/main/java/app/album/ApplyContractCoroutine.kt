/*
 * Copies a loaded contract's three dates and its attached files into the view model's state,
 * replacing what was there. A null contract changes nothing. Unlike the other steps here, it runs
 * without suspending.
 */
package app.album

import app.util2.AppUtils
import com.rendania.partners.data.Contract
import com.rendania.partners.data.ContractFile
import com.rendania.partners.ui.detail.contract.ContractInformationViewModel

class ApplyContractCoroutine(
    private val contract: Contract?,
    private val viewModel: ContractInformationViewModel,
) {
    operator fun invoke() {
        contract?.let {
            viewModel.contractDateState.value = it.contract_date
            viewModel.startDateState.value = it.start_date
            viewModel.expectEndDateState.value = it.expect_end_date

            // The selection is cleared before the list is replaced, so earlier selections don't
            // carry over to the new list.
            viewModel.selectedFiles.clear()
            // A missing attachment list becomes an empty one, so the shown list is still replaced.
            val attached_files = it.attached_files
                ?.map { file ->
                    ContractFile(
                        file.file_no.toInt(),
                        file.file_name_org,
                        file.file_type,
                        file.download_url,
                        file.thumbnail_url
                    )
                }
                ?: emptyList()

            viewModel.attachedFilesState.value = attached_files
            // The cache directory is emptied only after the new state is in place.
            AppUtils.clearCacheDir()
        }
    }
}
