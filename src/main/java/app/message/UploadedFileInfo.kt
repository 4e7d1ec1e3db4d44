/*
 * Describes one uploaded file parsed from a JSON object: its url, auth flag, thumbnails, name,
 * type and size. Equality and hashing cover all six values but not the context.
 */
package app.message

import android.support.v4.media.session.a_2
import app.core.AppContext
import app.worker.HashUtils
import com.google.gson.JsonObject

internal class UploadedFileInfo(
    private val context: AppContext, obj: JsonObject,
) {

    val requireAuth = a_2.C(obj, "require_auth", false)
    val url = a_2.O("url", "", obj)
    /**
     * Each thumbnail is built with this file's requireAuth. This works because property
     * initialisers run in declaration order, so requireAuth is already set here.
     */
    val thumbnails =
        a_2.w("thumbnails", obj).map { thumb: JsonObject -> Thumbnail(context, thumb, requireAuth) }
    /**
     * The name, type and size keys are consulted only when the matching file_ key gives null. If
     * both give null, the defaults are File, an empty type and 0.
     */
    val fileName = a_2.P("file_name", obj)
        ?: a_2.P("name", obj)
        ?: "File"
    val fileType = a_2.P("file_type", obj)
        ?: a_2.P("type", obj)
        ?: ""
    val fileSize = a_2.H("file_size", obj)
        ?: a_2.H("size", obj)
        ?: 0

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass) {
            return false
        }
        other as UploadedFileInfo
        if (requireAuth != other.requireAuth) {
            return false
        }
        if (url != other.url) {
            return false
        }
        if (thumbnails != other.thumbnails) {
            return false
        }
        if (fileName != other.fileName) {
            return false
        }
        if (fileType != other.fileType) {
            return false
        }
        if (fileSize != other.fileSize) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return HashUtils.hash(
            requireAuth,
            url,
            thumbnails,
            fileName,
            fileType,
            fileSize,
        )
    }
}
