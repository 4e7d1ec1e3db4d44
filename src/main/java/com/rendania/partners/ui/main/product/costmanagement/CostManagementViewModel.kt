package com.rendania.partners.ui.main.product.costmanagement

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.launcher.init.CacheViewModel
import com.rendania.partners.model.Cost
import app.di.ServiceInfoLoader
import app.plan.PlanUiState
import kotlinx.coroutines.launch
import app.chat.media.CostUseCase
import com.rendania.partners.model.ProductInfo

class CostManagementViewModel(
    cacheManager: ServiceInfoLoader,
    private val planRepository: CostUseCase,
    private val costRepository: CostUseCase,
) : CacheViewModel(cacheManager) {

    private val viewModelState = mutableStateOf(
        PlanUiState(
        plan = null,
        product = null,
        cost = Cost("", 0, listOf(), 0, 0, listOf(), "", ""),
        products = listOf(),
        message = ""
    ))
    val uiStateFlow = viewModelState

    init {
        viewModelScope.launch {
            warmUp()
        }
    }

    /**
     * 구독 및 비용 정보를 업데이트한다.
     */
    override suspend fun warmUp() {
        // The plan already shown is kept as a fallback match; before any load this is 0.
        val subsNo = viewModelState.value.plan?.subscriptionNo ?: 0
        // The plan with the number already shown wins, else the first plan of the month's cost; a
        // failure keeps the cost and shows its message.
        planRepository.asFlow(Unit).collect { value ->
            val cost = value.getOrNull() as? Cost
            viewModelState.value = viewModelState.value.copy(
                plan = cost?.plans?.firstOrNull { it.subscriptionNo == subsNo } ?: cost?.plans?.firstOrNull(),
                cost = cost ?: viewModelState.value.cost, message = value.exceptionOrNull()?.message ?: ""
            )
        }

        // collect only returns once the flow completes, so costs load after the plan is chosen and
        // use that plan, which may differ from subsNo.
        val latestSubsNo = viewModelState.value.plan?.subscriptionNo ?: 0
        loadCosts(latestSubsNo)
    }

    /**
     * 비용 정보를 로드한다.
     */
    suspend fun loadCosts(subsNo: Int) {
        val param = Pair(0, 20)

        // The product with the matching subscription number wins, else the first one; a failure
        // keeps the products and shows its message.
        costRepository.asFlow(param).collect { value ->
            val info = value.getOrNull() as? ProductInfo
            viewModelState.value = viewModelState.value.copy(
                product = info?.products?.firstOrNull { it.subscription_no == subsNo } ?: info?.products?.firstOrNull(),
                products = info?.products ?: viewModelState.value.products,
                message = value.exceptionOrNull()?.message ?: viewModelState.value.message
            )
        }
    }
}
