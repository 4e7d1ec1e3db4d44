/*
 * Draws one search row whose keyword box keeps its own text and reports nothing until the
 * keyboard's search action, which passes the typed String to onSearch. When showCategory is set, a
 * text button opens a dropdown of categoryMenus, and picking an entry closes it and passes that
 * menu object itself. Because onSearch takes Any, the caller has to tell a String from a menu.
 */
package app.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.estimate.SearchUiState
import category.categoryMenus
import com.rendania.partners.R

/**
 * The search row of an estimate list: a keyword (name, phone, address) searched on the keyboard's
 * search key and, when showCategory is set, the progress filter. onSearch gets the keyword text or
 * the chosen CategoryMenu.
 */
@Composable
fun SearchHeader(state: SearchUiState, showCategory: Boolean, onSearch: (Any) -> Unit) {
    // Keyed on state.keyword, so when the caller's keyword changes a fresh state starts from it
    // and any unsent typing is dropped; while the keyword stays equal, edits survive
    // recomposition.
    val keyword = remember(state.keyword) { mutableStateOf(state.keyword) }
    // Not keyed, so the menu starts closed and stays as set until a click or a dismiss changes it.
    val menuOpen = remember { mutableStateOf(false) }
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (showCategory) {
            // The Box anchors the dropdown to the button's position.
            Box {
                TextButton(onClick = { menuOpen.value = true }) {
                    // The label follows state.categoryMenu, so it changes only once the caller
                    // stores the picked menu.
                    Text(state.categoryMenu.name, color = colorResource(R.color.text_main), fontSize = 14.sp)
                }
                DropdownMenu(expanded = menuOpen.value, onDismissRequest = { menuOpen.value = false }) {
                    for (menu in categoryMenus) {
                        // The menu is closed before onSearch runs, so it is shut even if the
                        // callback recomposes the row.
                        DropdownMenuItem(onClick = {
                            menuOpen.value = false
                            onSearch(menu)
                        }) { Text(menu.name) }
                    }
                }
            }
        }
        // weight(1f) gives the field the width left after the button and the 8dp gaps.
        OutlinedTextField(
            value = keyword.value,
            onValueChange = { keyword.value = it },
            modifier = Modifier.weight(1f),
            placeholder = { Text("고객명, 연락처, 주소 검색", fontSize = 14.sp) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { onSearch(keyword.value) })
        )
    }
}
