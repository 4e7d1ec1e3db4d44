package app.estimate.ui

import android.content.Context
import android.content.Intent
import com.rendania.partners.data.Estimate
import com.rendania.partners.ui.main.tab.newly.WantedStyleActivity

/** The screens a new-estimate card opens; action 0 is the customer's wanted style ("원하는 스타일"). */
object EstimateNavigator {
    fun navigate(context: Context, estimate: Estimate, action: Int) {
        when (action) {
            0 -> context.startActivity(
                Intent(context, WantedStyleActivity::class.java).putExtra("estimate_no", estimate.estimate_no)
            )
        }
    }
}
