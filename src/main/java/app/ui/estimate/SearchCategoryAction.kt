/*
 * Runs a view model search with the captured keyword and category menu; every kind value, known or
 * not, triggers the identical call.
 */
package app.ui.estimate

import com.rendania.partners.ui.main.tab.ongoing.OngoingViewModel

class SearchCategoryAction(val viewModel: OngoingViewModel, val searchState: SearchUiState, val kind: Int) : Function0<Unit> {
    override operator fun invoke(): Unit {
        when (kind) {
            0 -> { viewModel.search(searchState.keyword, searchState.categoryMenu)
            }
            else -> { viewModel.search(searchState.keyword, searchState.categoryMenu) }
        }
    }
}
