/*
 * Keeps the search conditions and the paged list of ongoing estimates for the ongoing tab. Search
 * input reaches onSearchResult, which updates _searchState. A collector started in init turns each
 * new state into a call to search. search builds a new Pager over the repository and stores its
 * flow in _uiState. The same UI state also carries the SMS template, the badge setting and the
 * exchange flag, which exchangeEstimate sets through FetchEstimatesCoroutine and clearExchange
 * resets.
 */
package com.rendania.partners.ui.main.tab.ongoing

import app.di.AppLifecycleTracker
import app.dialog.ExchangeReason
import app.ui.estimate.FetchEstimatesCoroutine
import com.rendania.partners.data.Estimate
import com.rendania.partners.db.PartnersDBApiHelper
import com.rendania.partners.model.SearchResult
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import category.CategoryMenu
import com.rendania.partners.data.OngoingRepositoryImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import app.chat.media.RepositoryUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import app.ui.estimate.OngoingUiState
import app.ui.estimate.SearchUiState

@HiltViewModel
class OngoingViewModel @Inject constructor(
    private val ongoingRepository: OngoingRepositoryImpl,
    val repositoryUseCase: RepositoryUseCase
) : ViewModel() {

    /**
     * MutableStateFlow skips a value equal to the current one, so sending the same conditions
     * again does not start a new search; refresh() does that instead.
     */
    private val _searchState = MutableStateFlow(SearchUiState())
    val searchState: StateFlow<SearchUiState> = _searchState

    /**
     * A single Compose state holds the refresh flag, the SMS text, the exchange and badge flags,
     * and the current paging flow. It starts with an empty flow until the first search replaces
     * it.
     */
    val _uiState = mutableStateOf(OngoingUiState(false, "", false, false, emptyFlow<Any>()))
    val uiState: State<OngoingUiState> = _uiState

    init {
        // Re-run the search whenever the search conditions change
        viewModelScope.launch {
            // A StateFlow never completes, so this collector runs until viewModelScope is
            // cancelled.
            _searchState.collect { search(it.keyword, it.categoryMenu) }
        }
    }

    fun search(keyword: String, categoryMenu: CategoryMenu) {
        _uiState.value = _uiState.value.copy(isRefresh = true)
        val state = _uiState.value
        // The factory lambda runs again whenever the paging source is invalidated, so each refresh
        // gets a new source built with the same keyword and category. Pages hold 20 items.
        val estimates = Pager(PagingConfig(pageSize = 20)) {
            ongoingRepository.getOngoingEstimates(SearchResult(categoryMenu.id, keyword))
        }.flow.cachedIn(viewModelScope)
        _uiState.value = state.copy(isRefresh = false, ongoingUiModel = estimates)
    }

    fun onSearchResult(result: Any) {
        // Any other result type is ignored. A string is trimmed before it is stored, so "  tile "
        // becomes "tile".
        if (result is CategoryMenu) {
            _searchState.value = _searchState.value.copy(categoryMenu = result)
        } else if (result is String) {
            _searchState.value = _searchState.value.copy(
                keyword = result.trim()
            )
        }
    }

    init {
        // The SMS template and the remote setting that shows the measurable-site badge.
        _uiState.value = _uiState.value.copy(
            mmsMessage = PartnersDBApiHelper.getProperties("sms_message", "").orEmpty(),
            useActualMeasure = AppLifecycleTracker.useActualMeasure
        )
    }

    /** Reloads the list with the current conditions. */
    fun refresh() {
        search(_searchState.value.keyword, _searchState.value.categoryMenu)
    }

    /** Asks for the estimate to be exchanged; a success sets isExchange. */
    fun exchangeEstimate(estimate: Estimate, reason: ExchangeReason) {
        viewModelScope.launch { FetchEstimatesCoroutine(this@OngoingViewModel, estimate.estimate_no, reason).invoke() }
    }

    fun clearExchange() {
        // Resetting the flag lets the UI react again to the next successful exchange.
        _uiState.value = _uiState.value.copy(isExchange = false)
    }
}
