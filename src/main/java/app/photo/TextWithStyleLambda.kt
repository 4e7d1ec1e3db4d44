/*
 * Calls AnalyticsLogger.TextLabel again with the stored label and color, passing size with the low
 * bit set as the change flags and padding as the last argument; the changed argument of invoke is
 * ignored.
 */
package app.photo

import app.analytics.AnalyticsLogger
import app.derived.ComposablesKt
import app.derived.Composer

class TextWithStyleLambda(
    private val label: String,
    private val color: Int,
    private val size: Int,
    private val padding: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        AnalyticsLogger.TextLabel(
            label,
            color,
            composer,
            ComposablesKt.updateChangedFlags(size or 1),
            padding
        )
    }
}
