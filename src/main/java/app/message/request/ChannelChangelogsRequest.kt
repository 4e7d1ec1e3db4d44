/*
 * Builds a POST request for a user's group-channel changelogs. The URL is fixed once from the user
 * id, while filterParams and queryParams are rebuilt every time they are read. The anchor decides
 * whether the query resumes from a token or from a change timestamp. The firstRequest flag limits
 * the explicit-request marker to the first query map an instance builds.
 */
package app.message.request

import api.UrlTemplate
import app.units.Outcome
import app.units.ResultCallbackAdapter
import app.units.TokenChangeToken
import app.util6.AppUtils
import com.bumptech.glide.d_2
import http.CachePolicy
import network.RequestParams
import params.ChangeLogsParams
import java.util.HashMap

internal class ChannelChangelogsRequest(
    private val anchor: Outcome?,
    private val changeLogsParams: ChangeLogsParams,
    private val userId: String?,
    override val okHttpType: CachePolicy
) : RequestParams {
    override val isForeground = true
    /**
     * Sync stays on for every cache policy except BACK_SYNC.
     */
    override val isSyncEnabled = okHttpType != CachePolicy.BACK_SYNC
    override val isPostMethod = true
    override val isAuthenticated = true
    override val isUnfiltered = false
    override val requiresSession = true
    override val requestBody: String? = null
    override val bodyParams = emptyMap<String, String>()
    override val channelUrl = userId
    override val url: String = String.format(
        UrlTemplate.USERS_USERID_MYGROUPCHANNELS_CHANGELOGS.publicUrl(), userId?.let { d_2.Q(it) }
    )

    // Only the first built query is marked as an explicit request.
    var firstRequest = true

    override val filterParams
        get() = HashMap<String, Any>().apply {
            // A null customTypes list adds nothing, and the isNotEmpty check also leaves out an
            // empty list.
            changeLogsParams.customTypes?.run {
                AppUtils.putIfCondition(this@apply, "custom_types", this) {
                    isNotEmpty()
                }
            }
        }

    override val queryParams
        get() = HashMap<String, String>().apply {
            // A TokenChangeToken sends token, which is skipped when its value is null. A
            // ResultCallbackAdapter sends change_ts. Any other anchor, including null, sends
            // neither.
            when (anchor) {
                is TokenChangeToken -> {
                    AppUtils.putIfNotNull(this, "token", anchor.value)
                }
                is ResultCallbackAdapter -> {
                    this["change_ts"] = anchor.value.toString()
                }
            }
            this["show_member"] = true.toString()
            this["show_read_receipt"] = true.toString()
            this["show_delivery_receipt"] = true.toString()
            this["show_empty"] = changeLogsParams.showEmpty.toString()
            this["show_frozen"] = changeLogsParams.showFrozen.toString()
            this["include_chat_notification"] = changeLogsParams.includeChatNotification.toString()
            this["show_conversation"] = true.toString()
            this["desk_channel_filter"] = changeLogsParams.deskChannelFilter.value
            this["ai_agent_channel_filter"] = changeLogsParams.aiAgentChannelFilter.value
            // Reading queryParams has a side effect: the first time this lambda runs, it clears
            // firstRequest. The first map gets is_explicit_request=true, and every later map omits
            // it, including one rebuilt for a retry.
            AppUtils.putIfCondition(this, "is_explicit_request", "true") {
                if (firstRequest) {
                    firstRequest = false
                    true
                } else {
                    false
                }
            }
        }
}
