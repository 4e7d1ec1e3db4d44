/*
 * Shows the free-estimate dialog through DateUtils, passing it an ActivityLauncher built from the
 * client and context with the integer 1.
 */
package app.chat2

import android.content.Context
import app.chat.DateUtils
import launcher.ActivityContract
import kotlinx.coroutines.CoroutineScope

/** Show free-estimate dialog */
class FreeEstimateDialogJob(
    private val context: Context,
    private val client: ActivityContract,
) {
    suspend operator fun invoke(coroutine: CoroutineScope) {
        val launcher = ActivityLauncher(client, context, 1)
        DateUtils.showFreeEstimateDialog(context, launcher)
    }
}
