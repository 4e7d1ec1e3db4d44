/*
 * Keeps the completed-estimate search keyword in a Compose state and exposes the repository for
 * the screen to query.
 */
package com.rendania.partners.ui.main.tab.complete

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.rendania.partners.data.CompletedEstimateRepositoryImpl
import app.ui.estimate.SearchUiState
import app.chat.media.RepositoryUseCase

class CompleteEstimateViewModel(
    private val completedEstimateRepository: CompletedEstimateRepositoryImpl,
    val estimateStore: RepositoryUseCase
) : ViewModel() {

    private val viewModelState = mutableStateOf(SearchUiState())

    val uiStateFlow = viewModelState

    val repository: CompletedEstimateRepositoryImpl
        get() = completedEstimateRepository

    /** Searches the completed estimates for the keyword text. */
    fun search(keyword: Any) {
        // Input that is not a String is ignored; a String is stored trimmed, so "  sofa " becomes
        // "sofa" and blank text becomes empty.
        if (keyword is String) viewModelState.value = viewModelState.value.copy(keyword = keyword.trim())
    }
}
