package app.notification.screen

import com.rendania.partners.ui.main.notification.NotificationViewModel

suspend fun readNotifications(viewModel: NotificationViewModel) {
    viewModel.repository.getProperties("member_no").onSuccess { list ->
        viewModel.viewedCount = list

        // Empty result clears the state, since first() would throw on an empty list.
        viewModel.unreadState = if (list.isEmpty()) emptyList() else list.first()
    }
}
