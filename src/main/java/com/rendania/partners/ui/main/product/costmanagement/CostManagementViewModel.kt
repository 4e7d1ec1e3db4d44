package com.rendania.partners.ui.main.product.costmanagement

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.launcher.init.CacheViewModel
import com.rendania.partners.model.Cost
import app.di.ServiceInfoLoader
import app.plan.PlanUiState
import kotlinx.coroutines.launch
import app.chat.media.CostUseCase

class CostManagementViewModel(
    cacheManager: ServiceInfoLoader,
    private val planRepository: CostUseCase,
    private val costRepository: CostUseCase,
) : CacheViewModel(cacheManager) {

    private val viewModelState = mutableStateOf(
        PlanUiState(
        plan = null,
        material = null,
        cost = Cost("", 0, listOf(), 0, 0, listOf(), "", ""),
        nots = listOf(),
        url = ""
    ))
    val uiStateFlow = viewModelState

    init {
        viewModelScope.launch {
            refresh()
        }
    }

    /**
     * 구독 및 비용 정보를 업데이트한다.
     */
    override suspend fun refresh() {
        // The plan already shown is kept as a fallback match; before any load this is 0.
        val subsNo = viewModelState.value.plan?.subscriptionNo ?: 0
        // The first plan that is either the latest or the one already shown wins; nots comes from
        // the first entry with nextInfos, else empty.
        planRepository.fetch(Unit).collect { value ->
            viewModelState.value = viewModelState.value.copy(
                plan = value.filter { it.isLatestSubscription() || it.subscriptionNo == subsNo }.firstOrNull(),
                nots = value.mapNotNull { it.nextInfos }.firstOrNull() ?: listOf()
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

        // Material is the first item in the matching subscription whose service_category contains
        // "상조"; with no matching subscription, cost falls back to an empty Cost.
        costRepository.fetch(param).collect { value ->
            viewModelState.value = viewModelState.value.copy(
                material = value.material?.firstOrNull { it.subscription_no == subsNo }?.material?.firstOrNull { it.service_category.contains("상조") },
                cost = value.subscription?.firstOrNull { it.subscription_no == subsNo }?.cost ?: Cost("", 0, listOf(), 0, 0, listOf(), "", ""),
                url = value.bind_url
            )
        }
    }
}
