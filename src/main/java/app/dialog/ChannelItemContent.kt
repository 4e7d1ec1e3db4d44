/*
 * Renders one row of a lazy list. The list calls it with an item index, and it first decides
 * whether the row can be skipped; if not, it casts items[index] to the type its variant expects
 * and draws it, passing onItemClick down. ItemListBuilder creates it with the same variant number
 * as its own for variants 0 to 3. The element type of items must therefore match the variant, or
 * the cast throws ClassCastException.
 */
package app.dialog

import com.rendania.partners.model.Channel
import com.rendania.partners.model.Promotion
import lambdas.ComposableLambdas
import layout.ItemLabelContent
import lazylist.TargetRows
import lazyscope.LazyItemScope
import material.Containers
import resources.ColorResources
import runtime.ComposerImpl
import shape.Shapes

class ChannelItemContent(
    val items: List<*>,
    val onItemClick: (Any?) -> Unit,
    val variant: Int
) : (LazyItemScope, Int, ComposerImpl, Int) -> Unit {

    override fun invoke(scope: LazyItemScope, index: Int, composer: ComposerImpl, changed: Int) {
        when (variant) {
            0 -> {
                // Recomposition is skipped when neither the scope nor the index changed
                val dirty = if ((changed and 0xe) == 0) {
                    (if (composer.changed(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                // Every branch uses the same skip test. With changed = 128 and neither scope nor
                // index changed, the value is 128|2|16 = 146, so the row is skipped while
                // composer.isSkipping(). With changed = 0 it is only 18, and with a changed scope
                // it becomes 148, masked to 144; in both cases the row is redrawn.
                if (((if ((changed and 0x70) == 0) dirty or (if (composer.changedInt(index)) 32 else 16) else dirty) and 0x2db) == 146 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Variant 0 expects plain strings, which is what RejectReasonSheet's reasons
                    // become. The label is drawn inside a Shapes.rounded(6) surface whose content
                    // is an ItemLabelContent holding onItemClick and the label.
                    val label = items[index] as String
                    Containers.surface(null, Shapes.rounded(6), 0L, 0L, com.bumptech.glide.d_2.b(1, ColorResources.colorResource(2131099710, composer)), 0.0f,
                            ComposableLambdas.composableLambda(composer, -566359460, ItemLabelContent(17, onItemClick, label)), composer, 1572864, 45)
                }
            }
            1 -> {
                val dirty = if ((changed and 0xe) == 0) {
                    (if (composer.changed(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                if (((if ((changed and 0x70) == 0) dirty or (if (composer.changedInt(index)) 32 else 16) else dirty) and 0x2db) == 146 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    TargetRows.targetRow(items[index] as ViewerTarget, onItemClick, composer, 0)
                }
            }
            2 -> {
                val dirty = if ((changed and 0xe) == 0) {
                    (if (composer.changed(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                if (((if ((changed and 0x70) == 0) dirty or (if (composer.changedInt(index)) 32 else 16) else dirty) and 0x2db) == 146 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Every channel row is followed by a divider, including the last row in the
                    // list.
                    io.channel.com.bumptech.glide.e_2.c(items[index] as Channel, onItemClick, composer, 8)
                    Containers.divider(null, ColorResources.colorResource(2131099710, composer), 0.0f, 0.0f, composer, 0, 13)
                }
            }
            else -> {
                val dirty = if ((changed and 0xe) == 0) {
                    (if (composer.changed(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                if (((if ((changed and 0x70) == 0) dirty or (if (composer.changedInt(index)) 32 else 16) else dirty) and 0x2db) == 146 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The else branch serves variant 3 and any other number, so those lists must
                    // hold Promotion items.
                    io.channel.com.bumptech.glide.d_2.m(items[index] as Promotion, onItemClick, composer, 0)
                }
            }
        }
    }
}
