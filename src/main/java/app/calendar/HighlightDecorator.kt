/*
 * A MaterialCalendarView decorator: the calendar asks shouldDecorate about each day it shows, then
 * applies what decorate sets on the facade to every day that passed.
 */
package app.calendar

import android.graphics.Color
import android.text.style.ForegroundColorSpan
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import java.util.Calendar

/** Shows Sundays in red. */
class HighlightDecorator : DayViewDecorator {

    override fun shouldDecorate(day: CalendarDay): Boolean =
        day.getCalendar().get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY

    override fun decorate(view: DayViewFacade) {
        view.addSpan(ForegroundColorSpan(Color.RED))
    }
}
