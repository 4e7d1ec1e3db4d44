package shared

import androidx.compose.runtime.Composable
import app.util6.AppUtils
import com.rendania.partners.data.Estimate

object EstimateViews {
    /**
     * The state line of an estimate card. Finished works (contract_status 8) show the completion
     * date and the A/S time left; an estimate stopped without a contract (stop_code set) shows the
     * day it was stopped; one still in progress shows nothing here.
     */
    @Composable
    fun EstimateStatus(estimate: Estimate) {
        val contract = estimate.contract
        if (contract != null && contract.contract_status == 8) {
            AppUtils.CompletionDateText(contract.end_date)
            AppUtils.WarrantyPeriodText(contract.warranty_date)
        } else if (estimate.stop_code != 0) {
            AppUtils.UncontractedDateText(estimate.update_date)
        }
    }
}
