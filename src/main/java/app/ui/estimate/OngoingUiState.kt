/*
 * Immutable state holding exchange, refresh and measure flags, message text and a list Flow.
 */
package app.ui.estimate

import kotlinx.coroutines.flow.Flow

data class OngoingUiState(
    val isExchange: Boolean,
    val mmsMessage: String,
    val useActualMeasure: Boolean,
    val isRefresh: Boolean,
    val ongoingUiModel: Flow<*>
)
