/*
 * Shows the ongoing tab by stacking the search row over a paged estimate list, both fed by one
 * view model. The search state is collected from a flow and the rest is read from uiState. A
 * finished exchange arrives as the isExchange flag, which an effect turns into a toast, a
 * clearExchange call and a list refresh.
 */
package app.ui.estimate

import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import app.estimate.ui2.EstimateList
import app.ui.common.SearchHeader
import com.rendania.partners.data.Estimate
import com.rendania.partners.ui.main.tab.ongoing.OngoingViewModel
import kotlinx.coroutines.flow.Flow

/**
 * The ongoing tab: the search row with the progress filter and the ongoing estimates, each with
 * call, SMS, chat, memo and exchange. A detail screen that ends with the estimate stopped or
 * completed switches to that tab (selectTab 3 or 2).
 */
@Composable
fun OngoingEstimateScreen(modifier: Modifier, selectTab: (Int) -> Unit, viewModel: OngoingViewModel = hiltViewModel()) {
    val context = LocalContext.current
    val search = viewModel.searchState.collectAsState().value
    val state = viewModel.uiState.value
    // The cast is unchecked, so an element type other than Estimate shows up only later, as a
    // ClassCastException where items are read.
    @Suppress("UNCHECKED_CAST")
    val estimates = (state.ongoingUiModel as Flow<PagingData<Estimate>>).collectAsLazyPagingItems()

    // Keyed on the flag, so it runs on each change of isExchange, and the body acts only when the
    // flag is true.
    LaunchedEffect(state.isExchange) {
        if (state.isExchange) {
            Toast.makeText(context, "교체 요청이 완료되었습니다.", Toast.LENGTH_SHORT).show()
            viewModel.clearExchange()
            estimates.refresh()
        }
    }

    Column(modifier) {
        // it is either the keyword String or the chosen CategoryMenu, passed on unchanged.
        SearchHeader(search, true) { viewModel.onSearchResult(it) }
        // The stopped and completed callbacks refresh this list before switching tab, so it
        // reloads from its source before the other tab is shown.
        EstimateList(
            Modifier.fillMaxSize().padding(horizontal = 20.dp),
            state.mmsMessage,
            estimates,
            state.useActualMeasure,
            onExchange = { estimate, reason -> viewModel.exchangeEstimate(estimate, reason) },
            onRefresh = { estimates.refresh() },
            onStopped = {
                estimates.refresh()
                selectTab(3)
            },
            onCompleted = {
                estimates.refresh()
                selectTab(2)
            },
        )
    }
}
