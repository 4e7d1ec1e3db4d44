/*
 * Suspends while collecting the repository flow for one estimate id, passing each emission to an
 * EventDispatcher built from 12 and the model.
 */
package app.detail2

import app.flow.EventDispatcher
import com.rendania.partners.ui.detail.estimate.EstimateViewModel

suspend fun collectEstimate(
    model: EstimateViewModel,
    estimateId: Int,
) {
    model.estimateRepository.observe(estimateId).collect(EventDispatcher(12, model))
}
