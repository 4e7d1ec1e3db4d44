/*
 * Reloads products for the current product's subscription number, or for 0 when no product is set.
 */
package app.product.ui

import com.rendania.partners.ui.main.product.activeproduct.ActiveProductViewModel

suspend fun loadActiveProduct(viewModel: ActiveProductViewModel) {
    val subscriptionNo = viewModel.uiState.value.currentProduct?.subscription_no ?: 0
    viewModel.loadProducts(subscriptionNo)
}
