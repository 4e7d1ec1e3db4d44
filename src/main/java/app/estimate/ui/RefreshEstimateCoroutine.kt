/*
 * EstimateCallbacks launches this for code 1. It collects savedEstimates as a flow keyed by force
 * and hands each emission to ViewerTarget, which also gets force.
 */
package app.estimate.ui

import com.rendania.partners.ui.main.tab.newly.NewEstimateViewModel

import kotlinx.coroutines.CoroutineScope

class RefreshEstimateCoroutine(private val model:NewEstimateViewModel,private val force:Boolean):suspend (CoroutineScope) -> Unit{
    override suspend fun invoke(scope: CoroutineScope) {
        model.savedEstimates.asFlow(force).collect(ViewerTarget(model,force))
    }
}
