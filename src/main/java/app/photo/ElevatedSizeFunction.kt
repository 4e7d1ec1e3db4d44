/*
 * Forwards elevation to c_2.e with bit 0 of changedFlags set before updateChangedFlags, and
 * ignores changed.
 */
package app.photo

import app.derived.ComposablesKt
import app.derived.Composer

class ElevatedSizeFunction(private val changedFlags: Int, private val elevation: Float) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        com.bumptech.glide.c_2.e(
            elevation,
            composer,
            ComposablesKt.updateChangedFlags(changedFlags or 1),
        )
    }
}
