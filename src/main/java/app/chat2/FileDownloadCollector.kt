/*
 * Mirrors one file download into ChatViewModel state. Each emitted result rewrites the chats list,
 * changing only the FileChat whose id matches fileInfo.id. A progress result updates the progress
 * value, success stores the path on fileInfo, in the database and in the chat, and failure clears
 * both.
 */
package app.chat2

import app.chat.media.FileDownloadProgress
import app.chat.media.FileDownloadResult
import app.chat.media.SuccessResult
import com.rendania.partners.db.PartnersDBApiHelper
import com.rendania.partners.model.Chat
import com.rendania.partners.model.FileInfo
import com.rendania.partners.ui.main.chat.ChatViewModel
import kotlinx.coroutines.flow.FlowCollector

class FileDownloadCollector(private val viewModel: ChatViewModel, private val fileInfo: FileInfo) : FlowCollector<Result<FileDownloadResult>> {

    override suspend fun emit(result: Result<FileDownloadResult>): Unit {
        if(result.isSuccess) {
            // FileDownloadResult kinds other than these two fall through with no update.
            when(val currentResult = result.getOrThrow()) {
                is FileDownloadProgress -> {
                    val chats = viewModel.mutableUiState.value.chats.map {
                        if(it.id == fileInfo.id && it is Chat.FileChat) {
                            it.copy(progress = currentResult.progress)
                        } else {
                            it
                        }
                    }
                    viewModel.mutableUiState.value = viewModel.mutableUiState.value.copy(chats = chats)
                }
                is SuccessResult -> {
                    // fileInfo is changed in place, so the object shared with FileInfoLoader
                    // carries the path as well.
                    fileInfo.downloadedPath = currentResult.filePath
                    PartnersDBApiHelper.setFileDownloadInfo(fileInfo)
                    val chats = viewModel.mutableUiState.value.chats.map {
                        if(it.id == fileInfo.id && it is Chat.FileChat) {
                            // Progress resets to 0 together with setting the path.
                            it.copy(progress = 0, downloadedPath = currentResult.filePath)
                        } else {
                            it
                        }
                    }
                    viewModel.mutableUiState.value = viewModel.mutableUiState.value.copy(chats = chats)
                }
            }
        }

        // Checked separately from isSuccess; a failure resets progress to 0 and the path to empty.
        if(result.exceptionOrNull() != null) {
            val chats = viewModel.mutableUiState.value.chats.map {
                if(it.id == fileInfo.id && it is Chat.FileChat) {
                    it.copy(progress = 0, downloadedPath = "")
                } else {
                    it
                }
            }
            viewModel.mutableUiState.value = viewModel.mutableUiState.value.copy(chats = chats)
        }
    }
}
