package app.plan

import com.rendania.partners.data.Plan
import com.rendania.partners.model.Cost
import com.rendania.partners.model.Product

/**
 * State of the cost management screen: the chosen plan and product, the month's cost, the
 * partner's products and the last error message.
 */
data class PlanUiState(
    val plan: Plan?,
    val product: Product?,
    val cost: Cost,
    val products: List<Product>,
    val message: String
) {
    /** The month's cost, as the cost screen's commission section reads it. */
    val commission: Cost get() = cost
}
