/*
 * Captures every argument of AnnotatedTextBlock so the call can be replayed later as a composer
 * lambda, forwarding them in the same order.
 */
package app.photo

import app.derived.ComposablesKt
import app.derived.Composer
import app.text.AnnotatedString
import app.text.TextStyle
import app.ui.Modifier
import app.util2.AppUtils

class EstimateFormFunction(
    private val text: AnnotatedString,
    private val modifier: Modifier,
    private val style: TextStyle,
    private val softWrap: Boolean,
    private val overflow: Int,
    private val maxLines: Int,
    private val onTextLayout: (Any?) -> Unit,
    private val onLinkClick: (Any?) -> Unit,
    private val onClick: () -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Only changedFlags is altered: bit 0 is ORed in before updateChangedFlags. defaultFlags
        // passes through as is, and the changed argument is unused.
        AppUtils.AnnotatedTextBlock(
            text,
            modifier,
            style,
            softWrap,
            overflow,
            maxLines,
            onTextLayout,
            onLinkClick,
            onClick,
            composer,
            ComposablesKt.updateChangedFlags(changedFlags or 1),
            defaultFlags,
        )
    }
}
