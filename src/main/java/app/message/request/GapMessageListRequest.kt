/*
 * Builds the request for messages in a gap between two cached ranges of a channel. The filter
 * options come from MessageListParams. GapParams supplies the gap bounds: a start and end
 * timestamp plus a cached count on each side. Sender and custom-type lists go into filterParams
 * and scalar options into queryParams, and both maps are rebuilt on every read.
 */
package app.message.request

import api.UrlTemplate
import app.util6.AppUtils
import http.CachePolicy
import model.ChannelType
import network.RequestParams
import params.GapParams
import params.MessageListParams
import app.estimate.util.EstimateUtils
import java.net.URLEncoder

internal class GapMessageListRequest(
    private val messageListParams: MessageListParams,
    private val gapParams: GapParams,
    private val checkingContinuous: Boolean,
    val nextToken: String?
) : RequestParams {
    override val isUnfiltered = false
    override val isAuthenticated = true
    override val requiresSession = true
    override val isForeground = true
    override val isPostMethod = true
    override val isSyncEnabled = true
    override val requestBody = null
    override val bodyParams = emptyMap<String, String>()
    override val channelUrl = nextToken
    /**
     * URLEncoder encodes spaces as '+', and each '+' is then swapped for %20. So a channel url "a
     * b" appears in the path as "a%20b".
     */
    override val url =
        String.format(
            UrlTemplate.GROUPCHANNELS_CHANNELURL_MESSAGES_GAP.publicUrl(),
            URLEncoder.encode(gapParams.channelUrl, "UTF-8").replace("+", "%20")
        )
    override val okHttpType = CachePolicy.DEFAULT

    override val filterParams
        get() = mutableMapOf<String, Any>().also { map ->
            messageListParams.senderUserIds?.run {
                // Sender ids are sent under sender_user_id, and only when the list is non-null and
                // non-empty.
                AppUtils.putIfCondition(map, "sender_user_id", this) { isNotEmpty() }
            }
            messageListParams.customTypes?.run {
                AppUtils.putIfCondition(map, "custom_types", this) { isNotEmpty() }
            }
        }

    override val queryParams
        get() = mutableMapOf<String, String>().also { map ->
            EstimateUtils.putMessagePayloadFilter(map, messageListParams.messagePayloadFilter)
            map["include_poll_details"] = true.toString()
            map["message_type"] = messageListParams.messageType.value
            map["reverse"] = messageListParams.reverse.toString()
            if (gapParams.channelType == ChannelType.OPEN) {
                map["show_subchannel_messages_only"] = messageListParams.showSubchannelMessagesOnly.toString()
            }
            // This pairs with filterParams. When customTypes is null or empty, the query carries
            // the wildcard "*". Otherwise the list itself travels in filterParams.
            AppUtils.putIfCondition(map, "custom_types", "*") {
                messageListParams.customTypes.isNullOrEmpty()
            }
            map["include_reply_type"] = messageListParams.replyType.value
            // Each side of the gap sends its own start and end timestamps and cached count. These
            // six values describe the ranges the caller already has.
            map["prev_start_ts"] = gapParams.prevStartTs.toString()
            map["prev_end_ts"] = gapParams.prevEndTs.toString()
            map["prev_cache_count"] = gapParams.prevCacheCount.toString()
            map["next_start_ts"] = gapParams.nextStartTs.toString()
            map["next_end_ts"] = gapParams.nextEndTs.toString()
            map["next_cache_count"] = gapParams.nextCacheCount.toString()
            // The lambda returns the flag itself, so checking_continuous_messages is only ever
            // sent as "true".
            AppUtils.putIfCondition(map, "checking_continuous_messages", "$checkingContinuous") {
                checkingContinuous
            }
        }
}
