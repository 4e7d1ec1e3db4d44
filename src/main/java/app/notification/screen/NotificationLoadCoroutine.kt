/*
 * Runs the notification load and then the read in the given scope. The function suspends until the
 * load finishes but returns without awaiting the read.
 */
package app.notification.screen

import com.rendania.partners.ui.main.notification.NotificationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun notificationLoad(coroutineScope: CoroutineScope, safeSavedData: NotificationViewModel) {
    // Reading waits until the load has finished
    coroutineScope.launch { loadNotifications(safeSavedData) }.join()
    // The read is started only after join returns.
    coroutineScope.launch { readNotifications(safeSavedData) }
}
