/*
 * Feeds the flow for this estimate's number into a kind-0 collector, which writes each accept
 * outcome or error into the UI state.
 */
package app.estimate.ui

import com.rendania.partners.data.Estimate
import com.rendania.partners.ui.main.tab.newly.NewEstimateViewModel

class EstimateLoader(
    private val viewModel: NewEstimateViewModel,
    private val estimate: Estimate
) {
    suspend fun load() {
        viewModel.nearbyEstimates.asFlow(estimate.estimate_no)
            .collect(NewEstimateResultCollector(viewModel, 0))
    }
}
