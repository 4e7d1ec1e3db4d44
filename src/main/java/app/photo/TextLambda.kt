/*
 * Calls AppUtils.ToggleRow again with the stored text and color, passing the stored flags with the
 * low bit set through updateChangedFlags; the changed argument of invoke is not used.
 */
package app.photo

import app.derived.ComposablesKt
import app.derived.Composer
import app.util2.AppUtils

class TextLambda(
    private val text: String,
    private val color: Int,
    private val flags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        AppUtils.ToggleRow(
            text,
            color,
            composer,
            ComposablesKt.updateChangedFlags(flags or 1)
        )
    }
}
