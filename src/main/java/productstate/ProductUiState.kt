package productstate

import producttab.ProductTab

/**
 * State of the product screen: which tab is shown.
 */
data class ProductUiState(val tab: ProductTab)
