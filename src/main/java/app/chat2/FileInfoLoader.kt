/*
 * Suspends while collecting the download flow for fileInfo, sending each result to a
 * FileDownloadCollector built on the same fileInfo.
 */
package app.chat2

import com.rendania.partners.model.FileInfo
import com.rendania.partners.ui.main.chat.ChatViewModel

class FileInfoLoader(private val viewModel: ChatViewModel, private val fileInfo: FileInfo) : suspend () -> Unit {

    override suspend operator fun invoke() {
        viewModel.channelCallbacks.asFlow(fileInfo).collect(FileDownloadCollector(viewModel, fileInfo))
    }
}
