/*
 * Appends one file to the view model's attached-file list, refusing it with a message if the size
 * check fails, then keeping at most 20 entries.
 */
package app.album

import com.rendania.partners.data.ContractFile
import com.rendania.partners.ui.detail.contract.ContractInformationViewModel

class AddFileCoroutine(
    private val file: ContractFile,
    private val viewModel: ContractInformationViewModel,
) {
    suspend operator fun invoke() {
        val filesState = viewModel.attachedFilesState
        if (viewModel.exceedsFileSizeLimit(file)) {
            viewModel.messageEvents.emit("제한 용량을 초과하였습니다.")
            return
        }
        // The new file goes last, so 20 existing files plus this one gives 21, which shows the
        // message and drops the new file.
        val mutableList = filesState.value.toMutableList()
        mutableList += file
        var list = mutableList.toList()
        // At most 20 files are kept
        if (list.size > 20) {
            viewModel.messageEvents.emit("파일은 최대 20개 선택 가능합니다.")
            list = list.take(20)
        }
        filesState.value = list
    }
}
