package com.rendania.partners.ui.main.tab.stop

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.rendania.partners.data.StoppedEstimateRepositoryImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.ui.estimate.SearchUiState

@HiltViewModel
class StopEstimateViewModel @Inject constructor(
    private val stoppedEstimateRepository: StoppedEstimateRepositoryImpl
) : ViewModel() {
    /**
     * The search conditions start from the SearchUiState defaults and are exposed as read-only
     * Compose State.
     */
    private val _searchState = mutableStateOf(SearchUiState())
    val searchState: State<SearchUiState> = _searchState
}
