/*
 * Launches syncNotifications in the view model's scope with the stored member number, and returns
 * without waiting for it.
 */
package app.notification.screen

import androidx.lifecycle.viewModelScope
import com.rendania.partners.db.PartnersDBApiHelper
import com.rendania.partners.ui.main.notification.NotificationViewModel
import kotlinx.coroutines.launch

suspend fun loadNotifications(viewModel: NotificationViewModel) {
    // Missing key falls back to "0"; a stored value that is not numeric makes toInt throw.
    val x = PartnersDBApiHelper.getProperties("member_no", "0").toInt()

    viewModel.viewModelScope.launch { syncNotifications(x) }
}
