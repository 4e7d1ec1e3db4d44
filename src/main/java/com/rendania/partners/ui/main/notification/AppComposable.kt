/*
 * Shows the push history. AppComposable hands the hosting activity, taken from LocalContext, to
 * NotificationScreenLambda, and NotificationContent lists the pushes held in
 * NotificationViewModel's messages state, one PushRow each. The view model is fetched with the
 * activity as its owner, so the list reads the same instance the activity holds. A tap on a row
 * forwards the push's link to LauncherActivity.
 */
package com.rendania.partners.ui.main.notification

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.notification.screen.NotificationItemLambda
import app.notification.screen.NotificationScreenLambda
import androidx.compose.ui.platform.LocalContext
import com.rendania.partners.http.json.JSPush
import com.rendania.partners.ui.LauncherActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** NotificationActivity's content: the screen with its close button and the push history. */
@Composable
fun AppComposable(viewModel: NotificationViewModel) {
    // The current context must itself be a NotificationActivity, or this cast throws.
    NotificationScreenLambda(LocalContext.current as NotificationActivity, 2)()
}

/**
 * The pushes kept in TBL_PUSH, newest first, under the note that only 30 days are kept. A push
 * received since the screen was last closed carries the N mark. A tap opens the push's link through
 * the launcher, as a tap on the notification does.
 */
@Composable
fun NotificationContent(innerPadding: PaddingValues, activity: NotificationActivity) {
    // The activity is passed as the owner, so this is the activity's view model instance, not a
    // new one scoped to this composable.
    val viewModel: NotificationViewModel = hiltViewModel(activity)
    val messages = viewModel.messages.value
    Column(Modifier.fillMaxSize().padding(innerPadding)) {
        Spacer(Modifier.size(16.dp))
        NotificationItemLambda.checkMarkItem()
        Divider()
        // The notice fills the space under the header, and the empty LazyColumn after it draws
        // nothing.
        if (messages.isEmpty()) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { Text("받은 알림이 없습니다.") }
        }
        LazyColumn(Modifier.fillMaxSize()) {
            items(messages) { push -> PushRow(push, activity) }
        }
    }
}

@Composable
private fun PushRow(push: JSPush, activity: NotificationActivity) {
    Row(
        Modifier.fillMaxWidth().clickable {
            // A push whose action_url is null or empty does nothing on tap.
            val link = push.action_url
            if (!link.isNullOrEmpty()) {
                // The link goes to LauncherActivity as the intent's data URI.
                activity.startActivity(Intent(activity, LauncherActivity::class.java).setData(Uri.parse(link)))
            }
        }.padding(horizontal = 20.dp, vertical = 14.dp),
    ) {
        Box(Modifier.size(24.dp)) {
            // The box keeps its 24dp even without the mark, so the text of marked and unmarked
            // rows lines up.
            if (NotificationViewModel.isRecentlyViewed(push.create_date)) NotificationItemLambda.iconButtonContent()
        }
        Spacer(Modifier.width(10.dp))
        Column {
            // A null title or body shows as empty text.
            Text(push.title ?: "", fontSize = 15.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(push.body ?: "", fontSize = 13.sp, maxLines = 3, overflow = TextOverflow.Ellipsis)
            // create_date is taken as epoch milliseconds and formatted in the device's time zone
            // as year.month.day hour:minute.
            Text(
                SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.KOREA).format(Date(push.create_date)),
                color = MaterialTheme.colors.onSurface.copy(alpha = 0.6f),
                fontSize = 12.sp,
            )
        }
    }
    // Each list item emits its row and then this divider.
    Divider()
}
