/*
 * Replays one of three list composables from captured arguments, chosen by caseSelector: 0 a
 * selectable item, 1 a list section, and any other value an estimate item. The untyped target is
 * cast to the type that case expects, so the constructor and case must agree.
 */
package app.photo

import app.derived.ComposablesKt
import app.derived.Composer
import app.estimate.ui.EstimateItems
import app.stats.TextDefaults
import app.ui.Modifier
import app.util2.SelectionComposables
import com.rendania.partners.data.Estimate

class EstimateListFunction private constructor(
    private val caseSelector: Int,
    private val index: Int,
    // Modifier, list or estimate, depending on the case.
    private val target: Any?,
    private val onClick: () -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : (Composer, Int) -> Unit {

    /**
     * Fixes the case at 1, so list always reaches ListSection.
     */
    constructor(
        index: Int,
        list: List<Any?>,
        onClick: () -> Unit,
        changedFlags: Int,
        defaultFlags: Int,
    ) : this(1, index, list, onClick, changedFlags, defaultFlags)

    /**
     * Takes the case explicitly. With 0, target must be a Modifier, with 1 a List, and with any
     * other value an Estimate; otherwise the cast in invoke throws.
     */
    constructor(
        target: Any?,
        index: Int,
        onClick: () -> Unit,
        changedFlags: Int,
        defaultFlags: Int,
        caseSelector: Int,
    ) : this(caseSelector, index, target, onClick, changedFlags, defaultFlags)

    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        when (caseSelector) {
            0 -> {
                // Every case sets bit 0 of changedFlags before updateChangedFlags, passes
                // defaultFlags unchanged and ignores changed.
                val flags = ComposablesKt.updateChangedFlags(changedFlags or 1)
                SelectionComposables.SelectableItem(
                    target as Modifier,
                    index, onClick, composer,
                    flags, defaultFlags,
                )
            }

            1 -> {
                val flags = ComposablesKt.updateChangedFlags(changedFlags or 1)
                val list = target as List<*>
                TextDefaults.ListSection(
                    index, list, onClick, composer,
                    flags,
                    defaultFlags,
                )
            }

            else -> {
                val flags = ComposablesKt.updateChangedFlags(changedFlags or 1)
                EstimateItems.EstimateItem(
                    target as Estimate, index, onClick, composer,
                    flags, defaultFlags,
                )
            }
        }
    }
}
