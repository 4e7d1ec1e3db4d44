/*
 * Draws edge overscroll effects over a composable's content after the content itself is drawn,
 * using state held in an OverscrollEffectHolder. For each edge it first draws and finishes the
 * paired negation effect when d_2.A of it is nonzero, then draws the edge's own effect if
 * unfinished and hands that effect's d_2.A value to the negation through d_2.N. Draw results are
 * OR-ed into one flag that calls invalidateOverscroll when any edge asks to keep drawing.
 */
package scroll

import androidx.compose.ui.draw.DrawModifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.platform.NoInspectorInfo
import io.channel.com.bumptech.glide.d_2

internal data class DrawOverscrollModifier(
    val overscrollEffect: OverscrollEffectHolder,
) : InspectorValueInfo(NoInspectorInfo), DrawModifier {
    override fun ContentDrawScope.draw() {
        drawContent()
        // With an empty container size, no effect is drawn and no invalidation is requested.
        if (!overscrollEffect.containerSize.isEmpty()) {
            val canvas = drawContext.canvas
            overscrollEffect.redrawSignalValue = overscrollEffect.redrawSignal.value
            val nativeCanvas = canvas.nativeCanvas
            // The left negation is drawn through drawRight, on the opposite edge, and finished
            // right after, before the left effect itself is drawn.
            if (d_2.A(overscrollEffect.leftEffectNegation) != 0f) {
                overscrollEffect.drawRight(
                    this@draw,
                    overscrollEffect.leftEffectNegation, nativeCanvas
                )
                overscrollEffect.leftEffectNegation.finish()
            }
            var needsInvalidate = false
            if (!overscrollEffect.leftEffect.isFinished) {
                // The first edge assigns needsInvalidate directly; later edges OR their result in,
                // so earlier results are kept.
                needsInvalidate = overscrollEffect.drawLeft(
                    this@draw,
                    overscrollEffect.leftEffect, nativeCanvas
                )
                d_2.N(overscrollEffect.leftEffectNegation, d_2.A(overscrollEffect.leftEffect))
            }
            if (d_2.A(overscrollEffect.topEffectNegation) != 0f) {
                overscrollEffect.drawBottom(
                    this@draw,
                    overscrollEffect.topEffectNegation, nativeCanvas
                )
                overscrollEffect.topEffectNegation.finish()
            }
            if (!overscrollEffect.topEffect.isFinished) {
                // The top edge is drawn inline: the canvas shifts down by the top draw padding in
                // pixels, and restoreToCount undoes the shift so later edges draw untranslated.
                val restoreCount = nativeCanvas.save()
                nativeCanvas.translate(
                    0f, overscrollEffect.overscrollConfig.drawPadding.calculateTopPadding().toPx()
                )
                val invalidate: Boolean = overscrollEffect.topEffect.draw(nativeCanvas)
                nativeCanvas.restoreToCount(restoreCount)
                needsInvalidate = invalidate || needsInvalidate
                d_2.N(overscrollEffect.topEffectNegation, d_2.A(overscrollEffect.topEffect))
            }
            if (d_2.A(overscrollEffect.rightEffectNegation) != 0f) {
                overscrollEffect.drawLeft(
                    this@draw,
                    overscrollEffect.rightEffectNegation, nativeCanvas
                )
                overscrollEffect.rightEffectNegation.finish()
            }
            if (!overscrollEffect.rightEffect.isFinished) {
                // drawRight sits before the || so it always runs, even when needsInvalidate is
                // already true.
                needsInvalidate = overscrollEffect.drawRight(
                    this@draw,
                    overscrollEffect.rightEffect, nativeCanvas
                ) || needsInvalidate
                d_2.N(overscrollEffect.rightEffectNegation, d_2.A(overscrollEffect.rightEffect))
            }
            if (d_2.A(overscrollEffect.bottomEffectNegation) != 0f) {
                // The bottom negation is drawn at the top edge, with the same top-padding shift as
                // the top effect.
                val restoreCount = nativeCanvas.save()
                nativeCanvas.translate(
                    0f, overscrollEffect.overscrollConfig.drawPadding.calculateTopPadding().toPx()
                )
                overscrollEffect.bottomEffectNegation.draw(nativeCanvas)
                nativeCanvas.restoreToCount(restoreCount)
                overscrollEffect.bottomEffectNegation.finish()
            }
            if (!overscrollEffect.bottomEffect.isFinished) {
                needsInvalidate = overscrollEffect.drawBottom(
                    this@draw,
                    overscrollEffect.bottomEffect, nativeCanvas
                ) || needsInvalidate
                d_2.N(overscrollEffect.bottomEffectNegation, d_2.A(overscrollEffect.bottomEffect))
            }
            if (needsInvalidate) {
                overscrollEffect.invalidateOverscroll()
            }
        }
    }
}
