/*
 * Builds a multipart upload of a local file to the storage endpoint, tagged with its channel URL
 * and optional thumbnail sizes. createPayload first detects the file's MIME type by opening a
 * URLConnection on it. It then fills two parallel lists, headers and bodies, with the text form
 * fields, the file part, and one part per thumbnail size, in that order. Both lists go to
 * MultipartPayload together with requestId and callback. Unlike the other requests, it reports a
 * LONG cache policy.
 */
package app.message.request

import android.support.v4.media.session.a_2
import api.PushRegistration
import app.session2.ChannelCallbackDispatcher
import client.CachePolicy
import com.bumptech.glide.d_2
import com.google.android.gms.internal.measurement.i1_2
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.sendbird.android.message.ThumbnailSize
import endpoint.UrlTemplate
import exception.SendbirdException
import logger.DebugLog
import multipart.MultipartPayload
import okhttp3.Headers
import okhttp3.Headers.Companion.headersOf
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.io.IOException
import java.net.URLConnection

internal class FileUploadRequest(
    private val requestId: String,
    private val file: File,
    private val fileName: String?,
    private val fileType: String?,
    private val thumbnailSizes: List<ThumbnailSize>?,
    private val channelUrl: String,
    private val callback: ChannelCallbackDispatcher?
) : PushRegistration {
    private val requestUrl: String = UrlTemplate.STORAGE_FILE.publicUrl()
    /**
     * Returned by resolveCachePolicy; the other requests in this package return
     * CachePolicy.DEFAULT.
     */
    private val cachePolicy: CachePolicy = CachePolicy.LONG

    override fun isCacheable(): Boolean {
        return false
    }

    override fun createPayload(): RequestBody {
        // LinkedHashMap keeps insertion order, so the text parts are emitted in the order their
        // keys were added.
        val form: MutableMap<String, String> = LinkedHashMap()

        form["channel_url"] = channelUrl

        // Each size is reduced to a (maxWidth, maxHeight) pair. A null list gives null and
        // produces no thumbnail parts.
        val thumbnails = thumbnailSizes?.map { Pair(it.maxWidth, it.maxHeight) }
        // Index i of headers describes index i of bodies, so every headers.add must be paired with
        // exactly one bodies.add in the same order.
        val headers: MutableList<Headers> = mutableListOf()
        val bodies: MutableList<RequestBody> = mutableListOf()

        // The type comes from the contentType of a connection opened on the file's URL. The
        // connection's input stream is closed straight after the type is read.
        val uploadFileMime: String = try {
            val uploadFileUrlConnection =
                FirebasePerfUrlConnection.instrument(file.toURI().toURL().openConnection()) as URLConnection
            val identifierForUpload = uploadFileUrlConnection.contentType
            uploadFileUrlConnection.inputStream.close()

            identifierForUpload
        } catch (e: IOException) {
            // Any IOException aborts payload creation and is rethrown as a SendbirdException with
            // code 800220, wrapping the cause.
            throw SendbirdException(800220, e)
        } catch (e: StringIndexOutOfBoundsException) {
            // Falls back to a generic binary type.
            "application/octet-stream"
        }

        val textMediaType = a_2.a0("text/plain")
        val fileMediaType = a_2.a0(uploadFileMime)

        // Each form entry becomes a text/plain part whose Content-Disposition name is the map key.
        for ((key, value) in form) {
            headers.add(
                headersOf("Content-Disposition", "form-data; name=\"$key\"")
            )

            bodies.add(
                i1_2.m(value, textMediaType)
            )
        }

        DebugLog.log("File: $file")
        DebugLog.log("Mime: $uploadFileMime")

        // The file part is added after all form fields, and its filename is taken from file.name
        // passed through d_2.Q.
        headers.add(
            headersOf(
                "Content-Disposition", "form-data; name=\"file\"; filename=\"${d_2.Q(file.name)}\"",
                "Content-Transfer-Encoding", "binary"
            )
        )
        bodies.add(
            file.asRequestBody(fileMediaType)
        )

        // Parts are numbered from 1. For example, sizes (200,100) and (400,300) give part
        // "thumbnail1" with body "200,100" and part "thumbnail2" with body "400,300".
        thumbnails?.forEachIndexed { i, size ->
            headers.add(headersOf("Content-Disposition", "form-data; name=\"thumbnail${i + 1}\""))
            bodies.add(i1_2.m("${size.first},${size.second}", textMediaType))
        }

        return MultipartPayload(headers, bodies, requestId, callback)
    }

    override fun getUrl(): String {
        return requestUrl
    }

    override fun getHeaders(): Map<String, String> {
        return emptyMap()
    }

    override fun getSenderId(): String? {
        return null
    }

    override fun getRequestKey(): String? {
        return null
    }

    override fun isMessageRequest(): Boolean {
        return false
    }

    override fun shouldRetry(): Boolean {
        return true
    }

    override fun isSessionRequired(): Boolean {
        return true
    }

    override fun isEnabled(): Boolean {
        return true
    }

    override fun resolveCachePolicy(): CachePolicy {
        return cachePolicy
    }

    override fun isAsync(): Boolean {
        return true
    }
}
