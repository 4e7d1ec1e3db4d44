/*
 * Renders paged ListItem rows into a LazyListScope. A DateRange row becomes a date label built
 * from its start, and an EstimateItem row becomes an estimate card. Each card gets the keyword,
 * the selection flag and the callbacks passed in, with a null channelUrl replaced by an empty
 * string. Other row types draw nothing but still get the trailing spacer.
 */
package app.ui.estimate

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.estimate.ui2.DateText
import app.estimate.ui2.EstimateScreen

class EstimateListContent(val items: LazyPagingItems<ListItem>, val keyword: String?, val isSelectable: Boolean, val onAction: Function2<Any?, Any?, Unit>, val onCall: () -> Unit, val onMemo: () -> Unit, val onDetail: () -> Unit) : Function1<LazyListScope, Unit> {
    override operator fun invoke(scope: LazyListScope): Unit {
        val items = items
        val keyword = keyword
        val isSelectable = isSelectable
        val onAction = onAction
        val onCall = onCall
        val onMemo = onMemo
        val onDetail = onDetail
        scope.items(items.itemCount) { idx ->
            val it = items[idx] ?: return@items
            when (it) {
                is DateRange -> DateText(it.start)
                is EstimateItem -> {
                    EstimateScreen(
                        it.estimate,
                        it.estimate.channelUrl ?: "",
                        keyword,
                        isSelectable,
                        onAction,
                        onCall,
                        onMemo,
                        onDetail
                    )
                }
                else -> {}
            }
            // Runs for every non-null row, so each row is followed by 10dp of bottom space.
            Spacer(Modifier.padding(bottom = 10.dp))
        }
    }
}
