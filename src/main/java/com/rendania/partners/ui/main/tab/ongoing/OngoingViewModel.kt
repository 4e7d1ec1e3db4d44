package com.rendania.partners.ui.main.tab.ongoing

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import category.CategoryMenuModel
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
    private val repositoryUseCase: RepositoryUseCase
) : ViewModel() {

    private val _searchState = MutableStateFlow(SearchUiState())
    val searchState: StateFlow<SearchUiState> = _searchState

    private val _uiState = mutableStateOf(OngoingUiState(false, "", false, false, emptyFlow()))
    val uiState: State<OngoingUiState> = _uiState

    init {
        // Re-run the search whenever the search conditions change
        viewModelScope.launch {
            // A StateFlow hands its current value to a new collector at once, so a search with the
            // default conditions runs on creation. An update equal to the current conditions
            // triggers no new search.
            _searchState.collect { search(it.keyword, it.categoryMenu) }
        }
    }

    fun search(keyword: String, categoryMenu: CategoryMenuModel) {
        _uiState.value = _uiState.value.copy(isLoading = true)
        // This snapshot already has isLoading true. The final copy below builds on it, so every
        // other field stays as it was.
        val state = _uiState.value
        val estimates = Pager(PagingConfig(pageSize = 20)) {
            ongoingRepository.getOngoingCheckList(keyword, categoryMenu)
        }.flow.cachedIn(viewModelScope)
        _uiState.value = state.copy(isLoading = false, estimates = estimates)
    }

    fun onSearchResult(result: Any) {
        // Only a CategoryMenuModel or a String changes the conditions. Any other result is
        // ignored.
        if (result is CategoryMenuModel) {
            _searchState.value = _searchState.value.copy(categoryMenu = result)
        } else if (result is String) {
            _searchState.value = _searchState.value.copy(
                keyword = if (result.isBlank()) result.trim() else result
            )
        }
    }
}
