/*
 * Builds the JSON body that posts a text user message to an open or group channel. The payload is
 * assembled once, in the init block, from UserMessageCreateParams and the sender id. createPayload
 * only serializes that stored object. The request reports userId as its sender and marks itself as
 * a message request.
 */
package app.message.request

import android.support.v4.media.session.a_2
import api.PushRegistration
import app.message.ChatState
import app.message.MentionType
import chat.channel.MessageType
import client.CachePolicy
import com.bumptech.glide.d_2
import com.google.gson.JsonObject
import com.sendbird.android.params.UserMessageCreateParams
import endpoint.UrlTemplate
import network.toRequestBody
import okhttp3.RequestBody

internal class UserMessageRequest(
    isOpenChannel: Boolean,
    channelUrl: String,
    requestId: String,
    private val params: UserMessageCreateParams,
    private val userId: String?
) : PushRegistration {
    private val requestUrl: String = String.format(
        if (isOpenChannel) UrlTemplate.OPENCHANNELS_CHANNELURL_MESSAGES.publicUrl() else UrlTemplate.GROUPCHANNELS_CHANNELURL_MESSAGES.publicUrl(),
        d_2.Q(channelUrl)
    )
    /**
     * Declared before the init block, which matters because Kotlin runs property initializers and
     * init blocks in source order. If the init block were moved above this line, it would touch
     * payload before it exists.
     */
    private val payload: JsonObject = JsonObject()

    override fun isCacheable(): Boolean {
        return false
    }

    override fun createPayload(): RequestBody {
        // Serializes the object built in init, so changes made to params after construction do not
        // appear in the body.
        return payload.toRequestBody()
    }

    override fun getUrl(): String {
        return requestUrl
    }

    override fun getHeaders(): Map<String, String> {
        return emptyMap()
    }

    override fun getSenderId(): String? {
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

    init {
        payload.addProperty("message_type", MessageType.USER.value)
        a_2.g(payload, "user_id", userId)
        a_2.f(payload, "req_id", requestId) { requestId.isNotEmpty() }
        // The lambda accepts only a positive parentMessageId, so 0 or a negative id fails this
        // condition.
        a_2.f(payload, "parent_message_id", params.parentMessageId) { params.parentMessageId > 0 }
        payload.addProperty("message", params.message)
        a_2.g(payload, "data", params.data)
        a_2.g(payload, "custom_type", params.customType)
        // params.mentionType is read without a safe call, so this line assumes it is non-null.
        a_2.g(payload, "mention_type", params.mentionType.value)
        a_2.g(payload, "mentioned_message_template", params.mentionedMessageTemplate)

        // Mentioned user ids are passed on only for MentionType.USERS; every other mention type
        // falls through to the empty branch.
        when (params.mentionType) {
            MentionType.USERS -> a_2.h(payload, "mentioned_user_ids", params.mentionedUserIds)
            else -> {
            }
        }

        // The literal "suppress" is tied to the condition that the delivery option equals
        // ChatState.SUPPRESS; any other option fails this check.
        a_2.f(payload, "push_option", "suppress") { params.pushNotificationDeliveryOption == ChatState.SUPPRESS }
        a_2.g(payload, "sorted_metaarray", params.metaArrays?.map { it.toJsonObject() })
        // The target languages from params are passed under the key "translations".
        a_2.g(payload, "translations", params.translationTargetLanguages)
        a_2.g(payload, "apple_critical_alert_options", params.appleCriticalAlertOptions)
        a_2.f(payload, "reply_to_channel", true) { params.replyToChannel }
        a_2.g(payload, "poll_id", params.pollId)
        a_2.f(payload, "pin_message", true) { params.isPinnedMessage }
    }
}
