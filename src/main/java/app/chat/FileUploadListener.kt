package app.chat

import app.error.ChatException
import app.handler.FileMessageCallback
import app.message.FileMessage
import com.rendania.partners.model.FileInfo
import com.rendania.partners.model.UploadedFile

/**
 * Turns a file-message result into success or failure callbacks. On error, only onFailure runs.
 * Otherwise, a FileInfo is built from the message id plus the name, type, size, origin path and
 * download URL of the given UploadedFile, stamped with the current time. It is then passed with
 * the message to onSuccess.
 */
internal class FileUploadListener(
    private val onFailure: (ChatException) -> Unit,
    private val uploadedFile: UploadedFile,
    private val onSuccess: (FileMessage, FileInfo) -> Unit
) : FileMessageCallback {

    override fun onResult(fileMessage: FileMessage?, e: ChatException?) {
        if (e != null) {
            onFailure(e)
        } else {
            val fileInfo = FileInfo(
                fileId = fileMessage?.messageId ?: 0L,
                fileName = uploadedFile.fileName,
                fileType = uploadedFile.fileType,
                fileSize = uploadedFile.fileSize,
                timestamp = System.currentTimeMillis(),
                path = uploadedFile.originPath,
                url = uploadedFile.downloadUrl
            )
            onSuccess(fileMessage!!, fileInfo)
        }
    }
}
