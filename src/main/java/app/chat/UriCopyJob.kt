/*
 * Copies a document picked through a content Uri into the app's base directory and reports it as a
 * FileInfo. execute reads the display name and size from the provider's metadata and checks the
 * size limit before any bytes are copied. It then streams the content through a read-only file
 * descriptor and calls onSuccess. Any exception along the way becomes one generic onError message.
 */
package app.chat

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import com.rendania.partners.model.FileInfo
import app.util2.AppUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

class UriCopyJob(
    private val context: Context,
    private val uri: Uri,
    private val onError: (String) -> Unit,
    private val onSuccess: (FileInfo) -> Unit
) {
    suspend fun execute() {
        try {
            // If the query returns null, use is never entered and neither callback runs.
            context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                cursor.moveToFirst()
                // File(...).name keeps only the last path segment, so "a/b.jpg" becomes "b.jpg".
                // An empty name, "." or ".." fails require and ends in the catch.
                val fileName = File(cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))).name
                require(fileName.isNotEmpty() && fileName != "." && fileName != "..")
                // The size is the provider's reported value, parsed from text, and a non-numeric
                // value throws into the same catch.
                val fileSize = cursor.getString(cursor.getColumnIndex(OpenableColumns.SIZE)).toInt()

                // An existing file with this name in the base directory is overwritten, since
                // FileOutputStream truncates it.
                val file = File(AppUtils.getBaseDir(), fileName)

                val fileInfo = FileInfo(
                    name = fileName,
                    size = fileSize,
                    time = System.currentTimeMillis(),
                    path = file.path,
                    fileType = "01"
                )
                // Checking here means an oversized file is never copied. return@use leaves only
                // the cursor block, which skips onSuccess.
                if (AppUtils.exceedsSizeLimit(listOf(fileInfo))) {
                    onError("첨부파일의 크기가 서버에서 허용하는 크기(10MB)보다 큽니다.")
                    return@use
                }

                val pfd = context.contentResolver.openFileDescriptor(uri, "r")

                pfd.use { descriptor ->
                    if (descriptor != null) {
                        FileInputStream(descriptor.fileDescriptor).use { input ->
                            FileOutputStream(file).use {
                                input.copyTo(it)
                                it.flush()
                            }
                        }
                    }
                }

                onSuccess(fileInfo)
            }
        } catch (e: Exception) {
            onError("파일 처리 과정에 오류가 발생 했습니다.")
        }
    }
}
