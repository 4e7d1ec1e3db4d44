package app.chat2

import app.chat.media.UploadFileToSendbirdParams
import app.util6.AppUtils
import com.rendania.partners.model.FileInfo
import com.rendania.partners.model.UploadMetaData
import com.rendania.partners.ui.main.chat.ChatViewModel

// Uploads the given files to the current channel
class UploadCoroutine(
    private val viewModel: ChatViewModel,
    private val files: List<FileInfo>,
) {

    suspend fun upload() {
        val channel = viewModel.groupChannel
        // Without a shared channel nothing is uploaded and the call returns at once.
        if (channel != null) {
            // Fall back to an id based user id when the partner has no Sendbird id
            var sendbirdId = AppUtils.currentPartner?.sendbirdId ?: ""
            if (sendbirdId.isBlank()) {
                // A blank id, meaning empty or whitespace only, is replaced, e.g. partner id 42
                // gives "PARTNER-42".
                sendbirdId = "PARTNER-${AppUtils.currentPartner?.id}"
            }
            val flow = viewModel.userRepository.asFlow(UploadFileToSendbirdParams(
                uploadMetaData = UploadMetaData(
                    chatId = sendbirdId,
                    channelName = channel.name,
                    channelUrl = channel.url,
                    fileInfos = files,
                ),
                fileInfos = files,
            ))
            // Suspends until the upload flow completes, and each emission goes to the collector of
            // kind 12.
            flow.collect(UploadedFilesSender(viewModel, channel))
        }
    }
}
