/*
 * Holds the memo screen's Compose state: a counter, a UI state, the memo text and the dialog flag
 * that MemoActivity's back handling reads and sets.
 */
package com.rendania.partners.ui.detail.memo

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.media.RepositoryProducer
import kotlinx.coroutines.launch
import app.memo.MemoUiState

class MemoViewModel(
    savedStateHandle: SavedStateHandle,
    val repository: RepositoryProducer
) : ViewModel() {

    val counter = mutableStateOf(0)
    val uiState = mutableStateOf(MemoUiState(null, 7, null, false))
    val memoText = mutableStateOf<String>("")
    val showDialog = mutableStateOf<Boolean>(false)

    init {
        initialize(savedStateHandle)
    }
    private fun initialize(savedStateHandle: SavedStateHandle) {

        // The reset runs in viewModelScope, so it is cancelled if the ViewModel is cleared before
        // it runs.
        viewModelScope.launch {

            counter.value = 0
        }
    }
}
