/*
 * Draws a sheet that lists requested items as label and value rows. The outer variant wraps a
 * variant-0 copy of itself in a Shapes.rounded(10) surface. Variant 0 emits a column containing a
 * title, a divider, a nested column with one row per map key, another divider and a close button
 * that runs onClose. Every layout node is emitted by the same run of steps: group start, node
 * create or reuse, measure-policy and locals updates, key-hash write and materialize, closed later
 * by endGroups. Starts and ends must therefore stay paired whenever a node is added or removed.
 */
package app.dialog

import font.FontWeight
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.BoxLayouts
import layout.ClickAction
import layout.ColumnLayouts
import layout.RowLayouts
import layout.RowScopeInstance
import layout.ScopeExtensions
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
import ui.Alignments
import ui.EmptyModifier
import units.TextUnits

class RequestDetailSheet(
    val onClose: () -> Unit,
    val items: Map<String, String?>,
    val variant: Int
) : (ComposerImpl, Int) -> Unit {

    override fun invoke(composer: ComposerImpl, changed: Int) {
        when (variant) {
            0 -> {
                // The body is skipped only when composer.isSkipping() holds and changed masked
                // with 0xb is 2, as for changed = 2. With changed = 0 the masked value is 0, so
                // the body is redrawn.
                if ((changed and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Column holding the title, the requested items and the close button
                    val horizontal = Alignments.CenterHorizontally
                    composer.startReplaceableGroup(-483455358)
                    val modifier = EmptyModifier.INSTANCE
                    val columnPolicy = ColumnLayouts.measurePolicy(Arrangements.Top, horizontal, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentLocals()
                    val factory = NodeSetters.Constructor
                    val materializer = Layouts.materializerOf(modifier)
                    // hasApplier is read once and reused for the nested column, each row and the
                    // close box, since all of them go through the same composer.
                    val hasApplier = composer.applier is Applier
                    if (!hasApplier) {
                        Composables.invalidApplier()
                    }
                    composer.startReusableNode()
                    // While inserting, a node is created from the factory. Otherwise the existing
                    // node is reused and only its setters run.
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
                    // The key hash is written only on insert or when the remembered value differs
                    // from the current compoundKeyHash.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeGroups.setKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    // Materialize comes after the setters, so the column's policy, locals and key
                    // hash are in place before any of its children are emitted.
                    NodeGroups.materialize(0, materializer, SkippableUpdater(composer), composer, 2058660585)
                    val titlePadding = 20f
                    val titleModifier = androidx.compose.foundation.layout.c_2.k(modifier, 0.0f, titlePadding, 0.0f, titlePadding, 5)
                    val titleColor = ColorResources.colorResource(2131100030, composer)
                    val titleSize = 17f
                    // The title uses a 17 sp size from titleSize, which the close text reuses.
                    Texts.text("\uc2dc\uacf5 \uc694\uccad \ud56d\ubaa9", titleModifier, titleColor, TextUnits.fixedSp(titleSize, composer), null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, null, composer, 54, 0, 131056)
                    Containers.divider(null, ColorResources.colorResource(2131099710, composer), 0.0f, 0.0f, composer, 0, 13)
                    val fill = androidx.compose.foundation.layout.d_2.a
                    val contentPadding = 18f
                    // The nested column takes the fill modifier passed through c_2.g with 18 from
                    // contentPadding, and the same 18 spaces its rows apart.
                    val listModifier = androidx.compose.foundation.layout.c_2.g(fill, contentPadding)
                    val listSpacing = Arrangements.spacedBy(contentPadding)
                    composer.startReplaceableGroup(-483455358)
                    // Rows in the nested column are aligned to Alignments.Start, while the outer
                    // column centers its children horizontally.
                    val listPolicy = ColumnLayouts.measurePolicy(listSpacing, Alignments.Start, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val listKeyHash = composer.compoundKeyHash
                    val listLocals = composer.currentLocals()
                    val listMaterializer = Layouts.materializerOf(listModifier)
                    if (!hasApplier) {
                        Composables.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Composables.update(setMeasurePolicy, composer, listPolicy)
                    Composables.update(setLocals, composer, listLocals)
                    if (composer.inserting || composer.rememberedValue() != listKeyHash) {
                        NodeGroups.setKeyHash(listKeyHash, composer, listKeyHash, setKeyHash)
                    }
                    NodeGroups.materialize(0, listMaterializer, SkippableUpdater(composer), composer, 2058660585)
                    composer.startReplaceableGroup(-1239561867)
                    val entries = items
                    // One row per requested item: label on the left, trimmed value on the right
                    for (label in entries.keys) {
                        val rowFill = androidx.compose.foundation.layout.d_2.a
                        val rowSpacing = Arrangements.spacedBy(12f)
                        // Each row opens its own groups and node and closes them with the
                        // endGroups call at the end of the loop body, so every pass leaves the
                        // group stack as it found it.
                        composer.startReplaceableGroup(693286680)
                        val rowPolicy = RowLayouts.measurePolicy(rowSpacing, Alignments.CenterVertically, composer)
                        composer.startReplaceableGroup(-1323940314)
                        val rowKeyHash = composer.compoundKeyHash
                        val rowLocals = composer.currentLocals()
                        val rowFactory = NodeSetters.Constructor
                        val rowMaterializer = Layouts.materializerOf(rowFill)
                        if (!hasApplier) {
                            Composables.invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(rowFactory)
                        } else {
                            composer.useNode()
                        }
                        Composables.update(NodeSetters.SetMeasurePolicy, composer, rowPolicy)
                        Composables.update(NodeSetters.SetResolvedLocals, composer, rowLocals)
                        val rowSetKeyHash = NodeSetters.SetCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                            NodeGroups.setKeyHash(rowKeyHash, composer, rowKeyHash, rowSetKeyHash)
                        }
                        NodeGroups.materialize(0, rowMaterializer, SkippableUpdater(composer), composer, 2058660585)
                        val rowScope = RowScopeInstance.INSTANCE
                        // The label and value weights of 0.6 and 1.5 stand in a 2 to 5 ratio.
                        val labelModifier = ScopeExtensions.weight(rowScope, modifier, 0.6f)
                        val labelColor = ColorResources.colorResource(2131100031, composer)
                        val bodySize = 14f
                        Texts.text(label, labelModifier, labelColor, TextUnits.fixedSp(bodySize, composer), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, null, composer, 0, 0, 131056)
                        val valueModifier = ScopeExtensions.weight(rowScope, modifier, 1.5f)
                        // A null value becomes an empty string, and a value such as "  12 m2 " is
                        // shown as "12 m2" once trim drops the surrounding whitespace.
                        val value = entries[label]?.trim() ?: ""
                        Texts.text(value, valueModifier, ColorResources.colorResource(2131100030, composer), TextUnits.fixedSp(bodySize, composer), null, null, null, 0L, null,
                                null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131056)
                        NodeGroups.endGroups(composer, false, true, false, false)
                    }
                    // Ends the group opened around the loop, inside the nested column.
                    composer.end(false)
                    // Closes the nested column's node and groups, using a different flag pattern
                    // from the endGroups calls for rows and boxes.
                    NodeGroups.endGroups(composer, false, false, true, false)
                    Containers.divider(null, ColorResources.colorResource(2131099710, composer), 0.0f, 0.0f, composer, 0, 13)
                    val closeFill = androidx.compose.foundation.layout.d_2.a
                    // Click handler is remembered until the close callback changes
                    composer.startReplaceableGroup(-1239560678)
                    val close = onClose
                    val closeChanged = composer.changedInstance(close)
                    var remembered = composer.rememberedValue()
                    // A new ClickAction is stored when the slot still holds Composer.Empty or when
                    // onClose is a different instance. Otherwise the stored handler is reused, so
                    // the close box keeps the same click handler.
                    if (closeChanged || remembered === Composer.Empty) {
                        remembered = ClickAction(close, 23)
                        composer.updateRememberedValue(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onClick = remembered as () -> Unit
                    // Closes the group opened for the remembered handler, keeping starts and ends
                    // paired before the box group opens.
                    composer.end(false)
                    val buttonModifier = androidx.compose.foundation.a_2.d(closeFill, onClick)
                    val center = Alignments.Center
                    composer.startReplaceableGroup(733328855)
                    val boxPolicy = BoxLayouts.measurePolicy(center, false, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val boxKeyHash = composer.compoundKeyHash
                    val boxLocals = composer.currentLocals()
                    val boxFactory = NodeSetters.Constructor
                    val boxMaterializer = Layouts.materializerOf(buttonModifier)
                    if (!hasApplier) {
                        Composables.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(boxFactory)
                    } else {
                        composer.useNode()
                    }
                    Composables.update(NodeSetters.SetMeasurePolicy, composer, boxPolicy)
                    Composables.update(NodeSetters.SetResolvedLocals, composer, boxLocals)
                    val boxSetKeyHash = NodeSetters.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        NodeGroups.setKeyHash(boxKeyHash, composer, boxKeyHash, boxSetKeyHash)
                    }
                    NodeGroups.materialize(0, boxMaterializer, SkippableUpdater(composer), composer, 2058660585)
                    // The close text reuses contentPadding 18 and the title's 17 sp size, in the
                    // Emphasized weight.
                    Texts.text("\ub2eb\uae30", androidx.compose.foundation.layout.c_2.k(modifier, 0.0f, contentPadding, 0.0f, contentPadding, 5),
                            ColorResources.colorResource(2131100030, composer), TextUnits.fixedSp(titleSize, composer), null, FontWeight.Emphasized, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 196662, 0, 131024)
                    // The first call closes the close box and the second closes the outer column,
                    // the last two groups still open.
                    NodeGroups.endGroups(composer, false, true, false, false)
                    NodeGroups.endGroups(composer, false, true, false, false)
                }
            }
            else -> {
                if ((changed and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The outer variant supplies only the Shapes.rounded(10) surface and its
                    // background color. Its content is a RequestDetailSheet with the same onClose
                    // and items and variant 0.
                    Containers.surface(null, Shapes.rounded(10), ColorResources.colorResource(2131099690, composer), 0L, null, 0.0f,
                            ComposableLambdas.composableLambda(composer, 2076363502, RequestDetailSheet(onClose, items, 0)), composer, 1572864, 57)
                }
            }
        }
    }
}
