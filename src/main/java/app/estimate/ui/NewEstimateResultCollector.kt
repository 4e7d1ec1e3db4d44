/*
 * Writes flow results into the view model's UI state, and each update copies the current value and
 * sets isLoading to false. The kind chosen at construction decides how a result is read: kind 0
 * and any other value treat a success as an AcceptState, while kind 1 treats it as an AssignedInfo
 * listing new estimates. Failures become an ErrorState2 whose code and message come from the
 * exception message, which is expected to hold a numeric status string such as 410 or 403.
 */
package app.estimate.ui

import app.chat.DateUtils
import app.di.ErrorState2
import com.rendania.partners.model.AssignedInfo
import com.rendania.partners.ui.main.tab.newly.NewEstimateViewModel
import kotlinx.coroutines.flow.FlowCollector

class NewEstimateResultCollector(private val viewModel: NewEstimateViewModel, private val kind: Int) :
    FlowCollector<Result<Any?>> {
    override suspend fun emit(emission: Result<Any?>) {
        when (kind) {
            0 -> {
                val result = emission.getOrNull()
                // A Result is either a success or a failure, so exactly one of this block and the
                // exception block below runs for each emission.
                if (emission.isSuccess) {
                    val acceptState = result as AcceptState
                    val prev = viewModel.uiState.value
                    viewModel.uiState.value = prev.copy(isLoading = false, acceptState = acceptState)
                }

                val exception = emission.exceptionOrNull()
                if (exception != null) {
                    val prev = viewModel.uiState.value
                    viewModel.uiState.value = prev.copy(
                        isLoading = false,
                        errorState = if ((exception.message ?: "") == "410") {
                            ErrorState2(
                                410,
                                "이미 진행/종료된 견적입니다. 최신 정보를 로드하시겠습니까?"
                            )
                        } else {
                            ErrorState2(-1, "견적 진행/종료 실패 [${exception.message}]")
                        }
                    )
                }
            }

            1 -> {
                val result = emission.getOrNull()
                if (emission.isSuccess) {
                    val assignedInfo = result as AssignedInfo
                    val prev = viewModel.uiState.value
                    val expireHour = assignedInfo.expireHour
                    // A null estimate list is stored as an empty list.
                    val estimates = assignedInfo.estimates.orEmpty()
                    val productTermsYn = assignedInfo.productTermsYn
                    val preferenceStorage = viewModel.preferenceStorage
                    val lastCheckedDate = preferenceStorage.lastCheckedDate
                    val formattedDate = DateUtils.format(System.currentTimeMillis(), "yyyy.MM.dd")
                    // The agreement prompt shows only when the terms flag is not Y and today's
                    // yyyy.MM.dd date differs from the stored last-checked date; for example,
                    // terms Y gives false, and terms null with lastCheckedDate equal to today also
                    // gives false.
                    val shouldRecheck = (productTermsYn == null || productTermsYn != "Y") &&
                            (lastCheckedDate.isEmpty() || lastCheckedDate != formattedDate)
                    viewModel.uiState.value = prev.copy(
                        isLoading = false,
                        isShowInteriorCaseAgree = shouldRecheck,
                        expireHour = expireHour,
                        newEstimates = estimates
                    )
                }

                val exception = emission.exceptionOrNull()
                if (exception != null) {
                    val prev = viewModel.uiState.value
                    // Code 403 gets a fixed unapproved-account message; the message is known to be
                    // 403 here, so toInt cannot fail.
                    val errorState = if ((exception.message ?: "") == "403") {
                        ErrorState2(exception.message?.toInt() ?: 0, "승인되지 않은 파트너 계정입니다. 예시회사에 문의해 주세요. (문의 0000 - 0000)")
                    } else {
                        // Other messages are parsed as the status code: 500 becomes 500, while a
                        // null or non-numeric message such as timeout falls back to 0.
                        val statusCode = try {
                            exception.message?.toInt() ?: 0
                        } catch (_: Exception) {
                            0
                        }
                        ErrorState2(statusCode, "신규의뢰 조회 실패 [${exception.message}]")
                    }
                    viewModel.uiState.value = prev.copy(isLoading = false, errorState = errorState)
                }
            }

            else -> {
                // Same handling as kind 0; only the 410 message differs, carrying a line break.
                val payload = emission.getOrNull()
                if (emission.isSuccess) {
                    val acceptState2 = payload as AcceptState
                    val prev = viewModel.uiState.value
                    viewModel.uiState.value = prev.copy(isLoading = false, acceptState = acceptState2)
                }

                val exception = emission.exceptionOrNull()
                if (exception != null) {
                    val prev = viewModel.uiState.value
                    viewModel.uiState.value = prev.copy(
                        isLoading = false,
                        errorState = if ((exception.message ?: "") == "410") {
                            ErrorState2(
                                410,
                                "이미 진행/종료된 견적입니다.\n최신 정보를 로드하시겠습니까?"
                            )
                        } else {
                            ErrorState2(-1, "견적 진행/종료 실패 [${exception.message}]")
                        }
                    )
                }
            }
        }
    }
}
