package app.calendar

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.style.StyleSpan
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

/** Marks one day (today, or the day last picked) with a bold number in a ring. */
class TodayDecorator(private val date: CalendarDay?) : DayViewDecorator {

    override fun shouldDecorate(day: CalendarDay): Boolean = day == date

    override fun decorate(view: DayViewFacade) {
        val ring = GradientDrawable()
        ring.shape = GradientDrawable.OVAL
        ring.setStroke(3, Color.DKGRAY)
        view.setBackgroundDrawable(ring)
        view.addSpan(StyleSpan(Typeface.BOLD))
    }
}
