package ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.sp
import app.ui.common.SearchHeader
import app.ui.estimate.SearchUiState
import com.rendania.partners.R

/**
 * A search row over content: the category button opens the category sheet (onBottomDrawerOpen), and the keyword
 * goes to onSearchResult on the keyboard's search key.
 */
@Composable
fun SearchLayout(
    modifier: Modifier,
    uiState: SearchUiState,
    onSearchResult: (String) -> Unit,
    onBottomDrawerOpen: () -> Unit,
    content: @Composable () -> Unit
) {
    Column(modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onBottomDrawerOpen) {
                Text(uiState.categoryMenu.name, color = colorResource(R.color.text_main), fontSize = 14.sp)
            }
            SearchHeader(uiState, showCategory = false) { if (it is String) onSearchResult(it) }
        }
        content()
    }
}
