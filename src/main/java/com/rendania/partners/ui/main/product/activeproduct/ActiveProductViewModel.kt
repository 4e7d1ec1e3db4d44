/*
 * Holds the partner's active-product summary and keeps it in step with the cost use case's flow.
 * Creation launches warmUp, which passes the shown product's subscription number to loadProducts,
 * and each emission rewrites the one Compose state the screen reads through uiStateFlow.
 */
package com.rendania.partners.ui.main.product.activeproduct

import app.product.ui.ActiveProductUiState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.launcher.init.CacheViewModel
import app.di.ServiceInfoLoader
import kotlinx.coroutines.launch
import app.chat.media.CostUseCase
import com.rendania.partners.model.ProductInfo

class ActiveProductViewModel(
    cacheManager: ServiceInfoLoader,
    private val productRepository: CostUseCase
) : CacheViewModel(cacheManager) {

    /**
     * Starts with no current product, so the first load asks for subscription 0 and falls back to
     * the first product unless one has that number.
     */
    private val viewModelState = mutableStateOf(
        ActiveProductUiState(
        currentProduct = null,
            partnerName = "",
            productName = "",
            totalContracts = 0,
            totalSales = 0,
            estimates = listOf(),
            products = listOf(),
            adPlans = listOf(),
            errorMessage = ""
    ))
    val uiStateFlow = viewModelState

    init {
        // loadProducts collects until the flow ends, so this coroutine runs as long as the flow or
        // the view model scope.
        viewModelScope.launch {
            warmUp()
        }
    }

    /**
     * 구독 정보를 업데이트한다.
     */
    override suspend fun warmUp() {
        loadProducts(viewModelState.value.currentProduct?.subscription_no ?: 0)
    }

    /**
     * 구독 정보를 로드한다.
     */
    suspend fun loadProducts(subsNo: Int) {
        val param = Pair(0, 20)

        // Each emission replaces the summary; the product with subsNo wins, else the first one; a
        // failure keeps the summary and shows its message.
        productRepository.asFlow(param).collect { value ->
            val info = value.getOrNull() as? ProductInfo ?: ProductInfo(viewModelState.value.partnerName, viewModelState.value.productName,
                viewModelState.value.totalContracts, viewModelState.value.totalSales, viewModelState.value.estimates, viewModelState.value.products)
            // A success clears errorMessage to an empty string; for example, with products
            // numbered 5 and 7 and subsNo 0, currentProduct becomes the one numbered 5.
            viewModelState.value = viewModelState.value.copy(
                currentProduct = info.products.firstOrNull { it.subscription_no == subsNo } ?: info.products.firstOrNull(),
                partnerName = info.partnerName, productName = info.productName, totalContracts = info.totalContracts,
                totalSales = info.totalSales, estimates = info.estimates, products = info.products,
                errorMessage = value.exceptionOrNull()?.message ?: ""
            )
        }
    }
}
