/*
 * Draws the partner's chat channels as a scrolling list of rows, reading them from the view
 * model's current uiState on each composition. A tapped row opens ChatActivity through an
 * activity-result launcher, and that launcher's callback reloads the list, so what changed while
 * chatting shows on return.
 */
package com.rendania.partners.ui.main.chat

import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat.DateUtils
import com.rendania.partners.R
import com.rendania.partners.model.Channel
import kotlinx.coroutines.launch

/**
 * The chat tab: the partner's channels, the latest talk first, each with its last message, its time and the
 * number of messages not read yet. A row opens the chat; back from it the list is loaded again.
 */
@Composable
fun ChannelListContent(viewModel: ChannelListViewModel) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The callback ignores the result code, so every return from the chat reloads. The load runs
    // in the composition's scope, so it is cancelled if this list leaves the composition.
    val chatLauncher = rememberLauncherForActivityResult(StartActivityForResult()) { scope.launch { viewModel.load() } }
    // channelList may hold entries of other types, and only Channel entries become rows. An empty
    // list draws no rows and no empty-state text.
    val channels = viewModel.uiState.value.channelList.filterIsInstance<Channel>()
    LazyColumn(Modifier.fillMaxSize()) {
        items(channels) { channel ->
            Row(
                Modifier.fillMaxWidth().clickable {
                    // The channel is passed only by its URL, under the "channel_url" extra, so
                    // ChatActivity has to read that same key.
                    chatLauncher.launch(Intent(context, ChatActivity::class.java).putExtra("channel_url", channel.channelUrl))
                }.padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the name and last message the width left after the time column,
                // so a long last message is cut to one line with an ellipsis instead of pushing
                // the time off the row.
                Column(Modifier.weight(1f)) {
                    Text(channel.channelName, fontSize = 16.sp)
                    Text(channel.lastMessage, fontSize = 13.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
                Column(horizontalAlignment = Alignment.End) {
                    // The pattern has no year, so a message from an earlier year shows only its
                    // month, day and time.
                    Text(DateUtils.formatDate(channel.lastMessageCreatedAt, "MM.dd HH:mm"), fontSize = 11.sp)
                    // The badge appears only for a count above zero, so zero shows nothing.
                    if (channel.unreadCount > 0) {
                        Text(
                            channel.unreadCount.toString(),
                            Modifier.background(colorResource(R.color.button_primary), RoundedCornerShape(10.dp)).padding(horizontal = 6.dp),
                            color = Color.White,
                            fontSize = 11.sp,
                        )
                    }
                }
            }
            // The divider sits inside each item, so every row, the last included, has a line under
            // it.
            Divider()
        }
    }
}
