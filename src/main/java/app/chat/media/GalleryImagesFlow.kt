/*
 * Queries the device MediaStore for images, newest first by date added, and emits their file paths
 * and sizes as one list of Content in a Result. On Android Q and later it reads the external
 * volume and skips rows whose size is not positive; on older versions it uses the legacy external
 * URI with no filter. If the query returns a null cursor, nothing is emitted at all.
 */
package app.chat.media

import android.content.Context
import android.os.Build
import android.provider.MediaStore
import com.rendania.partners.data.Content
import kotlinx.coroutines.flow.FlowCollector

class GalleryImagesFlow(private val context: Context) {
    suspend operator fun invoke(collector: FlowCollector<Result<List<Content>>>) {
        try {
            val projection: Array<String> = arrayOf(
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DATE_ADDED,
                MediaStore.Images.Media.SIZE
            )
            val selection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                "${MediaStore.Images.Media.SIZE} > 0"
            } else {
                null
            }
            val contentUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
            } else {
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            }

            context.contentResolver.query(
                contentUri,
                projection,
                selection,
                null,
                "${MediaStore.Images.Media.DATE_ADDED} DESC"
            )?.use { cursor ->
                val list = mutableListOf<Content>()
                while (cursor.moveToNext()) {
                    val imageUri = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))
                    // SIZE is in the projection, so this lookup finds its column.
                    // Index 0 is _ID here, hence the positive check.
                    val sizeIndex = cursor.getColumnIndex(MediaStore.Images.Media.SIZE)
                    val length = if (sizeIndex > 0) cursor.getInt(sizeIndex) else 0
                    // A row with a null DATA path throws here, which drops the whole list and
                    // emits a failure instead.
                    list.add(Content(path = imageUri!!, fileSize = length))
                }
                // The list is emitted only after every row is read, so an empty gallery gives a
                // success with an empty list.
                collector.emit(Result.success(list))
            }
        } catch (e: Exception) {
            collector.emit(Result.failure(e))
        }
    }
}
