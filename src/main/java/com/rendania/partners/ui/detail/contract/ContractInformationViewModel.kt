/*
 * Loads one contract for the editing screen and keeps its three dates and its attached file list
 * as Compose state, so the screen can edit them and ask whether anything differs from the loaded
 * contract. Loading starts from init when the saved state holds "estimate_no". Progress reaches
 * the UI through loadingState as a loading flag followed by the contract. The companion check adds
 * up the sizes of newly added files against a 10 MB cap before more are attached.
 */
package com.rendania.partners.ui.detail.contract

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendania.partners.data.Contract
import com.rendania.partners.data.ContractFile
import app.album.ContractState
import app.album.ModifyState
import dagger.hilt.android.lifecycle.HiltViewModel
import app.chat.media.ContractUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ContractInformationViewModel @Inject constructor(
    val savedStateHandle: SavedStateHandle,
    private val contractRepository: ContractUseCase,
    val fileRepository: ContractUseCase
) : ViewModel() {

    val fileSelectionEvents = MutableSharedFlow<ModifyState>()
    val fileSelections = fileSelectionEvents.asSharedFlow()
    val loadingEvents = MutableSharedFlow<ContractState>()
    val loadingState = loadingEvents.asSharedFlow()

    val contractDateState = mutableStateOf(0L)
    val startDateState = mutableStateOf(0L)
    val expectEndDateState = mutableStateOf(0L)

    val selectedFiles = mutableListOf<Any>()  // 반드시 타입 체크해서 처리
    val attachedFilesState = mutableStateOf<List<ContractFile>>(emptyList())
    private val contractInformationEvents = MutableSharedFlow<String>()
    val messages = contractInformationEvents.asSharedFlow()
    val messageEvents get() = contractInformationEvents
    fun exceedsFileSizeLimit(files: Any?) = exceedsFileSizeLimit(this, files)

    init {
        viewModelScope.launch {
            val no = savedStateHandle.get<Int>("estimate_no")
            if (no != null) {
                loadContract(no)
            }
        }
    }

    /**
     * Suspends until the repository flow completes. Only results holding a Contract update the
     * dates and end loading, so if none arrives the screen stays in the loading state.
     */
    suspend fun loadContract(contractNo: Int) {
        loadingEvents.emit(ContractState(isLoading = true))
        contractRepository.asFlow(contractNo)
            .collect {
                (it.getOrNull() as? Contract)?.let {
                    contractDateState.value = it.contract_date
                    startDateState.value = it.start_date
                    expectEndDateState.value = it.expect_end_date
                    loadingEvents.emit(ContractState(isLoading = false, contract = it))
                }
            }
    }

    /**
     * Compares against the loaded contract. Any date difference counts, but files are compared by
     * count only, so swapping one file for another reports no change. A contract with null
     * attached_files always reports a change.
     */
    fun hasChanges(contract: Contract): Boolean {
        val contractDateChanged = contractDateState.value != contract.contract_date
        val startDateChanged = startDateState.value != contract.start_date
        val endDateChanged = expectEndDateState.value != contract.expect_end_date
        val attachedFilesChanged =
            contract.attached_files?.let { it.size != attachedFilesState.value.size } ?: true
        return contractDateChanged || startDateChanged || endDateChanged || attachedFilesChanged
    }

    companion object {
        @JvmStatic
        fun exceedsFileSizeLimit(
            contractInformationViewModel: ContractInformationViewModel,
            files: Any?
        ): Boolean {
            // Starts from a copy, so the candidate files are never written into attachedFilesState
            // here.
            val listOfFiles = contractInformationViewModel.attachedFilesState.value.toMutableList()
            when (files) {
                is ContractFile -> listOfFiles.add(files)
                else -> listOfFiles.addAll((files as? List<ContractFile>) ?: emptyList())
            }
            // 새로 추가된 파일(fileNo == -1)의 크기만 합산
            val totalSize = listOfFiles.sumOf {
                if (it.fileNo == -1)
                    (it.file?.length() ?: 0L)
                else
                    0L
            }
            val maxSize = 10 * 1024 * 1024 // 10MB 이내
            // The comparison is strictly greater. For example, two new 6 MB files total 12,582,912
            // bytes, which is above 10,485,760, so the result is true. Files totalling exactly 10
            // MB still pass.
            return maxSize < totalSize
        }
    }
}
