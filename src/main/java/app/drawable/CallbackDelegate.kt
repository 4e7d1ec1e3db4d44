/*
 * Acts as the Drawable.Callback that lets drawable animation and invalidation reach their owner.
 * The target is cast to a type chosen by mode on every callback, so a target of the wrong type
 * fails with a ClassCastException on the first event rather than at construction.
 */
package app.drawable

import android.graphics.drawable.Drawable
import h2.ForwardingDrawable

// mode 0 invalidates a DrawablePainter and schedules on the main handler,
// mode 1 forwards to the owning ForwardingDrawable, any other mode delegates to another callback.
class CallbackDelegate(
    val mode: Int,
    var target: Any?,
) : Drawable.Callback {
    /**
     * Mode 2 with a null target drops every callback until target is set to a Drawable.Callback.
     */
    constructor() : this(2, null)

    private fun noOp(drawable: Drawable) {}

    override fun invalidateDrawable(who: Drawable) {
        when (mode) {
            0 -> {
                val painter = target as DrawablePainter
                // Bumping the counter is enough to redraw, because DrawablePainter.onDraw reads
                // this state and Compose re-runs the draw when it changes.
                painter.invalidateState.value += 1
            }
            1 -> (target as ForwardingDrawable).invalidateSelf()
            else -> (target as Drawable.Callback?)?.invalidateDrawable(who)
        }
    }

    override fun scheduleDrawable(
        who: Drawable,
        what: Runnable,
        `when`: Long,
    ) {
        when (mode) {
            // The drawable's `when` is passed straight through as an uptime-based time, which is
            // what Handler.postAtTime expects.
            0 -> MainHandlerHolder.handler.value.postAtTime(what, `when`)
            1 -> (target as ForwardingDrawable).scheduleSelf(what, `when`)
            else -> (target as Drawable.Callback?)?.scheduleDrawable(who, what, `when`)
        }
    }

    override fun unscheduleDrawable(
        who: Drawable,
        what: Runnable,
    ) {
        when (mode) {
            // This removes every pending post of this runnable on the handler, whichever drawable
            // scheduled it.
            0 -> MainHandlerHolder.handler.value.removeCallbacks(what)
            1 -> (target as ForwardingDrawable).unscheduleSelf(what)
            else -> (target as Drawable.Callback?)?.unscheduleDrawable(who, what)
        }
    }
}
