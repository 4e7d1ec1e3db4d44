/*
 * Serves as either a permission callback or a date-change listener, with `target` cast to
 * whichever type the fired callback expects. The permission callbacks resume a suspended coroutine
 * with a PermissionResult, and the date callback moves a TodayDecorator highlight on the dialog's
 * calendar. A target of the wrong type throws ClassCastException at the cast.
 */
package app.delegate

import app.permission.MediaPickerCallback
import app.permission.PermissionResult
import app.picker.DatePickerDialog
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.OnDateChangedListener
import app.calendar.TodayDecorator
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class DelegatingCallback(@JvmField var kind: Int, @JvmField var target: Any?) :
    OnDateChangedListener, MediaPickerCallback {

    /**
     * Resumes with granted true and an empty denied list; a Continuation can be resumed only once,
     * so only one permission callback may fire per instance.
     */
    override fun onPermissionGranted() {
        val result = PermissionResult(true, ArrayList())
        (target as Continuation<PermissionResult>).resume(result)
    }

    override fun onDateChanged(day: CalendarDay) {
        val datePickerDialog = this.target as DatePickerDialog
        val calendarView = datePickerDialog.datePicker
        val todayDecorator = datePickerDialog.mTodayDecorator
        val decorators = calendarView.decorators
        // The original today-decorator is dropped, then the list is reassigned to the adapter and
        // invalidated so the month pages redraw without it.
        decorators.remove(todayDecorator)
        val monthPagerAdapter = calendarView.adapter
        monthPagerAdapter.decorators = decorators
        monthPagerAdapter.invalidateDecorators()
        val extraDecorator = datePickerDialog.mTodayDecorator2
        // Null on the first date change, when no per-selection decorator has been added yet.
        if (extraDecorator != null) {
            val list = datePickerDialog.datePicker.decorators
            list.remove(extraDecorator)
            val monthPagerAdapter2 = datePickerDialog.datePicker.adapter
            monthPagerAdapter2.decorators = list
            monthPagerAdapter2.invalidateDecorators()
        }
        // Built from the calendar's selectedDate rather than `day`, and stored so the next call
        // removes it first, keeping at most one such decorator added here.
        val specialDecorator = TodayDecorator(datePickerDialog.datePicker.selectedDate)
        datePickerDialog.mTodayDecorator2 = specialDecorator
        val list2 = datePickerDialog.datePicker.decorators
        list2.add(specialDecorator)
        val monthPagerAdapter3 = datePickerDialog.datePicker.adapter
        monthPagerAdapter3.decorators = list2
        monthPagerAdapter3.invalidateDecorators()
        datePickerDialog.selectDate = day
    }

    /**
     * Copies the denied permission names into a new mutable list for the result.
     */
    override fun onPermissionDenied(deniedPermissions: List<String>) {
        val result = PermissionResult(false, deniedPermissions.toMutableList())
        (target as Continuation<PermissionResult>).resume(result)
    }
}
