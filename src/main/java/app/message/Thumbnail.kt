/*
 * Holds the size limits, real dimensions and url of one thumbnail, built either from a JSON object
 * or from explicit values, and written back by toJson under the same five keys the JSON
 * constructor passes. Neither the requireAuth flag nor the context goes into that JSON, so a
 * caller rebuilding a thumbnail must supply them again. Equality compares the flag, all four sizes
 * and the plain url, while the hash also mixes in the current session token when authentication is
 * required.
 */
package app.message

import android.support.v4.media.session.a_2
import app.auth.ApplicationConfig
import app.core.AppContext
import app.worker.HashUtils
import com.google.gson.JsonObject

class Thumbnail {

    @JvmField
    val context: AppContext

    @JvmField
    val requireAuth: Boolean

    @JvmField
    var maxWidth = 0

    @JvmField
    var maxHeight = 0

    /**
     * realWidth and realHeight hold -1 whenever the explicit-value constructor is used, since it
     * has no real size to give.
     */
    @JvmField
    var realWidth = -1

    @JvmField
    var realHeight = -1

    @JvmField
    var plainUrl: String

    constructor(context: AppContext, obj: JsonObject, requireAuth: Boolean) {
        this.context = context
        this.requireAuth = requireAuth
        maxWidth = a_2.G(obj, "width", 0)
        maxHeight = a_2.G(obj, "height", 0)
        realWidth = a_2.G(obj, "real_width", -1)
        realHeight = a_2.G(obj, "real_height", -1)
        plainUrl = a_2.O("url", "", obj)
    }

    /**
     * Delegates to the JSON constructor with an empty object so that every field is initialised,
     * then overwrites each field with the given values and resets the real dimensions to -1.
     */
    constructor(
        context: AppContext,
        requireAuth: Boolean,
        maxWidth: Int = 0,
        maxHeight: Int = 0,
        plainUrl: String = "",
    ) : this(context, JsonObject(), requireAuth) {
        this.maxWidth = maxWidth
        this.maxHeight = maxHeight
        realWidth = -1
        realHeight = -1
        this.plainUrl = plainUrl
    }

    fun toJson(): JsonObject {
        val obj = JsonObject()
        obj.addProperty("width", maxWidth)
        obj.addProperty("height", maxHeight)
        obj.addProperty("real_width", realWidth)
        obj.addProperty("real_height", realHeight)
        obj.addProperty("url", plainUrl)
        return obj
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass) {
            return false
        }
        other as Thumbnail
        if (requireAuth != other.requireAuth) {
            return false
        }
        if (maxWidth != other.maxWidth) {
            return false
        }
        if (maxHeight != other.maxHeight) {
            return false
        }
        if (realWidth != other.realWidth) {
            return false
        }
        if (realHeight != other.realHeight) {
            return false
        }
        if (plainUrl != other.plainUrl) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Authenticated thumbnails are hashed with the session's auth token appended to the url.
        val realUrl = if (requireAuth) {
            // The token is read on every call, so the hash changes when the session token changes.
            // A config that is not an ApplicationConfig makes this cast throw ClassCastException.
            plainUrl + "?auth=" + (context.config as ApplicationConfig).session.authToken
        } else {
            plainUrl
        }
        return HashUtils.hash(
            maxWidth, maxHeight, realWidth, realHeight, realUrl, requireAuth
        )
    }

    override fun toString(): String {
        return "Thumbnail(" +
                "requireAuth=$requireAuth, " +
                "maxWidth=$maxWidth, " +
                "maxHeight=$maxHeight, " +
                "realWidth=$realWidth, " +
                "realHeight=$realHeight, " +
                "plainUrl='$plainUrl')"
    }
}
