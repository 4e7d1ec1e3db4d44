/*
 * Chooses a composable by kind and passes it the captured duration. The changed flags come from
 * the captured changed value with bit 0 set. Kinds 1 and 2 give RemainingPeriodText, 3 and 4
 * CompletionDateText, 5 and 6 ContractDateText, and anything above 6 the default.
 */
package app.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.support.UiHelpers
import app.util6.AppUtils

class TimedContentLambda(
    val changed: Int,
    val kind: Int,
    val duration: Long,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        when (kind) {
            0 -> UiHelpers.ColorSwatch(duration, composer, updateChangedFlags(changed or 1))
            1, 2 -> AppUtils.RemainingPeriodText(duration, composer, updateChangedFlags(changed or 1))
            3, 4 -> AppUtils.CompletionDateText(duration, composer, updateChangedFlags(changed or 1))
            5, 6 -> AppUtils.ContractDateText(duration, composer, updateChangedFlags(changed or 1))
            else -> app.estimate.ui2.C_2.a(duration, composer, updateChangedFlags(changed or 1))
        }
    }
}
