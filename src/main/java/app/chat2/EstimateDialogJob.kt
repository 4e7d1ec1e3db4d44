/*
 * Shows the estimate dialog through DateUtils, passing it an ActivityLauncher built from the
 * client and context with the integer 2.
 */
package app.chat2

import android.content.Context
import app.chat.DateUtils
import launcher.ActivityContract
import kotlinx.coroutines.CoroutineScope

/** Show estimate dialog */
class EstimateDialogJob(
    private val context: Context,
    private val client: ActivityContract,
) {
    suspend operator fun invoke(coroutine: CoroutineScope) {
        val launcher = ActivityLauncher(client, context, 2)
        DateUtils.showEstimateDialog(context, launcher)
    }
}
