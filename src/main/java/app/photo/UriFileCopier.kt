/*
 * Copies the content behind a Uri into the app's base directory and reports the copy as a Content
 * with that path. It reads the display name and size from the content resolver's metadata, then
 * reads exactly that many bytes through a file descriptor. It writes them to a file named after
 * the last segment of the name, and only then calls the callback.
 */
package app.photo

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import app.util2.AppUtils
import com.rendania.partners.data.Content
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

class UriFileCopier(private val context: Context, private val uri: Uri, private val callback: (Content) -> Unit
) {

    suspend fun copy() {
        // A null cursor means there is no metadata, so nothing is copied and the callback is not
        // called.
        val cursor = context.contentResolver.query(uri, null, null, null, null)
        cursor?.use {
            it.moveToFirst()
            val name = it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME))
            val sizeIndex = it.getString(it.getColumnIndex(OpenableColumns.SIZE))
            // A missing or non-numeric SIZE makes parseInt throw, which ends copy with that
            // exception before any file is opened.
            val size: Int = Integer.parseInt(sizeIndex)
            // only the last segment of the reported name is used, so the copy stays in the base directory
            val file = File(AppUtils.getBaseDir(), File(name).name)
            context.contentResolver
                .openFileDescriptor(uri, "r")
                .use { descriptor ->
                    val buffer = ByteArray(size)
                    // A null descriptor leads to the else branch, whose return leaves copy itself
                    // because use is inline, so no file is written and the callback is skipped.
                    if (descriptor != null) {
                        FileInputStream(descriptor.fileDescriptor).use { input ->
                            var offset = 0
                            // read may return fewer bytes than requested, so the loop keeps
                            // reading at the new offset until the buffer is full or the stream
                            // signals its end with -1.
                            while (offset < buffer.size) {
                                val count = input.read(buffer, offset, buffer.size - offset)
                                if (count < 0) break
                                offset += count
                            }
                        }
                        // An existing file with the same name in the base directory is
                        // overwritten.
                        FileOutputStream(file).use { output ->
                            output.write(buffer)
                            output.flush()
                        }
                    } else return
                }
            // This is reached only when openFileDescriptor returned a descriptor and the file was written.
            callback(
                Content(
                    "01",
                    path = file.path
                )
            )
        }
    }
}
