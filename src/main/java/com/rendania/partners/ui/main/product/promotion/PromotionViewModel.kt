package com.rendania.partners.ui.main.product.promotion

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.launcher.init.CacheViewModel
import app.di.ServiceInfoLoader
import kotlinx.coroutines.launch
import promotionstate.PromotionUiState
import app.chat.media.CostUseCase
import app.flow.EventDispatcher

class PromotionViewModel(
    cacheManager: ServiceInfoLoader,
    private val repository: CostUseCase
) : CacheViewModel(cacheManager) {

    private val viewModelState = mutableStateOf(PromotionUiState(
        memberName = "샘플",
        insurance = "3069",
        isEntry = "",
        nots = listOf()))
    val uiStateFlow = viewModelState

    init {
        viewModelScope.launch {
            warmUp()
        }
    }

    /**
     * 프로모션 정보를 업데이트한다.
     */
    override suspend fun warmUp() {
        // EventDispatcher kind 17 puts the manager and the running promotions, or the failure's message, in the state.
        repository.asFlow(Unit).collect(EventDispatcher(17, this))
    }
}
