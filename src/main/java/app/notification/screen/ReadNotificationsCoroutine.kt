/*
 * On a successful call, publishes the whole list as messages and only its first entry as the
 * filtered list.
 */
package app.notification.screen

import com.rendania.partners.http.json.JSPush
import com.rendania.partners.ui.main.notification.NotificationViewModel

suspend fun readNotifications(viewModel: NotificationViewModel) {
    viewModel.appSessionJob.safeCall("member_no").onSuccess { result ->
        val list = result as List<JSPush>
        viewModel.messages.value = list

        // An empty result gives an empty filtered list, so first() is never called on an empty
        // list.
        viewModel.filteredMessages.value = if (list.isEmpty()) emptyList() else listOf(list.first())
    }
}
