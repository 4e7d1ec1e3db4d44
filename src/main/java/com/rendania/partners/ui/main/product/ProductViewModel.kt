/*
 * Picks the tab the product screen opens on from the saved "type" argument and holds it in a
 * Compose state.
 */
package com.rendania.partners.ui.main.product

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import productstate.ProductUiState
import producttab.CostTab
import producttab.UseProductTab

class ProductViewModel (
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val viewModelState = mutableStateOf(ProductUiState(UseProductTab))
    val uiStateFlow = viewModelState

    init {
        savedStateHandle.get<String>("type")?.let {
            // Any type other than "use_product" selects CostTab; with no "type" key the state
            // stays on UseProductTab.
            val isInitCost = it != "use_product"
            viewModelState.value = viewModelState.value.copy(tab = when(isInitCost) {
                true -> CostTab
                false -> UseProductTab
            })
        }
    }
}
