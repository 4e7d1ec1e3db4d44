/*
 * Stands in for CalendarDay of material-calendarview (com.prolificinteractive:material-calendarview 1.x,
 * not served here): one day, with month 0-based as in java.util.Calendar.
 */
package com.prolificinteractive.materialcalendarview

import java.util.Calendar
import java.util.Date

data class CalendarDay(@JvmField val year: Int, @JvmField val month: Int, @JvmField val day: Int) {

    /** A new Calendar at midnight of this day. */
    fun getCalendar(): Calendar {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(year, month, day)
        return calendar
    }

    fun getDate(): Date = getCalendar().time

    companion object {
        @JvmStatic
        fun from(calendar: Calendar): CalendarDay =
            CalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))

        @JvmStatic
        fun from(date: Date): CalendarDay {
            val calendar = Calendar.getInstance()
            calendar.time = date
            return from(calendar)
        }

        @JvmStatic
        fun today(): CalendarDay = from(Calendar.getInstance())
    }
}
