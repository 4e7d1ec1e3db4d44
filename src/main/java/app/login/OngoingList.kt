/*
 * Holds no state of its own: keyword, filter and the paging items come from the caller, and every
 * edit or tap goes back out through a callback. The body is picked from the refresh load state and
 * the item count, checked in a fixed order.
 */
package app.login

import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.ui.estimates.EstimateScreens
import category.CategoryMenu
import com.rendania.partners.data.Estimate
import com.rendania.partners.ui.detail.DetailActivity
import component.EmptyMessage

/**
 * The ongoing estimates under their search row: the progress filter (a tap runs onHeaderClick) and
 * the keyword, each edit going to onKeywordChange. A failed load offers onRefresh; an empty list
 * shows the empty message, which runs onEmptyClick when tapped; an estimate opens its detail screen.
 */
@Composable
fun OngoingList(
    modifier: Modifier,
    keyword: String,
    pagingItems: LazyPagingItems<*>,
    filter: CategoryMenu,
    onKeywordChange: (String) -> Unit,
    onRefresh: () -> Unit,
    onHeaderClick: () -> Unit,
    onEmptyClick: () -> Unit,
) {
    // Read once during composition so the item click lambda can start DetailActivity later.
    val context = LocalContext.current
    Column(modifier) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onHeaderClick) { Text(filter.name) }
            // The field shows only the keyword passed in, so typed text appears once the caller
            // feeds it back. weight(1f) gives it the row width left after the filter button.
            OutlinedTextField(keyword, onKeywordChange, Modifier.weight(1f), singleLine = true)
        }
        // Error is checked first, so a failed refresh shows only the retry button, even when items
        // from an earlier load are still held.
        if (pagingItems.loadState.refresh is LoadState.Error) {
            TextButton(onClick = onRefresh) { Text("다시 불러오기") }
        } else if (pagingItems.loadState.refresh !is LoadState.Loading && pagingItems.itemCount == 0) {
            // While a refresh is loading, an empty list still goes to the list branch, so the
            // empty message never flashes before the first page.
            Box(Modifier.fillMaxSize().clickable(onClick = onEmptyClick)) { EmptyMessage("진행중인 의뢰건이 없습니다.") }
        } else {
            // The cast is unchecked because of erasure, so an item that is not an Estimate fails
            // only when it is read.
            @Suppress("UNCHECKED_CAST")
            EstimateScreens.EstimateList(pagingItems as LazyPagingItems<Estimate>) {
                // Only the estimate's number is passed, under the "estimate_no" extra.
                context.startActivity(Intent(context, DetailActivity::class.java).putExtra("estimate_no", it.estimate_no))
            }
        }
    }
}
