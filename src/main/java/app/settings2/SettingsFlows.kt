package app.settings2

import app.chat.media.AlarmSetupProducer
import com.rendania.partners.data.authentication.AlarmSetting
import kotlinx.coroutines.flow.Flow

/**
 * The setUp call as the settings screens collect it: the server's alarm setting, or the failure.
 * params is the setUp type ("alarm" or "msg") and what is sent for it.
 */
@Suppress("UNCHECKED_CAST")
internal fun AlarmSetupProducer.asFlow(params: Pair<String, Any>): Flow<Result<AlarmSetting>> =
    flow(params) as Flow<Result<AlarmSetting>>

/** The copy of the withdrawal state with some flags replaced, as a Kotlin data class offers. */
internal fun WithdrawMemberUiState.copy(
    isLoading: Boolean = this.isLoading,
    isWithdrawSuccess: Boolean = this.isWithdrawSuccess,
    isWithdrawFailure: Boolean = this.isWithdrawFailure,
) = WithdrawMemberUiState(isLoading, isWithdrawSuccess, isWithdrawFailure)
