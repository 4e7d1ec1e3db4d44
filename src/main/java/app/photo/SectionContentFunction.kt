/*
 * Captures items, columns, padding, spacing and the id callback, then forwards them to a_2.c. Bit
 * 0 of changedFlags is set before updateChangedFlags, and changed is ignored.
 */
package app.photo

import app.derived.ComposablesKt
import app.derived.Composer

class SectionContentFunction(
    private val items: List<Any?>,
    private val columns: Int,
    private val contentPadding: Int,
    private val verticalSpacing: Int,
    private val id: (Any?) -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        android.support.v4.media.session.a_2.c(
            items,
            columns,
            contentPadding,
            verticalSpacing,
            id,
            composer,
            ComposablesKt.updateChangedFlags(changedFlags or 1),
            defaultFlags,
        )
    }
}
