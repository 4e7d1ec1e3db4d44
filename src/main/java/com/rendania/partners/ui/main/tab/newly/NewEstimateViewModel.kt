package com.rendania.partners.ui.main.tab.newly

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.ErrorState2
import kotlinx.coroutines.launch
import app.estimate.ui.Idle
import app.estimate.ui.NewEstimateUiState
import storage.AppPreferences
import usecase.MainTabUseCase
import app.chat.media.RepositoryProducer

class NewEstimateViewModel(
    private val sharedPreferenceStorage: AppPreferences,
    private val recentEstimates: MainTabUseCase,
    private val nearbyEstimates: MainTabUseCase,
    private val estimateFilter: RepositoryProducer,
    private val savedEstimates: MainTabUseCase
) : ViewModel() {

    private val viewModelState = mutableStateOf(
        NewEstimateUiState(
            isLoading = false,
            errorState = ErrorState2(),
            acceptState = Idle,
            isShowInteriorCaseAgree = false,
            isShowResultInteriorAgree = false,
            expireHour = 4,
            newEstimates = listOf()
        )
    )

    val uiStateFlow = viewModelState

    fun loadEstimates() {
        // Set before launching so the loading state shows before the coroutine runs.
        viewModelState.value = viewModelState.value.copy(isLoading = true)
        viewModelScope.launch {
            // Each emission clears isLoading and replaces newEstimates; if the flow completes
            // without emitting, isLoading stays true.
            recentEstimates.fetch(Unit).collect { result ->
                viewModelState.value = viewModelState.value.copy(isLoading = false, newEstimates = result)
            }
        }
    }

    fun clearSelection() {
        // Only errorState is reset to a fresh ErrorState2; the estimates and other flags are left
        // as they are.
        viewModelState.value = viewModelState.value.copy(errorState = ErrorState2())
    }
}
