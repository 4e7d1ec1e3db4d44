/*
 * Runs when a file download finishes and saves the info before touching the list. It then rebuilds
 * the chat list, so observers of the UI state see the new paths.
 */
package app.chat2

import app.message.FileMessage
import com.rendania.partners.db.PartnersDBApiHelper
import com.rendania.partners.model.Chat
import com.rendania.partners.model.FileInfo
import com.rendania.partners.ui.main.chat.ChatViewModel

// Stores the download info and updates the matching file chat with the message id and local paths.
class FileDownloadUpdater(
    private val viewModel: ChatViewModel,
) : (FileMessage, FileInfo) -> Unit {

    override fun invoke(fileMessage: FileMessage, fileInfo: FileInfo) {
        PartnersDBApiHelper.setFileDownloadInfo(fileInfo)
        val uiState = viewModel.mutableUiState
        val current = uiState.value
        val chats = viewModel.mutableUiState.value.chats
        // Every file chat whose request key equals the message's request id is updated. Other
        // items stay as they are, including non-file chats with the same key.
        val chats2 = chats.map { item ->
            if (item.baseMessage.requestKey == fileMessage.requestId && item is Chat.FileChat) {
                item.copy(
                    messageId = fileMessage.messageId,
                    originPath = fileInfo.originPath,
                    localPath = fileInfo.downloadedPath,
                )
            } else {
                item
            }
        }
        uiState.value = current.copy(chats = chats2)
    }
}
