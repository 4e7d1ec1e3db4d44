/*
 * Loads one estimate, chosen by the "estimate_no" navigation argument, into a nullable Compose
 * state when the view model is created.
 */
package com.rendania.partners.ui.main.tab.newly

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendania.partners.data.Estimate
import kotlinx.coroutines.launch
import app.chat.media.RepositoryProducer

class WantedStyleViewModel(
    savedStateHandle: SavedStateHandle,
    private val repository: RepositoryProducer
) : ViewModel() {

    private val viewModelState = mutableStateOf<Estimate?>(null)
    val uiStateFlow = viewModelState

    init {
        viewModelScope.launch {
            // Each emission replaces the state; a failed result sets it back to null, and a
            // missing argument is passed on as null.
            repository.flow(savedStateHandle.get<Int>("estimate_no")).collect { estimate ->
                viewModelState.value = estimate.getOrNull() as Estimate?
            }
        }
    }
}
