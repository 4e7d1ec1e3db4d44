/*
 * Builds the notification screen in three nested levels chosen by kind. Kind 2, or any value other
 * than 0 or 1, adds a back handler and wraps kind 1 in ScreenContent. Kind 1 lays out a Scaffold
 * with kind 0 as its top bar and NotificationContent as its body. Kind 0 draws the titled button
 * row.
 */
package app.notification.screen

import androidx.activity.compose.BackHandler
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import com.rendania.partners.ui.main.notification.NotificationActivity
import com.rendania.partners.ui.main.notification.NotificationContent
import theme.ScreenContent
import toolbar.ButtonRow

class NotificationScreenLambda(private val activity: NotificationActivity, private val kind: Int) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                val string = activity.getString(2132018403)
                // Clicking the row's icon finishes the activity.
                ButtonRow(
                    title = string,
                    icon = 2131231272,
                    onClick = FinishActivityLambda(activity, 1)
                )
            }
            1 -> {
                Scaffold(
                    topBar = { NotificationScreenLambda(activity, 0)() },
                    content = { innerPadding -> NotificationContent(innerPadding, activity) }
                )
            }
            else -> {
                // The back press finishes the activity rather than following the default back
                // behaviour.
                BackHandler(enabled = true, onBack = FinishActivityLambda(activity, 0))
                ScreenContent {
                    NotificationScreenLambda(activity, 1)()
                }
            }
        }
    }
}
