/*
 * Stands in for DayViewDecorator of material-calendarview (not served here): decides which days it
 * decorates and how.
 */
package com.prolificinteractive.materialcalendarview

interface DayViewDecorator {
    fun shouldDecorate(day: CalendarDay): Boolean

    fun decorate(view: DayViewFacade)
}
