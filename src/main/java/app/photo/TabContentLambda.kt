/*
 * Draws the content of one tab: an outer row holding an inner row that shows the tab title and,
 * for two specific statuses, a small coloured badge. The title is weighted as selected when
 * selected equals index. A badge is shown for FirstBadgeStatus when count is positive and for
 * SecondBadgeStatus when badgeCount is positive; any other tab, or a zero count, shows none. The
 * layout nodes are built by hand with explicit group starts, node creation and ends, so every
 * start must be closed in matching order for the composer to stay consistent.
 */
package app.photo

import androidx.compose.ui.Modifier
import app.chat.DateUtils
import app.compose.TextComposables
import app.derived.Applier
import app.derived.ComposablesKt
import app.derived.Composer
import app.derived.SkippableUpdater
import app.graphics.Shapes
import app.layout.ArrangementHolder
import app.layout.BoxLayout
import app.layout.RowLayout
import app.layout.TabScope
import app.measure.Materializer
import app.node.NodeSetters
import app.outline.LayoutHelpers
import app.shape.ShapeHolder
import app.text.FontWeights
import app.ui.callbacks.AlignmentHolder
import app.util2.AppUtils

/**
 * selected and index are compared only to choose the title weight; count and badgeCount only
 * decide whether a badge is drawn.
 */
class TabContentLambda(
    private val tab: ReviewStatus,
    private val selected: Int,
    private val index: Int,
    private val count: Int,
    private val badgeCount: Int
) : (TabScope, Composer, Int) -> Unit {

    override fun invoke(scope: TabScope, composer: Composer, intValue: Int) {
        // When the change bits masked by 0x51 equal 16 and skipping is allowed, the whole tab body
        // is left as it was.
        if ((intValue and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val baseModifier = Modifier
            val rowModifier = androidx.compose.foundation.layout.c_2.l(
                androidx.compose.foundation.layout.c_2.c(baseModifier, 2f)
            )
            val verticalAlignment = AlignmentHolder.verticalAlignment
            composer.startReplaceableGroup(693286680)
            val arrangement = ArrangementHolder.rowArrangement
            val rowPolicy = RowLayout.measurePolicy(arrangement, verticalAlignment, composer)
            composer.startReplaceableGroup(-1323940314)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap()
            val nodeFactory = NodeSetters.nodeFactory
            val rowContent = Materializer.materializerOf(rowModifier)
            // The applier check is done once and its result is reused for all three nodes. If the
            // applier is not an Applier, invalidApplier is called before each node is started.
            val hasApplier = composer.applier is Applier
            if (!hasApplier) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            // While inserting, a new layout node is created from nodeFactory; on recomposition,
            // the existing node at this position is reused instead.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = NodeSetters.setMeasurePolicy
            ComposablesKt.setNodeValue(setMeasurePolicy, composer, rowPolicy)
            val setLocals = NodeSetters.setCompositionLocals
            ComposablesKt.setNodeValue(setLocals, composer, rowLocals)
            val setKeyHash = NodeSetters.setCompositeKeyHash
            // The key hash is written only on first insertion, or when the value remembered here
            // differs from the current compound key hash, so an unchanged hash is not written
            // again.
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                LayoutHelpers.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            // Materializes the row modifier onto the node and enters the row's content. Everything
            // after this call is composed inside the outer row until the matching endNodes call
            // below.
            LayoutHelpers.materialize(0, rowContent, SkippableUpdater(composer), composer, 2058660585)

            // The inner row is built with the same modifier chain, arrangement and alignment as
            // the outer row, as a child of it.
            val innerModifier = androidx.compose.foundation.layout.c_2.l(
                androidx.compose.foundation.layout.c_2.c(baseModifier, 2f)
            )
            composer.startReplaceableGroup(693286680)
            val innerPolicy = RowLayout.measurePolicy(arrangement, verticalAlignment, composer)
            composer.startReplaceableGroup(-1323940314)
            val innerKeyHash = composer.compoundKeyHash
            val innerLocals = composer.currentCompositionLocalMap()
            val innerContent = Materializer.materializerOf(innerModifier)
            if (!hasApplier) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ComposablesKt.setNodeValue(setMeasurePolicy, composer, innerPolicy)
            ComposablesKt.setNodeValue(setLocals, composer, innerLocals)
            if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
                LayoutHelpers.updateKeyHash(innerKeyHash, composer, innerKeyHash, setKeyHash)
            }
            LayoutHelpers.materialize(0, innerContent, SkippableUpdater(composer), composer, 2058660585)

            // The title uses 16 scaled sp. FontWeights.selected is used when selected equals
            // index, for example when both are 2; otherwise FontWeights.unselected is used.
            TextComposables.Text(
                tab.title, null, 0L, DateUtils.scaledSp(16, composer), null,
                if (selected == index) FontWeights.selected else FontWeights.unselected,
                null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131030
            )

            // The alignment and shape are read once and shared by both badge branches.
            val isFirstTab = tab == FirstBadgeStatus
            val boxAlignment = AlignmentHolder.boxAlignment
            val badgeShape = Shapes.defaultShape
            // Each branch opens a replaceable group with its own key, so the composer can tell
            // which branch ran in the last composition and replace the content when the branch
            // changes.
            if (isFirstTab && count > 0) {
                composer.startReplaceableGroup(470089071)
                val boxModifier = androidx.compose.foundation.layout.d_2.c
                composer.startReplaceableGroup(733328855)
                val boxPolicy = BoxLayout.measurePolicy(boxAlignment, false, composer)
                composer.startReplaceableGroup(-1323940314)
                val boxKeyHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap()
                val boxContent = Materializer.materializerOf(boxModifier)
                if (!hasApplier) {
                    ComposablesKt.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                ComposablesKt.setNodeValue(setMeasurePolicy, composer, boxPolicy)
                ComposablesKt.setNodeValue(setLocals, composer, boxLocals)
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    LayoutHelpers.updateKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                LayoutHelpers.materialize(0, boxContent, SkippableUpdater(composer), composer, 2058660585)
                // The badge box has no children; its appearance comes only from its modifier chain
                // and the colour resource.
                BoxLayout.Box(
                    androidx.compose.foundation.a_2.a(
                        io.channel.com.bumptech.glide.e_2.A(
                            androidx.compose.foundation.layout.d_2.h(baseModifier, 4f),
                            ShapeHolder.clipShape
                        ),
                        AppUtils.colorResource(2131099675, composer),
                        badgeShape
                    ),
                    composer,
                    0
                )
                // These five end calls close, innermost first, what this branch started. Their
                // count and order must match the starts above, or the composer's groups become
                // unbalanced.
                composer.end(false)
                composer.end(true)
                composer.end(false)
                composer.end(false)
                composer.end(false)
            } else if (tab == SecondBadgeStatus && badgeCount > 0) {
                composer.startReplaceableGroup(470089863)
                val boxModifier = androidx.compose.foundation.layout.d_2.c
                composer.startReplaceableGroup(733328855)
                val boxPolicy = BoxLayout.measurePolicy(boxAlignment, false, composer)
                composer.startReplaceableGroup(-1323940314)
                val boxKeyHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap()
                val boxContent = Materializer.materializerOf(boxModifier)
                if (!hasApplier) {
                    ComposablesKt.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                ComposablesKt.setNodeValue(setMeasurePolicy, composer, boxPolicy)
                ComposablesKt.setNodeValue(setLocals, composer, boxLocals)
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    LayoutHelpers.updateKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                LayoutHelpers.materialize(0, boxContent, SkippableUpdater(composer), composer, 2058660585)
                BoxLayout.Box(
                    androidx.compose.foundation.a_2.a(
                        io.channel.com.bumptech.glide.e_2.A(
                            androidx.compose.foundation.layout.d_2.h(baseModifier, 4f),
                            ShapeHolder.clipShape
                        ),
                        AppUtils.colorResource(2131099675, composer),
                        badgeShape
                    ),
                    composer,
                    0
                )
                composer.end(false)
                composer.end(true)
                composer.end(false)
                composer.end(false)
                composer.end(false)
            } else {
                // With no badge, an empty group with its own key is still started and ended, so
                // this position holds a group in every branch.
                composer.startReplaceableGroup(470090596)
                composer.end(false)
            }
            // The first call closes the inner row and the second closes the outer row, matching
            // the two rows opened above.
            LayoutHelpers.endNodes(composer, false, true, false, false)
            LayoutHelpers.endNodes(composer, false, true, false, false)
        }
    }
}
