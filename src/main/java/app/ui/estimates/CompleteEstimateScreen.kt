/*
 * Builds a Pager for the completed estimates from the current keyword and shows a spinner, an
 * empty message or a list of cards, chosen by the refresh load state and the item count. Only the
 * keyword String reaches model.search, since the category filter is off. Tapping a card starts
 * DetailActivity with the estimate_no extra, and its button sends a review request in a coroutine
 * and toasts the outcome.
 */
package app.ui.estimates

import android.content.Intent
import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.compose.collectAsLazyPagingItems
import app.chat.DateUtils
import app.ui.common.SearchHeader
import com.rendania.partners.R
import com.rendania.partners.data.Estimate
import com.rendania.partners.model.SearchResult
import com.rendania.partners.ui.detail.DetailActivity
import com.rendania.partners.ui.main.tab.complete.CompleteEstimateViewModel
import component.EmptyMessage
import component.ShowLoading
import estimate.EstimateButtonContent
import kotlinx.coroutines.launch

/**
 * The completed tab: the keyword search and the completed estimates, 20 a page. A card opens the
 * estimate's detail; "후기 요청" asks the customer for a review.
 */
@Composable
fun CompleteEstimateScreen(modifier: Modifier, model: CompleteEstimateViewModel = hiltViewModel()) {
    val context = LocalContext.current
    // Tied to the composition, so a review request still running when the screen leaves is
    // cancelled and shows no toast.
    val scope = rememberCoroutineScope()
    val state = model.uiStateFlow.value
    // A new Pager is built only when state.keyword changes; cachedIn keeps loaded pages in
    // viewModelScope so collecting the same flow again does not restart from the first page.
    val estimates = remember(state.keyword) {
        // The factory is called for each new PagingSource, such as on refresh, and always uses the
        // keyword captured when this remember block ran.
        Pager(PagingConfig(pageSize = 20)) { model.repository.getCompletedEstimates(SearchResult(keyword = state.keyword)) }
            .flow
            .cachedIn(model.viewModelScope)
    }.collectAsLazyPagingItems()

    Column(modifier) {
        SearchHeader(state, false) { model.search(it) }
        when {
            // Loading is checked first, so a refresh shows the spinner even while old items exist;
            // a refresh that ends with zero items, whether loaded or failed, shows the empty
            // message.
            estimates.loadState.refresh == LoadState.Loading -> ShowLoading()
            estimates.itemCount == 0 -> EmptyMessage("완료된 의뢰건이 없습니다.")
            else -> LazyColumn(
                Modifier.padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Reading estimates[index] also tells paging which item is on screen so it can
                // load the next page; a null slot draws nothing.
                items(estimates.itemCount) { index ->
                    val estimate = estimates[index] ?: return@items
                    CompletedEstimateCard(
                        estimate,
                        onOpen = {
                            context.startActivity(Intent(context, DetailActivity::class.java).putExtra("estimate_no", estimate.estimate_no))
                        },
                        onRequestReview = {
                            scope.launch {
                                // sent is true only for a success holding true; a failure, a null
                                // or a false value gives the failure toast.
                                val sent = model.estimateStore.safeCall(estimate.estimate_no).getOrNull() == true
                                Toast.makeText(
                                    context,
                                    if (sent) "후기 요청을 보냈습니다." else "후기 요청에 실패했습니다.",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    )
                }
            }
        }
    }
}

@Composable
private fun CompletedEstimateCard(estimate: Estimate, onOpen: () -> Unit, onRequestReview: () -> Unit) {
    // The whole card is clickable; the inner Button handles its own clicks, so pressing it
    // requests a review without opening the detail.
    Surface(
        modifier = Modifier.fillMaxWidth().clickable { onOpen() },
        shape = RoundedCornerShape(12.dp),
        border = BorderStroke(1.dp, colorResource(R.color.border_gray)),
        color = colorResource(R.color.white),
    ) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text("${estimate.writer} 고객님", color = colorResource(R.color.text_main), fontSize = 16.sp)
            // A null address becomes an empty line that still takes its spacing.
            Text(estimate.address.orEmpty(), color = colorResource(R.color.text_sub), fontSize = 14.sp)
            // The pattern gives a four-digit year, month and day joined by dots.
            Text(DateUtils.formatDate(estimate.update_date, "yyyy.MM.dd"), color = colorResource(R.color.text_light), fontSize = 13.sp)
            Button(
                onClick = onRequestReview,
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.button_primary)),
                content = EstimateButtonContent.button
            )
        }
    }
}
