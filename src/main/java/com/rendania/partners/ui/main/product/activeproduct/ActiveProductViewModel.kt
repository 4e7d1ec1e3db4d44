package com.rendania.partners.ui.main.product.activeproduct

import app.product.ui.ActiveProductUiState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.launcher.init.CacheViewModel
import app.di.ServiceInfoLoader
import kotlinx.coroutines.launch
import app.chat.media.CostUseCase

class ActiveProductViewModel(
    cacheManager: ServiceInfoLoader,
    private val productRepository: CostUseCase
) : CacheViewModel(cacheManager) {

    private val viewModelState = mutableStateOf(
        ActiveProductUiState(
        product = null,
            materialCost = "",
            totalCost = "",
            insuranceYear = 0,
            insuranceMonth = 0,
            productList = listOf(),
            termsGuide = listOf(),
            termsDetail = listOf(),
            printBindingUrl = ""
    ))
    val uiStateFlow = viewModelState

    init {
        viewModelScope.launch {
            refresh()
        }
    }

    /**
     * 구독 정보를 업데이트한다.
     */
    override suspend fun refresh() {
        // Before the first load product is null, so this looks up subscription number 0.
        loadProducts(viewModelState.value.product?.subscription_no ?: 0)
    }

    /**
     * 구독 정보를 로드한다.
     */
    suspend fun loadProducts(subsNo: Int) {
        val param = Pair(0, 20)

        // Each emission replaces product; if the list is null or has no entry with subsNo, product
        // becomes null instead of keeping the previous one.
        productRepository.fetch(param).collect { value ->
            viewModelState.value = viewModelState.value.copy(
                product = value.subscription?.firstOrNull { it.subscription_no == subsNo }
            )
        }
    }
}
