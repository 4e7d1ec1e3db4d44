/*
 * Holds the keyword typed for the stopped-estimates tab as Compose state. It also hands out paging
 * sources of stopped estimates from the repository. uiState is the same state as searchState under
 * a second name.
 */
package com.rendania.partners.ui.main.tab.stop

import androidx.paging.PagingSource
import com.rendania.partners.data.Estimate
import com.rendania.partners.model.SearchResult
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
    private val _searchState = mutableStateOf(SearchUiState())
    val searchState: State<SearchUiState> = _searchState

    val uiState: State<SearchUiState>
        get() = searchState

    /** A new source of the stopped estimates for the search; each Pager needs its own. */
    @Suppress("UNCHECKED_CAST")
    fun pagingSource(result: SearchResult): PagingSource<Int, Estimate> =
        stoppedEstimateRepository.getStoppedEstimates(result) as PagingSource<Int, Estimate>

    /** Searches the stopped estimates for the keyword text. */
    fun search(keyword: Any) {
        // Only string input changes the keyword, after trimming; other types leave the state
        // unchanged.
        if (keyword is String) _searchState.value = _searchState.value.copy(keyword = keyword.trim())
    }
}
