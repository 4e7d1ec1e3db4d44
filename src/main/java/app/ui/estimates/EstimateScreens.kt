/*
 * Renders a searchable, paged list of estimates as Compose UI, and offers lenient Gson parsing
 * helpers. StopEstimateScreen reads the view model's search state and builds a Pager over the view
 * model's paging source for the current keyword. It passes the collected items to EstimateList,
 * which shows a loading indicator, an empty message or a LazyColumn of EstimateItem cards. Tapping
 * a card launches DetailActivity with the estimate number, and onRestore runs when that activity
 * returns. parseString wraps parseReader and adds a check that the whole document was read.
 */
package app.ui.estimates

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.activity.result.contract.ActivityResultContracts
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import android.content.Intent
import component.EmptyMessage
import component.ShowLoading
import app.ui.common.SearchHeader
import com.google.gson.JsonElement
import com.google.gson.JsonIOException
import com.google.gson.JsonNull
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.google.gson.internal.Streams
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.MalformedJsonException
import com.rendania.partners.data.Estimate
import com.rendania.partners.model.SearchResult
import com.rendania.partners.ui.detail.DetailActivity
import com.rendania.partners.ui.main.tab.stop.StopEstimateViewModel
import java.io.IOException
import java.io.StringReader

object EstimateScreens {
    /**
     * Draws one estimate as a bordered, rounded card showing estimate.toString(). The whole card
     * is clickable and passes the same estimate to onNavigateToDetail.
     */
    @Composable
    fun EstimateItem(estimate: Estimate, onNavigateToDetail: (Estimate) -> Unit) {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .padding(top = 2.dp)
                .clickable { onNavigateToDetail(estimate) },
            shape = RoundedCornerShape(12.dp),
            border = BorderStroke(1.dp, colorResource(2131099709)),
            color = colorResource(2131099690),
        ) {
            Text(text = estimate.toString())
        }
    }

    @Composable
    fun EstimateList(estimates: LazyPagingItems<Estimate>, onNavigateToDetail: (Estimate) -> Unit) {
        // Branches are checked in order. A refresh in progress shows the loading indicator even
        // when items are already present, and a zero item count shows the empty message only once
        // no refresh is loading.
        when {
            estimates.loadState.refresh == LoadState.Loading -> {
                ShowLoading()
            }

            estimates.itemCount == 0 -> {
                EmptyMessage("의뢰건이 없습니다.")
            }

            else -> {
                LazyColumn(verticalArrangement = Arrangement.spacedBy(20.dp)) {
                    items(estimates.itemCount) { index ->
                        val estimate = estimates[index]
                        // A null entry is a placeholder for an item that has not loaded yet, and
                        // it draws nothing in its slot.
                        if (estimate != null) {
                            EstimateItem(estimate, onNavigateToDetail)
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun StopEstimateScreen(
        modifier: Modifier,
        model: StopEstimateViewModel = hiltViewModel(),
        onRestore: () -> Unit,
    ) {
        val context = LocalContext.current
        // The callback ignores the returned result and calls onRestore whenever the launched
        // activity finishes.
        val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { onRestore() }
        val state = model.uiState.value
        val result = SearchResult(keyword = state.keyword)
        // Keyed on the model and the keyword, so a new keyword builds a new Pager and restarts the
        // list, while other recompositions reuse the same flow. cachedIn keeps loaded pages in the
        // view model's scope.
        val estimates = remember(model, state.keyword) {
            Pager(PagingConfig(pageSize = 20)) { model.pagingSource(result) }
                .flow
                .cachedIn(model.viewModelScope)
        }.collectAsLazyPagingItems()

        Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(20.dp)) {
            // Searching goes through model.search. Once uiState carries a new keyword, the
            // remember key above changes and paging starts again.
            SearchHeader(state, false, onSearch = { model.search(it) })
            EstimateList(estimates) { estimate ->
                launcher.launch(Intent(context, DetailActivity::class.java).putExtra("estimate_no", estimate.estimate_no))
            }
        }
    }

    // Parses leniently and restores the reader's previous leniency afterwards.
    fun parseReader(reader: JsonReader): JsonElement {
        // The caller's leniency is saved so that the finally block can restore it even when
        // parsing throws.
        val lenient = reader.isLenient
        reader.isLenient = true
        try {
            return Streams.parse(reader)
        } catch (e: StackOverflowError) {
            throw JsonParseException("Failed parsing JSON source: $reader to Json", e)
        } catch (e: OutOfMemoryError) {
            throw JsonParseException("Failed parsing JSON source: $reader to Json", e)
        } finally {
            reader.isLenient = lenient
        }
    }

    fun parseString(json: String): JsonElement {
        val reader = StringReader(json)
        try {
            val jsonReader = JsonReader(reader)
            val element = parseReader(jsonReader)
            // After a non-null element, anything left other than the end of the document is
            // rejected. For example, "{} x" parses the object and then fails, either here or, now
            // that leniency is restored, through a MalformedJsonException caught below.
            if (element !is JsonNull && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw JsonSyntaxException("Did not consume the entire document.")
            }
            return element
        } catch (e: MalformedJsonException) {
            throw JsonSyntaxException(e)
        } catch (e: IOException) {
            throw JsonIOException(e)
        } catch (e: NumberFormatException) {
            throw JsonSyntaxException(e)
        }
    }
}
