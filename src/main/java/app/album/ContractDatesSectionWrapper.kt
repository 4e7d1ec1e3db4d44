/*
 * Passes all seven parameters positionally, in its own order, to DateFieldsSection and adds no
 * layout or state, so that function's parameter order must match.
 */
package app.album

import androidx.compose.runtime.Composable

@Composable
internal fun ContractDatesSectionWrapper(
    enabled: Boolean,
    contractDate: Long,
    startDate: Long,
    endDate: Long,
    onContractDateChange: (Long) -> Unit,
    onStartDateChange: (Long) -> Unit,
    onEndDateChange: (Long) -> Unit,
) {
    DateFieldsSection(
        enabled, 
        contractDate, 
        startDate, 
        endDate,
        onContractDateChange,
        onStartDateChange,
        onEndDateChange
    )
}
