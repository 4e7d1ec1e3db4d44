/*
 * Turns the accept state held in a NewEstimateUiState into one-off screen effects. On acceptance
 * it closes the current view, opens EstimateActivity for the accepted estimate and reports a
 * continuation route. On rejection it closes the view, reloads the estimate list and shows the
 * rejection-complete message.
 */
package app.estimate.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.rendania.partners.ui.detail.estimate.EstimateActivity
import com.rendania.partners.ui.main.tab.newly.NewEstimateViewModel
import app.di.Route
import navigation.AssignedInfoContinuation

class AcceptEffectHandler(
    private val state: NewEstimateUiState,
    private val onDismiss: () -> Unit,
    private val context: Context,
    private val onResult: (Route<*>) -> Unit,
    private val viewModel: NewEstimateViewModel
) {
    fun handle() {
        when (val s = state.acceptState) {
            Idle -> Unit
            is Accepted -> {
                onDismiss()
                val intent = Intent(context, EstimateActivity::class.java)
                val args = Bundle().apply {
                    // Keys under which the accepted estimate number and a true new-estimate flag
                    // are passed as intent extras.
                    putInt("estimate_no", s.estimateNo)
                    putBoolean("from_new_estimate", true)
                }
                intent.putExtras(args)
                context.startActivity(intent)
                onResult(AssignedInfoContinuation)
            }

            Rejected -> {
                onDismiss()
                viewModel.loadEstimates()
                android.support.v4.media.session.a_2.i0(context, 0, "거절처리가 완료 되었습니다.")
            }
        }
    }
}
