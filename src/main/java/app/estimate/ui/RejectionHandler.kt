/*
 * Adapts a one-argument selection callback to onEstimateRejected. It clears the shared
 * inboundLoading flag each time.
 */
package app.estimate.ui

import androidx.compose.runtime.MutableState

import app.dialog.DialogChoice

import com.rendania.partners.data.Estimate
import com.rendania.partners.data.Rejection

class RejectionHandler(
    private val onEstimateRejected: (Any?, Any?) -> Unit,
    private val estimate: Estimate,
    private val inboundLoading: MutableState<Boolean>,
    private val text: Int
) : (Any?) -> Unit {
    override fun invoke(selected: Any?) {
        // With code 0, the selection must be a Rejection, and the whole estimate is passed on. Any
        // other code expects a DialogChoice and passes only estimate_no. A wrong type throws
        // ClassCastException.
        if(text==0){
            val rejection = selected as Rejection
            // The loading flag is reset before the callback runs, so it is already false while the
            // callback works.
            inboundLoading.value = false
            onEstimateRejected(estimate,rejection)
        }else{
            val choice = selected as DialogChoice
            inboundLoading.value = false
            onEstimateRejected(estimate.estimate_no,choice)
        }
    }
}
