/*
 * Stands in for MaterialCalendarView of material-calendarview (not served here): a month grid with
 * arrows to the previous and next month; a tap selects a day and tells the listener. decorators and
 * adapter are public because the app edits them directly.
 */
package com.prolificinteractive.materialcalendarview

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.Spanned
import android.util.AttributeSet
import android.view.Gravity
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * A single month grid, rebuilt from scratch on every arrow tap, selection or decorator change,
 * with no row of weekday names and no swiping between months, unlike the library's view, which
 * pages months by swipe and shows weekday labels above the days.
 */
class MaterialCalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    @JvmField
    val decorators = ArrayList<DayViewDecorator>()

    @JvmField
    val adapter = CalendarPagerAdapter(this)

    private var selected: CalendarDay? = null

    private var listener: OnDateChangedListener? = null
    private var currentMonth: Calendar = CalendarDay.today().getCalendar()
    private var selectionColor = Color.GRAY
    private val previousButton = arrowButton("<", -1)
    private val nextButton = arrowButton(">", 1)
    private val title = TextView(context)
    private val grid = GridLayout(context)

    init {
        orientation = VERTICAL
        val header = LinearLayout(context)
        title.gravity = Gravity.CENTER
        header.addView(previousButton)
        header.addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        header.addView(nextButton)
        addView(header)
        grid.columnCount = 7
        addView(grid)
        showMonth()
    }

    private fun arrowButton(text: String, step: Int): TextView {
        val button = TextView(context)
        button.text = text
        button.setPadding(32, 16, 32, 16)
        button.setOnClickListener {
            currentMonth.add(Calendar.MONTH, step)
            showMonth()
        }
        return button
    }

    fun setArrowColor(color: Int) {
        previousButton.setTextColor(color)
        nextButton.setTextColor(color)
    }

    fun setSelectionColor(color: Int) {
        selectionColor = color
        showMonth()
    }

    fun setCurrentDate(day: CalendarDay?) {
        if (day == null) return
        currentMonth = day.getCalendar()
        showMonth()
    }

    fun setCurrentDate(date: Date?) {
        setCurrentDate(if (date == null) null else CalendarDay.from(date))
    }

    val selectedDate: CalendarDay?
        get() = selected

    fun setSelectedDate(day: CalendarDay?) {
        selected = day
        showMonth()
    }

    fun setSelectedDate(date: Date?) {
        setSelectedDate(if (date == null) null else CalendarDay.from(date))
    }

    fun setOnDateChangedListener(listener: OnDateChangedListener?) {
        this.listener = listener
    }

    /** Lays out the month of currentMonth, each day cell decorated by the adapter's decorators. */
    internal fun showMonth() {
        title.text = SimpleDateFormat("yyyy.MM", Locale.getDefault()).format(currentMonth.time)
        grid.removeAllViews()
        val first = currentMonth.clone() as Calendar
        first.set(Calendar.DAY_OF_MONTH, 1)
        for (i in 1 until first.get(Calendar.DAY_OF_WEEK)) {
            grid.addView(TextView(context))
        }
        val days = first.getActualMaximum(Calendar.DAY_OF_MONTH)
        for (d in 1..days) {
            val day = CalendarDay(first.get(Calendar.YEAR), first.get(Calendar.MONTH), d)
            val facade = DayViewFacade()
            for (decorator in adapter.decorators) {
                if (decorator.shouldDecorate(day)) decorator.decorate(facade)
            }
            val cell = TextView(context)
            cell.gravity = Gravity.CENTER
            cell.setPadding(16, 16, 16, 16)
            val text = SpannableString(d.toString())
            for (span in facade.spans) {
                text.setSpan(span, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            cell.text = text
            if (day == selected) {
                val circle = GradientDrawable()
                circle.shape = GradientDrawable.OVAL
                circle.setColor(selectionColor)
                cell.background = circle
            } else {
                cell.background = facade.background
            }
            cell.setOnClickListener {
                setSelectedDate(day)
                listener?.onDateChanged(day)
            }
            grid.addView(cell)
        }
    }
}
