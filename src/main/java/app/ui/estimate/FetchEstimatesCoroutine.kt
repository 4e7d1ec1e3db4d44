package app.ui.estimate

import app.chat.media.ExchangeRequestParams
import app.dialog.ExchangeReason
import com.rendania.partners.ui.main.tab.ongoing.OngoingViewModel

class FetchEstimatesCoroutine(val viewModel: OngoingViewModel, val estimateNo: Int, val request: ExchangeReason) {
    suspend operator fun invoke(): Unit {
        val r = viewModel.useCase.invoke(ExchangeRequestParams(estimateNo, request.reasonCode))
        // Only a successful result sets isExchange. A failure leaves the state unchanged, and this
        // never sets it back to false.
        if (r.isSuccess) viewModel.mutableState.value = viewModel.mutableState.value.copy(isExchange = true)
    }
}
