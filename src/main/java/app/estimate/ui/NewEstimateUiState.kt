/*
 * Immutable snapshot of the new-estimate screen; the shown code updates it by copying the current
 * value with the changed fields.
 */
package app.estimate.ui

import app.di.ErrorState2
import com.rendania.partners.data.Estimate

data class NewEstimateUiState(
    val isLoading: Boolean,
    val errorState: ErrorState2,
    val acceptState: AcceptState,
    val isShowInteriorCaseAgree: Boolean,
    val isShowResultInteriorAgree: Boolean,
    val expireHour: Int,
    val newEstimates: List<Estimate>
)
