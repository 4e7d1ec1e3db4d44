package com.rendania.partners.ui.main.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat2.ChatUiState
import com.rendania.partners.R

/** The chat's top bar: the channel's name and a back button that runs onBackPress. */
@Composable
fun ChatTopBar(uiState: ChatUiState, onBackPress: () -> Unit) {
    TopAppBar(
        title = { Text(uiState.channel.channelName) },
        navigationIcon = {
            IconButton(onClick = onBackPress) {
                Icon(painterResource(R.drawable.ic_toolbar_back), contentDescription = null)
            }
        },
        backgroundColor = MaterialTheme.colors.surface,
        elevation = 0.dp,
    )
}

/** The channel's messages, newest at the bottom; the user's own on the right, others' under the sender's name. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ChatContent(uiState: ChatUiState, onFinish: () -> Unit, chatViewModel: ChatViewModel) {
    LazyColumn(Modifier.fillMaxSize().padding(horizontal = 16.dp), reverseLayout = true) {
        items(uiState.chats.asReversed()) { chat ->
            Row(
                Modifier.fillMaxWidth().padding(vertical = 4.dp),
                horizontalArrangement = if (chat.isMe) Arrangement.End else Arrangement.Start,
            ) {
                Column {
                    if (!chat.isMe) {
                        Text(chat.nickName, fontSize = 12.sp)
                    }
                    Text(
                        chat.message,
                        fontSize = 14.sp,
                        color = if (chat.isMe) Color.White else Color.Unspecified,
                        modifier = Modifier
                            .background(
                                if (chat.isMe) colorResource(R.color.mainColor) else MaterialTheme.colors.surface,
                                RoundedCornerShape(12.dp),
                            )
                            .padding(horizontal = 12.dp, vertical = 8.dp),
                    )
                }
            }
        }
    }
}
