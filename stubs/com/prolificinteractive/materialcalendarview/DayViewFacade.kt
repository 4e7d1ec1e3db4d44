/*
 * Stands in for DayViewFacade of material-calendarview (not served here): what a decorator may
 * change on a day cell, a background and text spans.
 */
package com.prolificinteractive.materialcalendarview

import android.graphics.drawable.Drawable

class DayViewFacade {
    var background: Drawable? = null
    val spans = ArrayList<Any>()

    fun setBackgroundDrawable(drawable: Drawable) {
        background = drawable
    }

    fun addSpan(span: Any) {
        spans.add(span)
    }
}
