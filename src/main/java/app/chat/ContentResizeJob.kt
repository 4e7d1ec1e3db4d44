/*
 * Turns a JSON list of attachment entries from an activity result into resized image files and
 * reports each one through the callbacks. execute parses the list. For each non-empty source it
 * copies the file to its resize path, decodes it with rotation and saves the bitmap back over that
 * path. It then checks the size limit before calling onSuccess.
 */
package app.chat

import androidx.activity.result.ActivityResult
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rendania.partners.data.Content
import com.rendania.partners.model.FileInfo
import app.util2.AppUtils
import app.ui.support.UiHelpers
import java.io.File
import java.io.StringReader

class ContentResizeJob(
    private val result: ActivityResult,
    private val onError: (String) -> Unit,
    private val onSuccess: (List<FileInfo>) -> Unit
) {
    suspend fun execute() {
        // A missing extra becomes an empty string, for which Gson returns null, so nothing is
        // processed and no callback runs.
        val tempFiles = result.data?.getStringExtra("contents") ?: ""
        val contentType = object : TypeToken<List<Content>>() {}.type
        val contents: List<Content>? = Gson().fromJson(StringReader(tempFiles), contentType)

        // File.length() is 0 for both empty and missing files, so those entries are skipped
        // without any callback.
        contents?.filter { File(it.path).length() > 0 }?.forEach { content ->
            val uploadFile = File(content.path)
            val resizeFile = File(content.resizePath)
            AppUtils.copyFile(uploadFile, resizeFile)

            // On failure onError is reported and return@forEach moves on to the next entry, so one
            // bad file does not stop the rest.
            val bitmap = UiHelpers.decodeRotatedBitmap(resizeFile) ?: run {
                onError("첨부파일을 처리할 수 없습니다.")
                return@forEach
            }
            val resizedImageFile = AppUtils.saveBitmapToFile(bitmap, content.resizePath) ?: run {
                onError("첨부파일을 처리할 수 없습니다.")
                return@forEach
            }

            val fileInfo = listOf(
                FileInfo(
                    name = resizedImageFile.name,
                    size = resizedImageFile.length().toInt(),
                    time = System.currentTimeMillis(),
                    path = resizedImageFile.path
                )
            )

            if (AppUtils.exceedsSizeLimit(fileInfo)) {
                onError("첨부파일의 크기가 서버에서 허용하는 크기(10MB)보다 큽니다.")
            } else {
                // onSuccess runs once per entry, each time with a one-element list.
                onSuccess(fileInfo)
            }
        }
    }
}
