/*
 * Builds the chat screen's parts: the top bar, the message list and the input bar, plus the
 * conversion of a picked Content into the FileInfo an upload takes. The list and the input bar
 * both act through ChatViewModel. The list asks it for older messages when scrolled to the oldest
 * end, and the bar sends typed text or opens a BottomDrawerState for attachments. The chat data
 * comes in through uiState. These functions hold only the scroll position and the typed text.
 */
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
import app.chat2.ButtonContent
import app.chat2.ChatUiState
import app.chat2.MessageInputContent
import app.chat2.RepositoryLoadJob
import app.chat2.StateCheck
import app.chat2.StateGetter
import com.rendania.partners.data.Content
import com.rendania.partners.model.Chat
import com.rendania.partners.model.FileInfo
import java.io.File
import kotlinx.coroutines.launch
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.BottomDrawerState
import androidx.compose.material.Button
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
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

/**
 * The channel's messages, newest at the bottom (chats are kept newest first); the user's own on the right,
 * others' under the sender's name, a file by its name. Reaching the oldest shown loads the older ones.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ChatContent(uiState: ChatUiState, onFinish: () -> Unit, chatViewModel: ChatViewModel) {
    val listState = rememberLazyListState()
    // Both derived states read listState, so they recompute only when the scroll state they read
    // changes. remember keeps one instance across recompositions.
    val total = remember { derivedStateOf(StateGetter(listState, 0)) }
    val atOldest by remember { derivedStateOf(StateCheck(listState, total, 0)) }
    // The keys are the at-oldest flag and the count. When an older page arrives the count changes,
    // the effect runs again, and another page is asked for if the list is still at its oldest end.
    // Guarding on isNotEmpty stops paging before any message has been loaded.
    LaunchedEffect(atOldest, uiState.chats.size) {
        if (atOldest && uiState.chats.isNotEmpty()) chatViewModel.loadPreviousMessages()
    }
    // A new message (sent or received) brings the list back to the newest.
    LaunchedEffect(uiState.chats.firstOrNull()?.id) { RepositoryLoadJob(listState)(this) }
    Column(Modifier.fillMaxSize()) {
        // An errorCode of zero means no error. Any other code is shown with its number above the
        // list.
        if (uiState.errorCode != 0) {
            Text("채팅 오류가 발생했습니다. (${uiState.errorCode})", Modifier.padding(16.dp), color = colorResource(R.color.mainColor))
        }
        if (uiState.isUploading) {
            Text("파일을 보내는 중입니다.", Modifier.padding(16.dp), fontSize = 12.sp)
        }
        // reverseLayout draws item zero at the bottom, so the newest-first list reads oldest to
        // newest downward, and scrolling up moves toward the end of chats.
        LazyColumn(Modifier.fillMaxSize().padding(horizontal = 16.dp), state = listState, reverseLayout = true) {
            items(uiState.chats) { chat ->
                Row(
                    Modifier.fillMaxWidth().padding(vertical = 4.dp),
                    horizontalArrangement = if (chat.isMe) Arrangement.End else Arrangement.Start,
                ) {
                    Column {
                        if (!chat.isMe) {
                            Text(chat.nickName, fontSize = 12.sp)
                        }
                        // A file chat shows its file name in the bubble instead of message text.
                        Text(
                            if (chat is Chat.FileChat) chat.fileName else chat.message,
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
}

/** The input bar: the attach button (opens the file drawer), the message field and the send button. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ChatInputBar(chatViewModel: ChatViewModel, sheetState: BottomDrawerState) {
    val scope = rememberCoroutineScope()
    // The draft lives only in this bar's composition, not in the view model.
    var text by remember { mutableStateOf("") }
    Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        // open suspends while the drawer animates, so it needs the remembered coroutine scope.
        TextButton(onClick = { scope.launch { sheetState.open() } }) { Text("첨부") }
        TextField(text, { text = it }, Modifier.weight(1f), placeholder = { MessageInputContent.messagePrompt() })
        Button(onClick = {
            if (text.isNotBlank()) {
                chatViewModel.sendMessage(text)
                text = ""
            }
        }) { ButtonContent.sendButton(this) }
    }
}

/** A picked content as the upload takes it: its copy (or resized copy) on the device, its name, type and size. */
fun Content.toFileInfo(): FileInfo {
    // resizePath wins when it is non-empty. For example, an empty resizePath with path "/x/a.jpg"
    // gives the name "a.jpg". createdAt is the time of this conversion, not the file's own date.
    val file = File(resizePath.ifEmpty { path })
    return FileInfo(fileName = file.name, fileType = type, fileSize = fileSize, createdAt = System.currentTimeMillis(), originPath = file.path)
}
