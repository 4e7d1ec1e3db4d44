/*
 * Submits an exchange request for one estimate with the reason's code; isExchange is set in the UI
 * state only on a successful true result, otherwise nothing changes.
 */
package app.ui.estimate

import app.chat.media.ExchangeEstimateParams
import app.dialog.ExchangeReason
import com.rendania.partners.ui.main.tab.ongoing.OngoingViewModel

class FetchEstimatesCoroutine(val viewModel: OngoingViewModel, val estimateNo: Int, val request: ExchangeReason) {
    suspend operator fun invoke(): Unit {
        val r = viewModel.repositoryUseCase.safeCall(ExchangeEstimateParams(estimateNo, request.reasonCode))
        if (r.isSuccess && r.getOrNull() == true) viewModel._uiState.value = viewModel._uiState.value.copy(isExchange = true)
    }
}
