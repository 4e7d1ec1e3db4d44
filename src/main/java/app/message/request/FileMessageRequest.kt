/*
 * Builds the JSON body that posts a file message, whose file already has a URL, to an open or
 * group channel. The constructor only stores its arguments. createPayload assembles a fresh
 * JsonObject from them on every call and converts it to a RequestBody. The request reports userId
 * as its sender and marks itself as a message request.
 */
package app.message.request

import android.support.v4.media.session.a_2
import api.PushRegistration
import app.message.AppleCriticalAlertOptions
import app.message.ChatState
import app.message.MentionType
import app.message.MessageMetaArray
import chat.channel.MessageType
import client.CachePolicy
import com.bumptech.glide.d_2
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sendbird.android.internal.message.UploadableFileUrlInfo
import endpoint.UrlTemplate
import network.toRequestBody
import okhttp3.RequestBody

internal class FileMessageRequest(
    isOpenChannel: Boolean,
    private val requestId: String,
    private val parentMessageId: Long,
    channelUrl: String,
    private val message: String?,
    private val fileUrl: String,
    private val fileName: String?,
    private val fileSize: Int,
    private val fileType: String?,
    private val customType: String?,
    private val data: String?,
    private val thumbnails: JsonArray?,
    private val requireAuth: Boolean,
    private val mentionType: MentionType?,
    private val mentionedUserIds: List<String>?,
    private val pushOption: ChatState?,
    private val sortedMetaArrays: List<MessageMetaArray>?,
    private val appleCriticalAlertOptions: AppleCriticalAlertOptions?,
    private val replyToChannel: Boolean,
    private val pinMessage: Boolean,
    private val uploadableFileUrlInfoList: List<UploadableFileUrlInfo>,
    private val pollId: Long?,
    private val userId: String?
) : PushRegistration {
    /**
     * The template is chosen by channel type and formatted once with the channel URL, so getUrl
     * always returns the same string for this instance.
     */
    private val requestUrl: String = String.format(
        if (isOpenChannel) UrlTemplate.OPENCHANNELS_CHANNELURL_MESSAGES.publicUrl() else UrlTemplate.GROUPCHANNELS_CHANNELURL_MESSAGES.publicUrl(),
        d_2.Q(channelUrl)
    )

    override fun isCacheable(): Boolean {
        return false
    }

    override fun getUrl(): String {
        return requestUrl
    }

    override fun createPayload(): RequestBody {
        val params = JsonObject()

        // message_type and url are written directly with addProperty, so these two keys are
        // present in every payload; the other keys go through the a_2 calls.
        params.addProperty("message_type", MessageType.FILE.value)
        a_2.g(params, "user_id", userId)
        a_2.f(params, "req_id", requestId) { requestId.isNotEmpty() }
        // The lambda accepts only a positive id, so 0 or a negative value fails this condition;
        // fileSize and its "> 0" check below follow the same pattern.
        a_2.f(params, "parent_message_id", parentMessageId) { parentMessageId > 0 }
        a_2.g(params, "message", message)
        params.addProperty("url", fileUrl)
        a_2.g(params, "file_name", fileName)
        a_2.f(params, "file_size", fileSize) { fileSize > 0 }
        a_2.g(params, "file_type", fileType)
        a_2.g(params, "custom_type", customType)
        a_2.g(params, "data", data)
        a_2.g(params, "thumbnails", thumbnails)
        a_2.f(params, "require_auth", true) { requireAuth }
        a_2.g(params, "mention_type", mentionType?.value)

        // Mentioned user ids are passed on only for MentionType.USERS. For any other mention type,
        // or a null one, the list is ignored even when it is non-null.
        if (mentionType == MentionType.USERS) {
            a_2.h(params, "mentioned_user_ids", mentionedUserIds)
        }

        // The literal "suppress" is tied to the condition pushOption == ChatState.SUPPRESS, so a
        // null pushOption or any other option fails this check.
        a_2.f(params, "push_option", "suppress") { pushOption == ChatState.SUPPRESS }
        // Each meta array is converted with toJsonObject; a null list stays null through the safe
        // call instead of becoming an empty list.
        a_2.g(params, "sorted_metaarray", sortedMetaArrays?.map { it.toJsonObject() })
        a_2.g(params, "apple_critical_alert_options", appleCriticalAlertOptions)
        a_2.f(params, "reply_to_channel", true) { replyToChannel }
        a_2.f(params, "pin_message", true) { pinMessage }
        // This list is not nullable, so it is always mapped; an empty list maps to an empty list.
        a_2.h(params, "files", uploadableFileUrlInfoList.map { it.toJson() })
        a_2.g(params, "poll_id", pollId)

        return params.toRequestBody()
    }

    override fun getHeaders(): Map<String, String> {
        return emptyMap()
    }

    override fun getSenderId(): String? {
        // This is the same userId that the payload writes under "user_id".
        return userId
    }

    override fun getRequestKey(): String? {
        return null
    }

    override fun isMessageRequest(): Boolean {
        return true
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
        return CachePolicy.DEFAULT
    }

    override fun isAsync(): Boolean {
        return true
    }
}
