/*
 * Compose UI of the events screen: a scaffold whose back button finishes the hosting activity,
 * around a nav host with a nested graph of a single destination, the event list. The list reads
 * paged events from EventViewModel and marks each one as running or ended against the device
 * clock. A tap on an event opens its detail URL through ACTION_VIEW.
 */
package event

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.compose.rememberNavController
import androidx.paging.compose.collectAsLazyPagingItems
import com.rendania.partners.R
import com.rendania.partners.model.Event
import com.rendania.partners.ui.main.more.event.EventViewModel
import theme.ScreenContent
import toolbar.ButtonRow
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** EventActivity's content: event_graph with its one route, the paged event list. */
@Composable
fun EventContent() {
    // The cast requires that the composition is hosted directly by an Activity; a wrapped context
    // would throw ClassCastException here.
    val activity = LocalContext.current as Activity
    val navController = rememberNavController()
    ScreenContent {
        Scaffold(topBar = { ButtonRow("이벤트", R.drawable.ic_toolbar_back) { activity.finish() } }) { padding ->
            NavHost(navController, startDestination = "event_graph", modifier = Modifier.padding(padding)) {
                navigation(startDestination = "event", route = "event_graph") {
                    composable("event") { EventList(Modifier.fillMaxSize()) }
                }
            }
        }
    }
}

/** The events, newest first, with their period and whether they are still running; a tap opens the event's page. */
@Composable
fun EventList(modifier: Modifier, viewModel: EventViewModel = hiltViewModel()) {
    val context = LocalContext.current
    val items = viewModel.eventList.collectAsLazyPagingItems()
    // The formatter is built again on each recomposition with the Korean locale, giving a
    // four-digit year, month and day joined by dots.
    val format = SimpleDateFormat("yyyy.MM.dd", Locale.KOREA)
    LazyColumn(modifier) {
        // Reading items[index] is what lets the pager fetch the next page as rows near the end. A
        // null placeholder row draws nothing, not even its divider.
        items(items.itemCount) { index ->
            val event: Event = items[index] ?: return@items
            // Both values are epoch milliseconds. An event whose endDate equals the current time
            // still counts as running.
            val running = event.endDate >= System.currentTimeMillis()
            Column(
                Modifier.fillMaxWidth().clickable {
                    // The tap hands the event's URL to whichever app handles ACTION_VIEW for it.
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.detailUrl)))
                }.padding(horizontal = 20.dp, vertical = 16.dp),
            ) {
                // Running events get the primary colour; ended ones get the surface text colour at
                // half opacity.
                Text(
                    if (running) "진행중" else "종료",
                    color = if (running) MaterialTheme.colors.primary else MaterialTheme.colors.onSurface.copy(alpha = 0.5f),
                    fontSize = 12.sp,
                )
                Text(event.subject, fontSize = 15.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
                Text(event.summary, fontSize = 13.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
                Text(
                    format.format(Date(event.startDate)) + " ~ " + format.format(Date(event.endDate)),
                    color = MaterialTheme.colors.onSurface.copy(alpha = 0.6f),
                    fontSize = 12.sp,
                )
            }
            // Each drawn event is followed by a divider, so a divider also follows the last row.
            Divider()
        }
    }
}
