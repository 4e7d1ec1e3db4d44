package app.ui.estimate

import android.content.Context
import androidx.compose.runtime.MutableState
import com.rendania.partners.data.Estimate
import app.util.AnalyticsLogger
import app.chat.DateUtils

/**
 * Hides the call dialog and dials the estimate's phone number; mode 0 also logs an analytics event first.
 */
class DialPhoneAction(
    val context: Context,
    val estimate: Estimate,
    val dialogVisible: MutableState<Boolean>,
    val mode: Int
) : () -> Unit {
    override fun invoke() {
        // Only mode 0 logs the analytics event, and it does so before hiding the dialog and
        // dialing.
        if (mode == 0) {
            AnalyticsLogger.logEvent(context, "선호_시간_아닌_상담_전화")
            dialogVisible.value = false
            // A null phone_no is dialed as an empty string rather than skipped.
            DateUtils.dialPhone(context, estimate.phone_no ?: "")
        } else {
            dialogVisible.value = false
            DateUtils.dialPhone(context, estimate.phone_no ?: "")
        }
    }
}
