/*
 * Builds a multiple-files message from a JSON object and writes it back out. The init block reads
 * the "files" list into UploadedFileInfo records and reads an optional "params" object, and toJson
 * writes both back under the same keys on top of the base fields. The params are only offered for
 * creating the message when it did not come from the server.
 */
package app.message

import android.support.v4.media.session.a_2
import app.channel.MessageType2
import app.groupchannel.ChannelManager
import app.di.AppContext
import app.launcher.filter.JsonConverter
import com.sendbird.android.params.BaseMessageCreateParams
import com.sendbird.android.params.MultipleFilesMessageCreateParams
import json.JsonConversions
import x5.JsonObject

class MultipleFilesMessage internal constructor(
    context: AppContext,
    channelManager: ChannelManager,
    obj: JsonObject
) : BaseMessage(context, channelManager, obj) {
    internal val fileItems = ArrayList<UploadedFileInfo>()
    private val params: MultipleFilesMessageCreateParams?

    init {
        val files = a_2.w("files", obj)
        fileItems.addAll(files.map { f ->
            UploadedFileInfo(context, f)
        })
        params = a_2.K("params", obj)?.let {
            JsonConverter.fromJson(it, MultipleFilesMessageCreateParams::class.java) as MultipleFilesMessageCreateParams
        }
    }

    override fun getCreateParams(): BaseMessageCreateParams? {
        // Server-originated messages return null here even when params were parsed from their
        // JSON.
        return if (messageSource.isFromServer()) null else params
    }

    override fun getChannelUrl(): String? {
        return super.getChannelUrl()
    }

    override fun isFromServer(): Boolean {
        return super.isFromServer()
    }

    override fun isSilent(): Boolean {
        return super.isSilent()
    }

    override fun toJson(): JsonObject {
        return super.toJson().also {
            it.addProperty("type", MessageType2.FILE_MESSAGE.getValue())
            it.addProperty("is_multiple_files_message", true)
            // fileItems is copied with toList before mapping, so the output comes from one
            // snapshot; each item becomes an object holding its auth flag, URL, name, type, size
            // and thumbnails.
            a_2.h(it, "files", fileItems.toList().map { item ->
                JsonObject().apply {
                    addProperty("require_auth", item.requireAuth)
                    addProperty("url", item.url)
                    addProperty("file_name", item.fileName)
                    addProperty("file_type", item.fileType)
                    addProperty("file_size", item.fileSize)
                    add("thumbnails", JsonConversions.toJsonArray(item.thumbnails.map { it.toJson() }))
                }
            })
            a_2.g(it, "params", params?.let(JsonConverter::toJsonTree))
        }
    }

}
