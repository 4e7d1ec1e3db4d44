package com.rendania.partners.ui.detail.estimate

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import app.chat.media.RepositoryProducer
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class EstimateViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val estimateRepository: RepositoryProducer
) : ViewModel() {

    /**
     * Holds each event until the UI collects it, so a UI that starts collecting later still
     * receives it, once.
     */
    val estimateEvents = Channel<Any>(Channel.BUFFERED)
    val estimateEventsFlow = estimateEvents.receiveAsFlow()

    init {
        // 유효한 견적 번호(> 0)가 있을 때만 조회
        val estimateNo = (savedStateHandle.get<Int>("estimate_no") ?: 0).takeIf { it > 0 }
        if (estimateNo != null) {
            viewModelScope.launch {
                // Passes each result of the repository flow on to the screen.
                estimateRepository.flow(estimateNo).collect {
                    estimateEvents.send(it)
                }
            }
        }
    }

}
