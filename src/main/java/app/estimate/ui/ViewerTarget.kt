package app.estimate.ui

import app.chat.DateUtils
import app.di.ErrorState2
import com.rendania.partners.ui.main.tab.newly.NewEstimateViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the answer to the interior-case prompt ([agreed] is what was sent). Either way the prompt
 * closes and today is stored, so it does not come back today; an agreement also shows its result.
 */
class ViewerTarget(private val viewModel: NewEstimateViewModel, private val agreed: Boolean) :
    FlowCollector<Result<Any?>> {
    override suspend fun emit(value: Result<Any?>) {
        val prev = viewModel.uiState.value
        if (value.isSuccess) {
            viewModel.preferenceStorage.lastCheckedDate = DateUtils.format(System.currentTimeMillis(), "yyyy.MM.dd")
            viewModel.uiState.value = prev.copy(
                isLoading = false,
                isShowInteriorCaseAgree = false,
                isShowResultInteriorAgree = agreed
            )
        } else {
            viewModel.uiState.value = prev.copy(
                isLoading = false,
                errorState = ErrorState2(-1, value.exceptionOrNull()?.message ?: "")
            )
        }
    }
}
