/*
 * Picker callback that turns a chosen end date into a range after a known start. Every event first
 * dismisses the dialog in holder, if set. A result at or after startMillis goes to onSelected
 * joined as start, " ~ ", result; any other outcome calls onCancel instead.
 */
package ui.dialogs

import android.content.Context
import android.support.v4.media.session.a_2
import app.picker.DatePickerDialog
import app.picker.DatePickerListener
import format.ErrorMessageFormatter
import kotlin.jvm.internal.Ref

class DateRangeCallback(
    private val holder: Ref.ObjectRef<DatePickerDialog?>,
    private val startDate: String?,
    private val onCancel: () -> Unit,
    private val context: Context,
    private val startMillis: Long,
    private val onSelected: (String) -> Unit,
) : DatePickerListener {
    override fun onCancel() {
        holder.element?.dismiss()
        onCancel.invoke()
    }
    override fun onDateSelected(selectedMillis: Long, result: String?) {
        holder.element?.dismiss()

        if (startDate != null && result != null) {
            // Equal values pass, so a same-instant end is accepted.
            if (selectedMillis < startMillis) {
                onCancel.invoke()
                a_2.i0(context, 0, "종료일은 시작일 이후 날짜를 선택해주세요.")
            } else {
                onSelected(ErrorMessageFormatter.join(startDate, " ~ ", result))
            }
        } else {
            onCancel.invoke()
            a_2.i0(context, 0, "시작/종료일 날짜를 선턱해주세요.")
        }
    }
    override fun onDateChanged() {
        holder.element?.dismiss()
        onCancel.invoke()
    }
}
