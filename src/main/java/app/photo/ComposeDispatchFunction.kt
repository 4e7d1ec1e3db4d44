/*
 * Chooses one of several text composables by caseSelector, and every case uses the captured text.
 * Cases 0 and 5 lay out an icon beside bold text directly through the composer: they create or
 * reuse layout nodes, set their policy, locals and key hash, and end their own groups. These two
 * cases also honor the incoming changed flags for skipping. Every other case ignores changed and
 * forwards text to another composable, with iconOrFlags used as the flags word.
 */
package app.photo

import app.chat.ui.ChatUiUtils
import app.compose.ComposeHelpers
import app.derived.Applier
import app.derived.ComposablesKt
import app.derived.Composer
import app.derived.SkippableUpdater
import app.estimate.util.EstimateUtils
import app.font.FontWeight
import app.layout.Arrangement
import app.layout.Boxes
import app.layout.Rows
import app.material.Texts
import app.measure.Layouts
import app.node.ComposeUiNodes
import app.res.ResourceHelpers
import app.stats.TextDefaults
import app.ui.Alignments
import app.ui.EmptyModifier
import app.util.DateDefaults
import app.util2.AppUtils

class ComposeDispatchFunction(
    // Icon resource in cases 0 and 5, changed flags in the other cases.
    private val iconOrFlags: Int,
    private val text: String,
    private val caseSelector: Int,
) : (Composer, Int) -> Unit {

    /**
     * Holds the same fields with text passed first; caseSelector still decides whether iconOrFlags
     * is read as a resource or as flags.
     */
    constructor(text: String, iconOrFlags: Int, caseSelector: Int) : this(iconOrFlags, text, caseSelector)

    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        when (caseSelector) {
            0 -> {
                // Skips only when changed masked with 0xb equals 2 and the composer reports
                // skipping. For example, changed 2 can skip, while 3 or 10 always recompose.
                if ((changed and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Padded box holding a row of icon and text.
                    val modifier = EmptyModifier.INSTANCE
                    // The c_2.g result, built from the empty modifier and 8, reaches only the
                    // outer box's materializer.
                    val boxModifier = androidx.compose.foundation.layout.c_2.g(modifier, 8)
                    val contentAlignment = Alignments.Center
                    // Each of the two nested node blocks opens two replaceable groups and a
                    // reusable node, and they pair with the two endNodeGroups calls at the end of
                    // this case.
                    composer.startReplaceableGroup(733328855)
                    val boxPolicy = Boxes.rememberBoxMeasurePolicy(contentAlignment, false, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val boxKeyHash = composer.compoundKeyHash
                    val boxLocals = composer.currentCompositionLocalMap()
                    val constructor = ComposeUiNodes.Constructor
                    val boxMaterializer = Layouts.materializerOf(boxModifier)
                    // Checks the applier once and reuses the result for the row block below;
                    // invalidApplier runs before any node is touched.
                    val hasApplier = composer.applier is Applier
                    if (!hasApplier) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    // While inserting, a new node is built from ComposeUiNodes.Constructor;
                    // otherwise the node already at this position is reused. This step must come
                    // right after startReusableNode.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNodes.SetMeasurePolicy
                    ComposablesKt.updateNodeValue(setMeasurePolicy, composer, boxPolicy)
                    val setLocals = ComposeUiNodes.SetCompositionLocalMap
                    ComposablesKt.updateNodeValue(setLocals, composer, boxLocals)
                    val setKeyHash = ComposeUiNodes.SetCompositeKeyHash
                    // Pushes the key hash only when inserting or when the remembered value differs
                    // from the current compound hash, so an unchanged hash is not rewritten on
                    // recomposition.
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        ComposeHelpers.updateCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    // Runs only after policy, locals and hash are set, applying the box modifier
                    // through a SkippableUpdater around this composer.
                    ComposeHelpers.invokeMaterializer(0, boxMaterializer, SkippableUpdater(composer), composer, 2058660585)
                    // The inner row spaces its children by 2 and aligns them to Top, unlike case
                    // 5, which centers them vertically.
                    val rowArrangement = Arrangement.spacedBy(2)
                    composer.startReplaceableGroup(693286680)
                    val rowPolicy = Rows.rowMeasurePolicy(rowArrangement, Alignments.Top, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap()
                    // The row gets the bare EmptyModifier, so the c_2.g result above affects only
                    // the box.
                    val rowMaterializer = Layouts.materializerOf(modifier)
                    if (!hasApplier) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposablesKt.updateNodeValue(setMeasurePolicy, composer, rowPolicy)
                    ComposablesKt.updateNodeValue(setLocals, composer, rowLocals)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        ComposeHelpers.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    ComposeHelpers.invokeMaterializer(0, rowMaterializer, SkippableUpdater(composer), composer, 2058660585)
                    // Here iconOrFlags is read as a drawable resource. d_2.h gets 16 in this case
                    // and 20 in case 5.
                    val iconModifier = androidx.compose.foundation.layout.d_2.h(modifier, 16)
                    io.channel.com.bumptech.glide.e_2.m(
                        TextDefaults.painterResource(iconOrFlags, composer), null, iconModifier, null, null, 0.0f, null,
                        composer, 440, 120,
                    )
                    val textColor = ResourceHelpers.colorResource(2131100030, composer)
                    // The text size is 12 here and 14 in case 5, and both cases use the same color
                    // resource and bold weight.
                    val fontSize = DateDefaults.fontSize(12, composer)
                    val fontWeight = FontWeight.Bold
                    Texts.Text(
                        text, null, textColor, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 196608, 0, 131026,
                    )
                    // One endNodeGroups call for the row and one for the box, matching the two
                    // node blocks above.
                    ComposeHelpers.endNodeGroups(composer, false, true, false, false)
                    ComposeHelpers.endNodeGroups(composer, false, true, false, false)
                }
            }

            // Cases 1 to 4 and 6 reuse iconOrFlags as flags: bit 0 is ORed in before
            // updateChangedFlags, so 4 becomes 5 and 5 stays 5.
            1 -> {
                io.channel.com.bumptech.glide.c_2.l(
                    text, composer,
                    ComposablesKt.updateChangedFlags(iconOrFlags or 1),
                )
            }

            2 -> {
                ChatUiUtils.MessageText(
                    text, composer,
                    ComposablesKt.updateChangedFlags(iconOrFlags or 1),
                )
            }

            // Cases 3 and 4 make the identical LabelText call.
            3 -> {
                AppUtils.LabelText(
                    text, composer,
                    ComposablesKt.updateChangedFlags(iconOrFlags or 1),
                )
            }

            4 -> {
                AppUtils.LabelText(
                    text, composer,
                    ComposablesKt.updateChangedFlags(iconOrFlags or 1),
                )
            }

            5 -> {
                if ((changed and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Padded row of icon and text.
                    val modifier = EmptyModifier.INSTANCE
                    // A single-level form of case 0 with no outer box, so the c_2.g result goes
                    // straight to the row's materializer.
                    val rowModifier = androidx.compose.foundation.layout.c_2.g(modifier, 8)
                    val verticalAlignment = Alignments.CenterVertically
                    val rowArrangement = Arrangement.spacedBy(2)
                    composer.startReplaceableGroup(693286680)
                    val rowPolicy = Rows.rowMeasurePolicy(rowArrangement, verticalAlignment, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap()
                    val constructor = ComposeUiNodes.Constructor
                    val rowMaterializer = Layouts.materializerOf(rowModifier)
                    if (composer.applier !is Applier) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposablesKt.updateNodeValue(ComposeUiNodes.SetMeasurePolicy, composer, rowPolicy)
                    ComposablesKt.updateNodeValue(ComposeUiNodes.SetCompositionLocalMap, composer, rowLocals)
                    val setKeyHash = ComposeUiNodes.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        ComposeHelpers.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    ComposeHelpers.invokeMaterializer(0, rowMaterializer, SkippableUpdater(composer), composer, 2058660585)
                    val iconModifier = androidx.compose.foundation.layout.d_2.h(modifier, 20)
                    io.channel.com.bumptech.glide.e_2.m(
                        TextDefaults.painterResource(iconOrFlags, composer), null, iconModifier, null, null, 0.0f, null,
                        composer, 440, 120,
                    )
                    val textColor = ResourceHelpers.colorResource(2131100030, composer)
                    val fontSize = DateDefaults.fontSize(14, composer)
                    val fontWeight = FontWeight.Bold
                    Texts.Text(
                        text, null, textColor, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 196608, 0, 131026,
                    )
                    // Only one endNodeGroups call, because this case opens a single node block.
                    ComposeHelpers.endNodeGroups(composer, false, true, false, false)
                }
            }

            6 -> {
                EstimateUtils.EstimateLabel(
                    text, composer,
                    ComposablesKt.updateChangedFlags(iconOrFlags or 1),
                )
            }

            else -> {
                // Any selector outside 0 to 6, including negative values, makes the same
                // EstimateLabel call as case 6.
                EstimateUtils.EstimateLabel(
                    text, composer,
                    ComposablesKt.updateChangedFlags(iconOrFlags or 1),
                )
            }
        }
    }
}
