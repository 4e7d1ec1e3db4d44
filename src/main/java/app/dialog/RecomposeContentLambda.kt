/*
 * Re-invokes one of two AppUtils composables with the captured content callback. The incoming
 * flags are ignored; the captured changed value, with bit 0 set, is sent instead. Any kind other
 * than 0 selects CategoryFilter.
 */
package app.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.util2.AppUtils

class RecomposeContentLambda(
    val changed: Int,
    val kind: Int,
    val content: (Any?) -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        when (kind) {
            0 -> AppUtils.ConfirmationDialog(content, composer, updateChangedFlags(changed or 1))
            else -> AppUtils.CategoryFilter(content, composer, updateChangedFlags(changed or 1))
        }
    }
}
