/*
 * DismissListener that closes the given CommonDialogFragment and then finishes the
 * EstimateActivity hosting it when run.
 */
package app.detail2

import com.rendania.partners.ui.detail.estimate.EstimateActivity
import ui.dialogs.CommonDialogFragment
import ui.dialogs.DismissListener

// Every mode dismisses the dialog and closes the activity.
class DismissAndFinishListener(
    val dialog: CommonDialogFragment,
    val activity: EstimateActivity,
    val mode: Int,
) : DismissListener {

    override fun run() {
        when (mode) {
            0 -> {
                // dismissAllowingStateLoss avoids the exception a plain dismiss throws once the
                // host's state is saved, and it runs before finish.
                dialog.dismissAllowingStateLoss()
                activity.finish()
            }

            else -> {
                dialog.dismissAllowingStateLoss()
                activity.finish()
            }
        }
    }

}
