/*
 * Draws the chat screen by kind. Kind 0 shows the chat bound to the activity's view model, and any
 * other kind wraps it in a loading indicator behind a back handler. The back, send-files and
 * handler actions all finish the activity with its channel URL.
 */
package app.chat2

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import app.ui.LoadingIndicator
import app.ui.support2.AppUtils
import com.rendania.partners.ui.main.chat.ChatActivity

class ChatScreenContent(private val activity: ChatActivity,private val kind :Int,
                        ) {

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                AppUtils.ChatScreen (
                    viewModel = activity.viewModel,
                    onBackPressed = ActivityRefreshAction(activity,1),
                    onSendFiles = ActivityRefreshAction(activity,2)
                )
            }

            else -> {
                BackHandler(onBack = ActivityRefreshAction(activity,0)
                )
                LoadingIndicator { ChatScreenContent(activity,0)() }
            }
        }

    }

}
