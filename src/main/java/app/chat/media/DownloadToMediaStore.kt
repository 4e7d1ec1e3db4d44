/*
 * Downloads one file into the shared Downloads area and reports progress and the outcome to a flow
 * collector. On Android Q and later it inserts a MediaStore record, streams into that record, then
 * clears its pending flag. Older versions write straight to a unique file in the app directory.
 * The collector gets progress results, then a success holding the file path, or a single generic
 * failure for any exception.
 */
package app.chat.media

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import com.rendania.partners.model.FileInfo
import common.Constants
import kotlinx.coroutines.flow.FlowCollector
import app.util2.AppUtils

import java.io.IOException

class DownloadToMediaStore(
    private val fileInfo: FileInfo,
    private val source: RepositoryProducer,
) {
    suspend operator fun invoke(collector: FlowCollector<Result<FileDownloadResult>>) {
        try {
            // This is computed on both paths, but on Q and later only its name goes into the
            // record, while its path is still what the success result reports.
            val file = AppUtils.getUniqueFile(Constants.APP_DIRECTORY, fileInfo.fileName)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val contentValues = ContentValues().apply {
                    put(MediaStore.Downloads.DISPLAY_NAME, file.name)
                    put(MediaStore.Downloads.MIME_TYPE, AppUtils.getMimeType(fileInfo.fileName))
                    // These columns take seconds, so dividing by 1000 turns a createdAt of 5000 ms
                    // into 5.
                    put(MediaStore.Downloads.DATE_ADDED, fileInfo.createdAt / 1000)
                    put(MediaStore.Downloads.DATE_MODIFIED, fileInfo.createdAt / 1000)
                    put(
                        MediaStore.Downloads.RELATIVE_PATH,
                        Environment.DIRECTORY_DOWNLOADS + "/Acme",
                    )
                }

                val resolver = (source.context as Context).contentResolver
                val uri = resolver.insert(
                    MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                    contentValues,
                ) ?: throw IOException("Failed to create new MediaStore record.")

                val url = fileInfo.downloadUrl
                val outputStream = resolver.openOutputStream(uri)
                    ?: throw IOException("Failed to open output stream.")

                AppUtils.downloadToStream(url, outputStream, ProgressEmitter(collector))

                // Clearing first makes the update send only IS_PENDING 0, which publishes the
                // finished entry to other apps.
                contentValues.clear()
                contentValues.put(MediaStore.Downloads.IS_PENDING, 0)
                resolver.update(uri, contentValues, null, null)
            } else {
                val outputStream = file.outputStream()

                outputStream.use {
                    AppUtils.downloadToStream(
                        path = fileInfo.downloadUrl,
                        outputStream = outputStream,
                        onprogress = StatusEmitter(collector),
                    )
                }
            }

            collector.emit(Result.success(Success(file.path)))
        } catch (e: Exception) {
            collector.emit(Result.failure(Throwable("failure download")))
        }
    }
}
