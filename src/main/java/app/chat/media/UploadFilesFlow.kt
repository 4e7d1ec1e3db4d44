/*
 * Uploads the local files named in the request in one repository call and sends the outcome to a
 * flow collector. The collector gets the uploaded-file list, or a failure if the response is
 * unsuccessful, has no body, or an exception is thrown.
 */
package app.chat.media

import com.rendania.partners.model.UploadedFile
import kotlinx.coroutines.flow.FlowCollector

import java.io.File

class UploadFilesFlow(
    private val request: UploadFileToSendbirdParams,
    private val source: ChatUseCase,
) : suspend (FlowCollector<Result<List<UploadedFile>>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Result<List<UploadedFile>>>) {
        try {
            val files =
                request.fileInfos.map {
                    File(it.originPath)
                }.filter {
                    // Empty files are not uploaded
                    it.length() > 0
                }
            val response = source.chatRepository.upload(request.uploadMetaData, files)
            val body = response.body()
            // A successful status with a null body is still reported as a failure.
            if (response.isSuccessful && body != null) {
                collector.emit(Result.success(body.uploadedFiles))
            } else {
                collector.emit(Result.failure(Throwable("File upload failed.")))
            }
        } catch (e: Exception) {
            collector.emit(Result.failure(e))
        }
    }
}
