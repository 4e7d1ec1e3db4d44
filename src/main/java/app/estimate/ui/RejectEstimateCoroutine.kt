/*
 * A suspend block that sends one rejection for an estimate and collects the outcome.
 */
package app.estimate.ui

import app.chat.media.RejectionParams

import com.rendania.partners.data.Estimate
import com.rendania.partners.data.Rejection
import com.rendania.partners.ui.main.tab.newly.NewEstimateViewModel

import kotlinx.coroutines.CoroutineScope

class RejectEstimateCoroutine(private val model:NewEstimateViewModel,private val estimate:Estimate,private  val rejection:Rejection):suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only estimate_no from the estimate goes into RejectionParams. Results reach the shared
        // NewEstimateResultCollector in mode 2, while LoadPricesCoroutine uses mode 1.
        model.estimateFilter.flow(RejectionParams(estimate.estimate_no,rejection)).collect(NewEstimateResultCollector(model, 2))
    }

}
