/*
 * Extends the platform TextPaint with Compose text styling by translating brush, draw style,
 * shadow and decoration into framework paint settings. Each setter caches the last value and
 * returns early when the new value is null or equal to it, so repeated calls stay cheap and a null
 * argument keeps the current setting.
 */
package ui.text

import android.graphics.Paint
import android.text.TextPaint
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.AndroidPaint
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.style.TextDecoration

class StyledTextPaint(density: Float) : TextPaint(Paint.ANTI_ALIAS_FLAG) {
    /**
     * Holds the last draw style applied by setBrush and is used only for the equality check there.
     */
    @JvmField
    var brush: DrawStyle? = null

    /**
     * Wraps this same object, so settings written through nativePaint change this TextPaint
     * directly.
     */
    @JvmField
    val nativePaint: AndroidPaint

    @JvmField
    var textDecoration: TextDecoration

    @JvmField
    var shadow: Shadow

    init {
        this.density = density
        nativePaint = AndroidPaint(this)
        textDecoration = TextDecoration.None
        shadow = Shadow.None
    }

    fun applyBrush(brush: Brush?, size: Size, alpha: Float) {
        // A solid color counts only when it is specified, and a shader brush only once a size is
        // known. Any other non-null brush, such as a shader with an unspecified size, leaves the
        // paint untouched.
        when {
            brush is SolidColor && brush.value.isSpecified ||
                    brush is ShaderBrush && size != Size.Unspecified -> {
                // A NaN alpha keeps the paint's current alpha: for example, a framework alpha of
                // 128 gives 128 / 255 ≈ 0.50. Any other value is clamped, so 1.4 becomes 1.
                brush!!.applyTo(
                    alpha = if (alpha.isNaN()) nativePaint.asFrameworkPaint().alpha / 255f else alpha.coerceIn(0f, 1f),
                    size = size,
                    p = nativePaint
                )
            }
            // A null brush removes any shader left from an earlier call.
            brush == null -> nativePaint.shader = null
        }
    }

    fun setBrush(brush: DrawStyle?) {
        if (brush == null) return
        if (this.brush != brush) {
            this.brush = brush

            val isStyleNer = brush is Stroke
            // Draw styles other than Fill and Stroke are cached but change nothing on the paint.
            when {
                brush == Fill -> nativePaint.style = PaintingStyle.Fill
                isStyleNer -> {
                    nativePaint.style = PaintingStyle.Stroke
                    val stroke: Stroke = brush as Stroke
                    nativePaint.strokeWidth = stroke.width
                    nativePaint.asFrameworkPaint().strokeMiter = stroke.miter // Miter For Stroke
                    nativePaint.strokeJoin = stroke.join
                    nativePaint.strokeCap = stroke.cap
                    nativePaint.pathEffect = stroke.pathEffect
                }
            }
        }
    }

    fun setShadow(shadow: Shadow?) {
        if (shadow == null) return
        if (this.shadow != shadow) {
            this.shadow = shadow
            if (shadow == Shadow.None) {
                clearShadowLayer()
            } else {
                setShadowLayer(
                    // a blur radius of 0 would remove the shadow layer, so the smallest positive value is used
                    if (this.shadow.blurRadius == 0f) Float.MIN_VALUE else this.shadow.blurRadius,
                    this.shadow.offset.x,
                    this.shadow.offset.y,
                    this.shadow.color.toArgb()
                )
            }
        }
    }

    fun setTextDecoration(textDecoration: TextDecoration?) {
        if (textDecoration == null) return
        if (this.textDecoration != textDecoration) {
            this.textDecoration = textDecoration
            // Both flags are recomputed from the combined decoration, so Underline plus
            // LineThrough turns both on and None turns both off.
            isUnderlineText =
                textDecoration.contains(TextDecoration.Underline)
            isStrikeThruText =
                this.textDecoration.contains(TextDecoration.LineThrough)
        }
    }
}
