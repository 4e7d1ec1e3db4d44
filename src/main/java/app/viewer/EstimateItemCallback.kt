package app.viewer

import app.picker.ActionClickListener2
import com.rendania.partners.data.Estimate
import com.rendania.partners.ui.detail.estimate.EstimateFragment

/**
 * Taps on the estimate's call-deadline notice. expired is true once the deadline has passed: the
 * number is no longer given out, so nothing happens; before that the tap starts the same call
 * prompt as the estimate's action button.
 */
class EstimateItemCallback(private val fragment: EstimateFragment, private val estimate: Estimate) : (Boolean) -> Unit {
    override fun invoke(expired: Boolean) {
        if (!expired) {
            ActionClickListener2(estimate, fragment).onClick(fragment.requireView())
        }
    }
}
