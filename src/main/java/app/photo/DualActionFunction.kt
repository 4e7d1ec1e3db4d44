/*
 * Replays one of two action composables as a composer lambda, and both receive iconRes, category
 * and onClick unchanged.
 */
package app.photo

import app.actions.ActionComposables
import app.derived.ComposablesKt
import app.derived.Composer

class DualActionFunction(
    private val iconRes: Int,
    private val category: String?,
    private val onClick: () -> Unit,
    private val changedFlags: Int,
    private val caseSelector: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // caseSelector 0 calls d_2.e and any other value calls ActionItem. Both ignore changed and
        // send changedFlags with bit 0 set through updateChangedFlags.
        when (caseSelector) {
            0 -> {
                com.bumptech.glide.d_2.e(
                    iconRes, category, onClick, composer,
                    ComposablesKt.updateChangedFlags(changedFlags or 1),
                )
            }

            else -> {
                ActionComposables.ActionItem(
                    iconRes, category, onClick, composer,
                    ComposablesKt.updateChangedFlags(changedFlags or 1),
                )
            }
        }
    }
}
