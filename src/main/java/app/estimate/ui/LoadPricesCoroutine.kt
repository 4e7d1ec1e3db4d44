/*
 * This suspend block for launch collects model.recentEstimates as a flow started with Unit and
 * passes each emission to NewEstimateResultCollector in mode 1.
 */
package app.estimate.ui

import com.rendania.partners.ui.main.tab.newly.NewEstimateViewModel

import kotlinx.coroutines.CoroutineScope

class LoadPricesCoroutine(private val model:NewEstimateViewModel):suspend (CoroutineScope) -> Unit{
    override suspend fun invoke(scope: CoroutineScope) {
        model.recentEstimates.asFlow(Unit).collect(NewEstimateResultCollector(model, 1))
    }
}
