package app.util6

import androidx.compose.runtime.MutableState

/**
 * What a date field of the contract screen hands a picked day to (kinds 4, 5 and 6: the contract day, the start and
 * the end of the works): the field's flag records that a day was picked, and the day goes to onDateChange.
 */
class ChannelState(
    private val onDateChange: (Long) -> Unit,
    private val picked: MutableState<Boolean>,
    private val kind: Int,
) : (Long) -> Unit {
    override fun invoke(date: Long) {
        when (kind) {
            4, 5, 6 -> {
                picked.value = true
                onDateChange(date)
            }
            else -> throw IllegalArgumentException("ChannelState kind $kind")
        }
    }
}
