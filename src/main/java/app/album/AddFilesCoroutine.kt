/*
 * Appends a batch of files to the attached-file list, refusing the whole batch if the size check
 * fails and keeping at most the first 20 entries.
 */
package app.album

import com.rendania.partners.data.ContractFile
import com.rendania.partners.ui.detail.contract.ContractInformationViewModel

class AddFilesCoroutine(
    private val viewModel: ContractInformationViewModel,
    private val newFiles: List<ContractFile>,
) {
    suspend operator fun invoke() {
        val filesState = viewModel.attachedFilesState
        // A failed check leaves the list untouched, so no file of the batch is added.
        if (viewModel.exceedsFileSizeLimit(newFiles)) {
            viewModel.messageEvents.emit("제한 용량을 초과하였습니다.")
            return
        }

        val mutableList = filesState.value.toMutableList()
        mutableList += newFiles
        var list = mutableList.toList()
        // At most 20 files are kept
        if (list.size > 20) {
            viewModel.messageEvents.emit("파일은 최대 20개 선택 가능합니다.")
            list = list.take(20)
        }
        filesState.value = list
    }
}
