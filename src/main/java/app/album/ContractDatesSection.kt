/*
 * Lays out three date fields for contractDate, startDate and endDate in one padded column, with
 * dividers between them. Each field takes its date and its enabled flag from the caller. Its
 * isDateClear flag comes from the current value of its own MutableState. Its selection callback is
 * a ChannelState built from the matching change callback, that same MutableState and a distinct
 * number (4, 5, 6).
 */
package app.album

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.util2.AppUtils
import app.util6.ChannelState
import com.rendania.partners.R

// 날짜 설정 섹션 Composable
@Composable
internal fun ContractDatesSection(
    contractDate: Long,
    enabled: Boolean,
    onContractDateChange: (Long) -> Unit,
    startDate: Long,
    onStartDateChange: (Long) -> Unit,
    endDate: Long,
    onEndDateChange: (Long) -> Unit,
    showContractCalendar: MutableState<Boolean>,
    showStartCalendar: MutableState<Boolean>,
    showEndCalendar: MutableState<Boolean>,
) {
    // Reading each flag's value during composition makes this function recompose whenever one of
    // those flags changes.
    Column(
        modifier = Modifier.padding(start = 20.dp, top = 18.dp, end = 20.dp, bottom = 22.dp),
    ) {
        // 계약일
        DateSelectField(
            title = "계약일",
            selectedDate = contractDate,
            isEnabled = enabled,
            isDateClear = showContractCalendar.value,
            onDateSelected = remember(onContractDateChange) {
                // remember, keyed on the callback, keeps one ChannelState across recompositions
                // and builds a new one only when the caller passes a different
                // onContractDateChange instance.
                ChannelState(onContractDateChange, showContractCalendar, 4)
            },
        )

        // 구분선
        Divider(
            modifier = Modifier.padding(
                start = 0.dp,
                top = 16.5.dp,
                end = 0.dp,
                bottom = 12.5.dp,
            ),
            color = AppUtils.getColorResource(R.color.graphic06),
        )

        // 공사 시작(예정)일
        DateSelectField(
            title = "공사 시작(예정)일",
            selectedDate = startDate,
            isEnabled = enabled,
            isDateClear = showStartCalendar.value,
            onDateSelected = remember(onStartDateChange) {
                // This uses the same keyed remember as the contract field; the three ChannelStates
                // differ only in callback, flag and number.
                ChannelState(onStartDateChange, showStartCalendar, 5)
            },
        )

        // 구분선
        Divider(
            modifier = Modifier.padding(
                start = 0.dp,
                top = 16.5.dp,
                end = 0.dp,
                bottom = 12.5.dp,
            ),
            color = AppUtils.getColorResource(R.color.graphic06),
        )

        // 공사 완료(예정)일
        DateSelectField(
            title = "공사 완료(예정)일",
            selectedDate = endDate,
            isEnabled = enabled,
            isDateClear = showEndCalendar.value,
            onDateSelected = remember(onEndDateChange) {
                ChannelState(onEndDateChange, showEndCalendar, 6)
            },
        )
    }
}
