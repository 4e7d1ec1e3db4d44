/*
 * Shows the summary dialog through DateUtils, passing it an ActivityLauncher built from the client
 * and context with the integer 3.
 */
package app.chat2

import android.content.Context
import app.chat.DateUtils
import launcher.ActivityContract
import kotlinx.coroutines.CoroutineScope

/** Show summary dialog */
class SummaryDialogJob(
    private val context: Context,
    private val client: ActivityContract,
) {
    suspend operator fun invoke(coroutine: CoroutineScope) {
        val launcher = ActivityLauncher(client, context, 3)
        DateUtils.showSummaryDialog(context, launcher)
    }
}
