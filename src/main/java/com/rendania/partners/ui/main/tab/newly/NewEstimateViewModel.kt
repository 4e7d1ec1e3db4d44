package com.rendania.partners.ui.main.tab.newly

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.ErrorState2
import kotlinx.coroutines.launch
import android.content.Context
import app.estimate.ui.AcceptEffectHandler
import app.estimate.ui.AcceptState
import app.estimate.ui.EstimateCallbacks
import app.estimate.ui.Idle
import app.estimate.ui.LoadPricesCoroutine
import app.estimate.ui.RejectEstimateCoroutine
import app.estimate.ui.ViewModelAction
import com.rendania.partners.data.Estimate
import com.rendania.partners.data.Rejection
import navigation.estimateTabs
import app.estimate.ui.NewEstimateUiState
import storage.AppPreferences
import app.chat.media.MainTabUseCase
import app.chat.media.RepositoryProducer

class NewEstimateViewModel(
    private val sharedPreferenceStorage: AppPreferences,
    val recentEstimates: MainTabUseCase,
    val nearbyEstimates: MainTabUseCase,
    val estimateFilter: RepositoryProducer,
    val savedEstimates: MainTabUseCase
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
            LoadPricesCoroutine(this@NewEstimateViewModel).invoke(this)
        }
    }

    fun clearSelection() {
        // Only errorState is reset to a fresh ErrorState2; the estimates and other flags are left
        // as they are.
        viewModelState.value = viewModelState.value.copy(errorState = ErrorState2())
    }

    /** The same state as uiStateFlow, written by the result collectors. */
    val uiState = viewModelState

    val preferenceStorage: AppPreferences
        get() = sharedPreferenceStorage

    fun refresh() = loadEstimates()

    /** Accepts the estimate; the collector puts Accepted or the error into the state. */
    fun acceptEstimate(estimate: Estimate) {
        EstimateCallbacks(this, 0).invoke(estimate)
    }

    /** Rejects the estimate with the chosen reason; the collector puts Rejected or the error into the state. */
    fun rejectEstimate(estimate: Estimate, rejection: Rejection) {
        viewModelState.value = viewModelState.value.copy(isLoading = true)
        viewModelScope.launch { RejectEstimateCoroutine(this@NewEstimateViewModel, estimate, rejection).invoke(this) }
    }

    /** Agrees to the use of the partner's work as interior cases ("Y"). */
    fun agreeInteriorCase() {
        EstimateCallbacks(this, 1).invoke(true)
    }

    fun hideResultInteriorAgree() = ViewModelAction(this, 0).invoke()

    fun clearError() = ViewModelAction(this, 1).invoke()

    /**
     * Acts on an accept or reject result: an accepted estimate opens its request info and the
     * ongoing tab is selected; a rejected one reloads the list. The badge is reloaded either way.
     */
    fun handleSideEffect(sideEffect: AcceptState, context: Context, onUpdateBadge: () -> Unit, selectTab: (Int) -> Unit) {
        if (sideEffect == Idle) return
        // The screen clears the state's side effect as its key changes, so the handler gets the one it was keyed on.
        AcceptEffectHandler(viewModelState.value.copy(acceptState = sideEffect), { clearSideEffect(); onUpdateBadge() }, context,
            { tab -> selectTab(estimateTabs.indexOfFirst { it == tab }) }, this).handle()
    }

    fun clearSideEffect() {
        viewModelState.value = viewModelState.value.copy(acceptState = Idle)
    }
}
