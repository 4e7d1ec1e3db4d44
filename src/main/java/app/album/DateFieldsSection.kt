package app.album

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * The contract's three dates with a flag for each, which marks a day picked in the field; an edit (enabled) starts
 * with no day marked.
 */
@Composable
internal fun DateFieldsSection(
    enabled: Boolean,
    contractDate: Long,
    startDate: Long,
    endDate: Long,
    onContractDateChange: (Long) -> Unit,
    onStartDateChange: (Long) -> Unit,
    onEndDateChange: (Long) -> Unit,
) {
    val contractPicked = remember(enabled) { mutableStateOf(false) }
    val startPicked = remember(enabled) { mutableStateOf(false) }
    val endPicked = remember(enabled) { mutableStateOf(false) }
    ContractDatesSection(
        contractDate, enabled, onContractDateChange, startDate, onStartDateChange, endDate, onEndDateChange,
        contractPicked, startPicked, endPicked,
    )
}
