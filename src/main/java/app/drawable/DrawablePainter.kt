/*
 * Adapts an Android Drawable to a Compose Painter. onRemembered attaches a mode-0
 * CallbackDelegate, makes the drawable visible and starts it if it is Animatable; onForgotten and
 * onAbandoned undo all three. Invalidations from the drawable increment invalidateState, and
 * onDraw reads that state, so each increment schedules a redraw. Alpha, color filter and layout
 * direction are written onto the drawable itself, so they persist on that Drawable object between
 * draws.
 */
package app.drawable

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

class DrawablePainter(
    val drawable: Drawable,
) : Painter(),
    RememberObserver {
    /**
     * neverEqualPolicy makes every write count as a change, so readers are always notified.
     */
    val invalidateState: MutableState<Int> = mutableStateOf(0, neverEqualPolicy())

    /**
     * The delegate is created once and reused, so each onRemembered installs the same callback
     * object.
     */
    private val callback by lazy {
        CallbackDelegate(mode = 0, target = this)
    }

    init {
        // Drawables without an intrinsic size report -1; such drawables keep their existing bounds
        // until the first onDraw sets them.
        val isDrawSizeValid = drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0
        if (isDrawSizeValid) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override fun onForgotten() {
        (drawable as? Animatable)?.stop()
        drawable.setVisible(false, false)
        drawable.callback = null
    }

    override fun applyAlpha(alpha: Float): Boolean {
        // Example: alpha 0.5 gives 127.5, which rounds to 128; coerceIn keeps out-of-range alphas
        // within 0..255.
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        drawable.setLayoutDirection(
            when (layoutDirection) {
                LayoutDirection.Ltr -> android.util.LayoutDirection.LTR
                LayoutDirection.Rtl -> android.util.LayoutDirection.RTL
            }
        )
        return true
    }

    override val intrinsicSize: Size
        get() {
            val isIntrinsicSizeValid = drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0
            return if (isIntrinsicSizeValid) {
                Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
            } else {
                // Report unspecified size when the drawable has no intrinsic size.
                Size.Unspecified
            }
        }

    override fun DrawScope.onDraw() {
        drawIntoCanvas { canvas ->
            // Read invalidation state
            invalidateState.value


            // Bounds are reset on every draw to the current draw size, for example 10.4 x 20.6
            // becomes 0, 0, 10, 21.
            drawable.setBounds(0, 0, size.width.roundToInt(), size.height.roundToInt())

            // Saving and restoring in finally stops canvas changes made by the drawable from
            // leaking into later drawing, even if draw throws.
            try {
                canvas.save()
                drawable.draw(canvas.nativeCanvas)
            } finally {
                canvas.restore()
            }
        }
    }

    override fun onRemembered() {
        drawable.callback = callback
        // The second argument restarts any visibility-driven animation from its beginning.
        drawable.setVisible(true, true)
        (drawable as? Animatable)?.start()
    }

    override fun onAbandoned() {
        // An abandoned painter was never remembered, but it gets the same teardown as a forgotten
        // one.
        onForgotten()
    }
}
