/*
 * Two-argument function whose kind selects one of three jobs. Kinds 0 and 2 take two float
 * amounts, launch a scroll in the stored CoroutineScope and return true. Kind 0 drives the
 * ChatState through FloatSuspendAction, while the ScrollingState constructor fixes kind 2, which
 * reaches the final branch and launches ScrollByAction. Kind 1 is composable content: the first
 * argument is a Composer, the second its changed flags, and it emits a row holding a Checkbox and
 * a Text. The untyped fields scope and payload are cast differently per kind, so they must match
 * the kind given to the constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.state.cache

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.colorResource
import app.compose.LayoutNodes
import app.gestures.ScrollByAction
import app.gestures.ScrollingState
import app.ui.TextSizes
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScreenBuilderLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {

    /**
     * General constructor. The caller must pass scope and payload of the types that the chosen
     * kind casts them to, or invoke fails with a ClassCastException.
     */
    constructor(
        kind: Int,
        scope: Any?,
        payload: Any?,
        enabled: Boolean
    ) : super(2) {
        this.kind = kind
        this.enabled = enabled
        this.scope = scope
        this.payload = payload
    }

    /**
     * Scroll-only constructor that pins kind to 2, so invoke takes the final branch with payload
     * as the ScrollingState.
     */
    constructor(
        scope: CoroutineScope,
        enabled: Boolean,
        e0: ScrollingState
    ) : super(2) {
        this.kind = 2
        this.scope = scope
        this.enabled = enabled
        this.payload = e0
    }

    val kind: Int
    val enabled: Boolean
    val scope: Any?
    val payload: Any?

    override fun invoke(p: Any?, value: Any?): Any? {
        when (kind) {
            0 -> {
                val f = (p as Number).toFloat()
                val delta = (value as Number).toFloat()

                // With enabled set, the second amount is used, otherwise the first. As the
                // ScrollBy action installed by SemanticsConfigLambda, the arguments are x then y,
                // so for (0, 120) enabled gives 120 and disabled gives 0.
                val actualDelta = if (enabled) delta else f

                (scope as CoroutineScope).launch(
                    block = FloatSuspendAction(
                        owner = payload as ChatState,
                        amount = actualDelta,
                    )
                )

                // true is returned as soon as the coroutine is launched. It does not wait for, or
                // report, the outcome of the scroll.
                return true
            }

            1 -> {
                val composer2 = p as Composer

                // 11 is binary 1011, so the masked value is 2 only when bit 1 is set and bits 0
                // and 3 are clear. With changed 2, a skipping composer jumps past the row. With
                // changed 3, the mask gives 3 and the row is composed.
                if (((value as Number).toInt() and 11) == 2 && composer2.skipping) {
                    composer2.skipToGroupEnd()
                } else {
                    val iconModifier = androidx.compose.foundation.layout.d_2.a
                    val iconAlignment = Alignment.CenterVertically

                    // Row layout node
                    composer2.startReplaceableGroup(693286680)
                    val iconLayout = rowMeasurePolicy(Arrangement.Start, iconAlignment, composer2)
                    composer2.startReplaceableGroup(-1323940314)
                    val keyHash = composer2.compoundKeyHash
                    val localMap = composer2.currentCompositionLocalMap
                    val factory = ComposeUiNode.Constructor
                    val materializer = modifierMaterializerOf(iconModifier)
                    if (composer2.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    // When the composer is inserting, a new node is built with
                    // ComposeUiNode.Constructor; otherwise the node already in this slot is
                    // reused. Either way, the measure policy and composition locals are then set
                    // on it.
                    composer2.startReusableNode()
                    if (composer2.inserting) {
                        composer2.createNode(factory)
                    } else {
                        composer2.useNode()
                    }
                    Updater<ComposeUiNode>(composer2).set(iconLayout, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer2).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only on insertion, or when the remembered value
                    // differs from the current compoundKeyHash, so an unchanged node skips the
                    // update.
                    if (composer2.inserting || composer2.rememberedValue() != keyHash) {
                        LayoutNodes.applyKeyHash(keyHash, composer2, keyHash, setKeyHash)
                    }
                    LayoutNodes.materialize(
                        0,
                        materializer,
                        SkippableUpdater<ComposeUiNode>(composer2),
                        composer2,
                        2058660585,
                    )

                    // Despite their names, iconSize and iconSpacing are colors read from
                    // resources. Together with a third resource color, they build the Checkbox
                    // colors.
                    val iconSize = colorResource(2131100091, composer2)

                    val iconSpacing = colorResource(2131100841, composer2)

                    val resolvedIconDrawable = CheckboxDefaults.colors(
                        colorResource(2131099675, composer2),
                        iconSize,
                        iconSpacing,
                        composer2,
                        24,
                    )

                    // The checked state comes from enabled, and the change handler is scope cast
                    // to a Boolean callback, so for this kind scope must hold a function, not a
                    // CoroutineScope.
                    Checkbox(
                        enabled,
                        scope as Function1<Boolean, Unit>,
                        null,
                        false,
                        null,
                        resolvedIconDrawable,
                        composer2,
                        0,
                        28,
                    )

                    val iconSize2 = colorResource(2131100030, composer2)

                    val iconSpacing2 = TextSizes.fixedSp(15, composer2)

                    Text(
                        payload as String,
                        null,
                        iconSize2,
                        iconSpacing2,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer2,
                        0,
                        0,
                        131058,
                    )

                    // The groups and the node opened for the row are not ended explicitly in this
                    // branch. The Checkbox and Text are composed inside them before
                    // LayoutNodes.endGroups finishes the block.
                    LayoutNodes.endGroups(composer2, false, true, false, false)
                }

                return Unit
            }

            else -> {
                // Final branch: the first argument is read as f2 and the second as delta2.
                // ScrollByAction receives delta2 ahead of f2, along with enabled and the
                // ScrollingState.
                val f2 = (p as Number).toFloat()
                val delta2 = (value as Number).toFloat()

                (scope as CoroutineScope).launch(
                    block = ScrollByAction(
                        enabled,
                        payload as ScrollingState,
                        delta2,
                        f2,
                        null,
                    )
                )

                return true
            }
        }
    }
}
