/*
 * Draws the reject-reason sheet. The outer variant wraps a variant-0 copy of itself in a
 * Shapes.rounded(10) surface. Variant 0 emits a column holding a notice text, a lazy list of
 * reasons and a cancel button. Reasons pass through ItemListBuilder and ChannelItemContent variant
 * 0, so each one must be a String, and onSelect is handed down to every row. Each layout node is
 * emitted by the same sequence of group start, node create or reuse, setter updates and group end,
 * and these starts and ends must stay paired.
 */
package app.dialog

import font.FontWeight
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.BoxLayouts
import layout.ClickAction
import layout.ColumnLayouts
import lazylist.LazyLists
import material.Containers
import material.Texts
import measure.Layouts
import node.NodeSetters
import outline.NodeGroups
import resources.ColorResources
import runtime.Applier
import app.derived.Composables
import app.derived.Composer
import runtime.ComposerImpl
import runtime.SkippableUpdater
import shape.Shapes
import textstyle.TextAlignment
import ui.Alignments
import ui.EmptyModifier
import units.TextUnits

class RejectReasonSheet(
    val onCancel: () -> Unit,
    val reasons: List<*>,
    val onSelect: (Any?) -> Unit,
    val variant: Int
) : (ComposerImpl, Int) -> Unit {

    override fun invoke(composer: ComposerImpl, changed: Int) {
        when (variant) {
            0 -> {
                // The body is skipped only when composer.isSkipping() holds and the masked value
                // is 2. For example, changed = 2 qualifies, while changed = 3 masks to 3 and
                // always redraws.
                if ((changed and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Column holding the notice, the reason list and the cancel button
                    val horizontal = Alignments.CenterHorizontally
                    composer.startReplaceableGroup(-483455358)
                    val modifier = EmptyModifier.INSTANCE
                    val columnPolicy = ColumnLayouts.measurePolicy(Arrangements.Top, horizontal, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentLocals()
                    val factory = NodeSetters.Constructor
                    val materializer = Layouts.materializerOf(modifier)
                    // The applier check is done once here and reused for the box below, since both
                    // nodes are emitted through the same composer.
                    val hasApplier = composer.applier is Applier
                    if (!hasApplier) {
                        Composables.invalidApplier()
                    }
                    composer.startReusableNode()
                    // While inserting, a new node is built from the factory. Otherwise the
                    // existing node is reused, and only the setters below run on it.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.SetMeasurePolicy
                    Composables.update(setMeasurePolicy, composer, columnPolicy)
                    val setLocals = NodeSetters.SetResolvedLocals
                    Composables.update(setLocals, composer, locals)
                    val setKeyHash = NodeSetters.SetCompositeKeyHash
                    // The key hash is written only when inserting or when the remembered value
                    // differs from compoundKeyHash, so an unchanged hash causes no write.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeGroups.setKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    // The column's children below are emitted after this call and before the
                    // endGroups call that closes the column.
                    NodeGroups.materialize(0, materializer, SkippableUpdater(composer), composer, 2058660585)
                    val verticalPadding = 30f
                    val horizontalPadding = 20f
                    val noticeModifier = androidx.compose.foundation.layout.c_2.j(modifier, horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                    val textColor = ColorResources.colorResource(2131100030, composer)
                    val textSize = 17f
                    val fontSize = TextUnits.fixedSp(textSize, composer)
                    val weight = FontWeight.Emphasized
                    // The notice uses TextAlignment(3), a 17 sp size from TextUnits.fixedSp and
                    // the Emphasized weight; the cancel text reuses the same size and weight.
                    Texts.text("\uac70\uc808 \uc0ac\uc720\ub97c \uc815\ud655\ud788 \uc785\ub825\ud558\uc154\uc57c \uc120\ud638\ud558\ub294\n\uace0\uac1d\uc758 \uacac\uc801\uc744 \ubc1b\uc544\ubcf4\uc2e4 \uc218 \uc788\uc2b5\ub2c8\ub2e4.",
                            noticeModifier, textColor, fontSize, null, weight, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null, null, composer,
                            196614, 0, 130512)
                    val heightModifier = androidx.compose.foundation.layout.d_2.d(modifier, 334f)
                    val fill = androidx.compose.foundation.layout.d_2.a
                    val listModifier = heightModifier.then(fill)
                    val listPadding = 33f
                    // The list gets the fixed 334 height value, then the fill modifier, with 10
                    // between items. ItemListBuilder variant 0 turns each reason into a
                    // ChannelItemContent row, so a reason that is not a String throws when its row
                    // is drawn.
                    LazyLists.lazyColumn(androidx.compose.foundation.layout.c_2.k(listModifier, listPadding, 0.0f, listPadding, 0.0f, 10), null, null,
                            false, Arrangements.spacedBy(10f), null, null, false, ItemListBuilder(reasons, onSelect, 0), composer, 24582, 238)
                    Containers.divider(null, ColorResources.colorResource(2131099710, composer), 0.0f, 0.0f, composer, 0, 13)
                    // Click handler is remembered until the cancel callback changes
                    composer.startReplaceableGroup(-2044389523)
                    val cancel = onCancel
                    val cancelChanged = composer.changedInstance(cancel)
                    var remembered = composer.rememberedValue()
                    // Composer.Empty marks a slot that has never been written. A new ClickAction
                    // is stored then, or when onCancel is a different instance. Otherwise the
                    // stored one is reused, so the button modifier keeps the same handler across
                    // recompositions.
                    if (cancelChanged || remembered === Composer.Empty) {
                        remembered = ClickAction(cancel, 22)
                        composer.updateRememberedValue(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onClick = remembered as () -> Unit
                    // Closes the group opened for the remembered handler, keeping group starts and
                    // ends paired before the box group opens.
                    composer.end(false)
                    val buttonModifier = androidx.compose.foundation.a_2.d(fill, onClick)
                    val center = Alignments.Center
                    composer.startReplaceableGroup(733328855)
                    val boxPolicy = BoxLayouts.measurePolicy(center, false, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val boxKeyHash = composer.compoundKeyHash
                    val boxLocals = composer.currentLocals()
                    val boxMaterializer = Layouts.materializerOf(buttonModifier)
                    if (!hasApplier) {
                        Composables.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Composables.update(setMeasurePolicy, composer, boxPolicy)
                    Composables.update(setLocals, composer, boxLocals)
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        NodeGroups.setKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    NodeGroups.materialize(0, boxMaterializer, SkippableUpdater(composer), composer, 2058660585)
                    Texts.text("\ucde8\uc18c", androidx.compose.foundation.layout.c_2.k(modifier, 0.0f, horizontalPadding, 0.0f, horizontalPadding, 5),
                            ColorResources.colorResource(2131100030, composer), TextUnits.fixedSp(textSize, composer), null, weight, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 196662, 0, 131024)
                    // The first call closes the box holding the cancel text, and the second closes
                    // the outer column: the two node groups still open at this point.
                    NodeGroups.endGroups(composer, false, true, false, false)
                    NodeGroups.endGroups(composer, false, true, false, false)
                }
            }
            else -> {
                if ((changed and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The outer variant adds only the rounded surface and its background color.
                    // Its content is a RejectReasonSheet with the same callbacks and variant 0.
                    Containers.surface(null, Shapes.rounded(10), ColorResources.colorResource(2131099690, composer), 0L, null, 0.0f,
                            ComposableLambdas.composableLambda(composer, -251135957, RejectReasonSheet(onCancel, reasons, onSelect, 0)), composer, 1572864, 57)
                }
            }
        }
    }
}
