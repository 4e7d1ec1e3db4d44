/*
 * Builds a GET request for the message changelogs of one open or group channel, with ofOpen
 * choosing the URL template. The anchor chooses token or change_ts as the resume point. The reply
 * type, payload filter and poll-detail flag are added on every build of queryParams.
 */
package app.message.request

import api.UrlTemplate
import app.units.Outcome
import app.units.ResultCallbackAdapter
import app.units.TokenChangeToken
import app.util6.AppUtils
import com.bumptech.glide.d_2
import app.message2.MessagePayloadFilter
import http.CachePolicy
import network.RequestParams
import app.message.MessageReplyType
import app.estimate.util.EstimateUtils
import java.util.HashMap

internal class MessageChangelogsRequest(
    ofOpen: Boolean,
    channelUrl: String,
    private val anchor: Outcome?,
    private val filter: MessagePayloadFilter,
    private val replyType: MessageReplyType,
    override val okHttpType: CachePolicy
) : RequestParams {
    override val isForeground = true
    /**
     * Sync stays on unless the cache policy is BACK_SYNC.
     */
    override val isSyncEnabled = okHttpType != CachePolicy.BACK_SYNC
    override val isPostMethod = false
    override val isAuthenticated = true
    override val isUnfiltered = false
    override val requiresSession = true

    override val requestBody: String? = null
    override val bodyParams = emptyMap<String, String>()
    override val channelUrl: String? = null
    override val url = if (ofOpen) {
        String.format(UrlTemplate.OPENCHANNELS_CHANNELURL_MESSAGES_CHANGELOGS.publicUrl(), d_2.Q(channelUrl))
    } else {
        String.format(UrlTemplate.GROUPCHANNELS_CHANNELURL_MESSAGES_CHANGELOGS.publicUrl(), d_2.Q(channelUrl))
    }

    /**
     * No custom-type or sender filters apply here, so filterParams is always empty.
     */
    override val filterParams = emptyMap<String, String>()
    override val queryParams
        get() = HashMap<String, String>().apply {
            // A TokenChangeToken sends token, which is skipped when its value is null. A
            // ResultCallbackAdapter sends its value as change_ts. A null anchor sends neither.
            when (anchor) {
                is TokenChangeToken -> {
                    AppUtils.putIfNotNull(this, "token", anchor.value)
                }
                is ResultCallbackAdapter -> {
                    this["change_ts"] = anchor.value.toString()
                }
            }
            this["include_reply_type"] = replyType.value
            EstimateUtils.putMessagePayloadFilter(this, filter)
            this["include_poll_details"] = true.toString()
        }
}
