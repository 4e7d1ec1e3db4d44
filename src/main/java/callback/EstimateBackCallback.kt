package callback

import androidx.activity.OnBackPressedCallback
import com.bumptech.glide.b_2
import com.rendania.partners.R
import com.rendania.partners.ui.detail.estimate.EstimateActivity
import ui.dialogs.DismissListener

/**
 * The back handler of the estimate screen: like its close button, a new estimate asks before
 * closing, any other closes at once.
 */
class EstimateBackCallback(private val activity: EstimateActivity, private val fromNewEstimate: Boolean) :
    OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (fromNewEstimate) {
            val dialog = b_2.t(activity.getString(R.string.msg_confirm_cancel))
            dialog.show(activity.supportFragmentManager)
            dialog.listener = DismissListener {
                dialog.dismiss()
                activity.finish()
            }
        } else {
            activity.finish()
        }
    }
}
