package estimate

import com.rendania.partners.data.Estimate

internal class EstimateCallback(
    private val callback: (Any?) -> Unit,
    private val estimate: Estimate,
    private val index: Int,
) : () -> Unit {

    // index picks whether the callback gets the estimate number or the whole estimate
    override operator fun invoke() {
        // Indexes other than 0 and 1 get the estimate number, the same as 0.
        when (index) {
            0 -> callback(estimate.estimate_no)
            1 -> callback(estimate)
            else -> callback(estimate.estimate_no)
        }
    }
}
