/*
 * InspectionDialogFragment click handler: mode 0 calls onConfirm, other modes build next-day
 * midnight.
 */
package ui.dialogs

import android.view.View
import java.util.Calendar
import java.util.Date

class InspectionClickListener(private val owner: InspectionDialogFragment, private val mode: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> owner.listener?.onConfirm()
            else -> {
                // 다음 날 0시를 계산만 하고 저장하지는 않는다.
                val nextDate = Calendar.getInstance().apply {
                    // Adds 86,400,000 ms (24 hours) to now, then zeroes hour, minute and second;
                    // milliseconds keep their current value.
                    time = Date(System.currentTimeMillis() + 1000 * 60 * 60 * 24)
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                }
            }
        }
    }
}
