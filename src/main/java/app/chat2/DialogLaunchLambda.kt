/*
 * Each invoke starts one dialog job in a new coroutine on the held scope and returns without
 * waiting for it; the case index fixed at construction picks the job.
 */
package app.chat2

import android.content.Context
import launcher.ActivityContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches one of the dialog jobs in the given scope, chosen by caseIndex.
 */
class DialogLaunchLambda(
    private val scope: CoroutineScope,
    private val context: Context,
    private val client: ActivityContract,
    private val caseIndex: Int,
) : () -> Unit {
    override fun invoke() {
        // Case 0 shows the free-estimate dialog and 1 the estimate dialog; any other value,
        // negative ones included, shows the summary dialog.
        when (caseIndex) {
            0 -> scope.launch { FreeEstimateDialogJob(context, client).invoke(this) }
            1 -> scope.launch { EstimateDialogJob(context, client).invoke(this) }
            else -> scope.launch { SummaryDialogJob(context, client).invoke(this) }
        }
    }
}
