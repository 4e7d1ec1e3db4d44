/*
 * Stands in for CalendarPagerAdapter of material-calendarview (not served here): holds the
 * decorators the month grid applies; the app sets the list and calls invalidateDecorators.
 */
package com.prolificinteractive.materialcalendarview

class CalendarPagerAdapter(private val calendarView: MaterialCalendarView) {
    @JvmField
    var decorators: ArrayList<DayViewDecorator> = ArrayList()

    /** Redraws the shown month with the current decorators. */
    fun invalidateDecorators() {
        calendarView.showMonth()
    }
}
