/*
 * Replays a call to d_2.g with the captured modifier, label, delayMs, variant and content lambda.
 * changedFlags gets bit 0 ORed in before updateChangedFlags, defaultFlags passes unchanged, and
 * changed is ignored.
 */
package app.photo

import app.derived.ComposablesKt
import app.derived.Composer
import app.ui.Modifier

class TimedActionFunction(
    private val modifier: Modifier,
    private val label: String,
    private val delayMs: Long,
    private val variant: Int,
    private val content: () -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        com.bumptech.glide.d_2.g(
            modifier,
            label,
            delayMs,
            variant,
            content,
            composer,
            ComposablesKt.updateChangedFlags(changedFlags or 1),
            defaultFlags,
        )
    }
}
