/*
 * Builds a GET request for a page of messages around an anchor in an open or group channel. The
 * anchor gives the centre as a message id or a timestamp. prev_limit and next_limit set how many
 * messages to fetch on each side, and include says whether the anchor itself comes back. List
 * filters go to filterParams and scalar options to queryParams, and both maps are rebuilt on each
 * read.
 */
package app.message.request

import api.UrlTemplate
import app.units.Outcome
import app.units.ResultCallbackAdapter
import app.units.TokenChangeToken
import app.util6.AppUtils
import com.bumptech.glide.d_2
import http.CachePolicy
import model.MessageType
import network.RequestParams
import params.MessageListParams
import app.estimate.util.EstimateUtils

internal class MessageListRequest(
    val ofOpen: Boolean,
    channelUrl: String,
    private val anchor: Outcome?,
    private val params: MessageListParams,
    private val source: SdkSource,
    private val latestOnly: Boolean = true,
    private val checkingContinuous: Boolean = false,
    private val checkingHasNext: Boolean = false,
    override val okHttpType: CachePolicy = CachePolicy.DEFAULT
) : RequestParams {
    /**
     * isForeground follows latestOnly, which defaults to true.
     */
    override val isForeground = latestOnly
    override val isSyncEnabled = okHttpType != CachePolicy.BACK_SYNC
    override val isPostMethod = false
    override val isAuthenticated = true
    override val isUnfiltered = false
    override val requiresSession = true

    override val requestBody: String? = null
    override val bodyParams = emptyMap<String, String>()
    override val channelUrl: String? = null
    override val url = if (ofOpen) {
        String.format(UrlTemplate.OPENCHANNELS_CHANNELURL_MESSAGES.publicUrl(), d_2.Q(channelUrl))
    } else {
        String.format(UrlTemplate.GROUPCHANNELS_CHANNELURL_MESSAGES.publicUrl(), d_2.Q(channelUrl))
    }
    private val parentMessageId = 0L

    override val filterParams
        get() = mutableMapOf<String, Any>().also { map ->
            val types = params.customTypesOrEmpty
            // senderUserIds passes through zc.m_2.z. A null list leaves ids null, so no sender_ids
            // entry is added.
            val ids = params.senderUserIds?.let { zc.m_2.z(it) }
            if (types.isNotEmpty()) {
                map["custom_types"] = types
            }
            if (!ids.isNullOrEmpty()) {
                map["sender_ids"] = ids
            }
        }

    override val queryParams
        get() = mutableMapOf<String, String>().also { map ->
            map["is_sdk"] = true.toString()
            if (parentMessageId > 0) {
                map["parent_message_id"] = parentMessageId.toString()
            }
            // Here a TokenChangeToken sends its value as message_id and a ResultCallbackAdapter as
            // message_ts, not token or change_ts as in the changelog requests.
            when (anchor) {
                is TokenChangeToken -> {
                    map["message_id"] = anchor.value.toString()
                }
                is ResultCallbackAdapter -> {
                    map["message_ts"] = anchor.value.toString()
                }
            }
            map["prev_limit"] = params.previousResultSize.toString()
            map["next_limit"] = params.nextResultSize.toString()
            map["reverse"] = params.reverse.toString()
            // include: Whether to include anchor messages
            map["include"] = (params.inclusive || (params.previousResultSize > 0 && params.nextResultSize > 0)).toString()
            params.messageType.run {
                // For MessageType.ALL the value passed is null, so message_type is left out.
                AppUtils.putIfNotNull(map, "message_type", if (this != MessageType.ALL) value else null)
            }
            // The wildcard is sent only when there are no custom types. This mirrors filterParams,
            // which adds the list only when it is non-empty.
            if (params.customTypesOrEmpty.isEmpty()) {
                map["custom_types"] = "*"
            }
            EstimateUtils.putMessagePayloadFilter(map, params.messagePayloadFilter)
            map["include_poll_details"] = true.toString()
            map["include_reply_type"] = params.replyType.value
            if (params.showSubchannelMessagesOnly && ofOpen) {
                map["show_subchannel_messages_only"] = true.toString()
            }
            AppUtils.putIfCondition(map, "checking_continuous_messages", "$checkingContinuous") {
                checkingContinuous
            }
            AppUtils.putIfCondition(map, "checking_has_next", "$checkingHasNext") {
                checkingHasNext
            }
            map["sdk_source"] = source.value
        }
}
