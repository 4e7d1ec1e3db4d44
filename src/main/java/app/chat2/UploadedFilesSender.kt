package app.chat2

import chat.channel.GroupChannel
import com.rendania.partners.model.UploadedFile
import com.rendania.partners.ui.main.chat.ChatViewModel
import com.sendbird.android.params.FileMessageCreateParams
import kotlinx.coroutines.flow.FlowCollector

/**
 * What app.viewer.ActionFlowCollector kind 12 does with the partner API's upload result (that merged class
 * stays out of the build with its library cases): each uploaded file becomes a file message of the channel
 * (a photo, type "00", with its resolution as "width,height"), and isUploading ends on success and failure.
 * A message the chat server refuses leaves its error code in the UI state.
 */
class UploadedFilesSender(private val viewModel: ChatViewModel, private val channel: GroupChannel) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val resource = value as Result<*>
        if (resource.isSuccess) {
            @Suppress("UNCHECKED_CAST")
            for (media in resource.getOrNull() as List<UploadedFile>) {
                val parameters = FileMessageCreateParams(media.downloadUrl)
                parameters.customType = media.fileType
                parameters.fileName = media.fileName
                if (parameters.customType == "00") {
                    media.resolution?.let { parameters.data = "${it.width},${it.height}" }
                }
                parameters.fileSize = media.fileSize
                channel.sendFileMessage(parameters) { _, e ->
                    if (e != null) viewModel.mutableUiState.value = viewModel.mutableUiState.value.copy(errorCode = e.code)
                }
            }
        }
        viewModel.mutableUiState.value = viewModel.mutableUiState.value.copy(isUploading = false)
    }
}
