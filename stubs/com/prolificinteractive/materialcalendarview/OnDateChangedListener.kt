/*
 * Stands in for the date listener of material-calendarview (not served here), in the form the app
 * calls it: told the day the user tapped.
 */
package com.prolificinteractive.materialcalendarview

interface OnDateChangedListener {
    fun onDateChanged(day: CalendarDay)
}
