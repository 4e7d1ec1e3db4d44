/*
 * Describes a non-paged request for one group channel, whose URL is fixed at construction from a
 * template chosen by isFromCache. The query map, cache key and flags are read through the
 * RequestParams properties. Membership, conversation and receipt flags are always sent as "true";
 * only show_latest_message varies.
 */
package groupchannel

import com.bumptech.glide.d_2
import k7.UrlTemplate
import x6.CachePolicy
import y6.RequestParams

class GroupChannelQueryParams(channelUrl: String, isFromCache: Boolean, private val showLatestMessage: Boolean, private val isDistinct: Boolean) : RequestParams {
    private val channelUrl: String
    /**
     * Built once: the template picked by isFromCache receives the channel URL after it passes
     * through d_2.Q.
     */
    private val requestUrl: String = String.format(UrlTemplate.GROUPCHANNELS_CHANNELURL.url(isFromCache), d_2.Q(channelUrl))

    override fun isDistinct(): Boolean {
        return isDistinct
    }

    override val queryParams: Map<String, Any>
        get() {
            val params: MutableMap<String, Any> = LinkedHashMap()
            params["member"] = "true"
            params["show_conversation"] = "true"
            params["show_read_receipt"] = "true"
            params["show_delivery_receipt"] = "true"
            params["show_latest_message"] = java.lang.Boolean.toString(showLatestMessage)
            return params
        }
    override val headers: Map<String, Any>
        get() = emptyMap()
    override val customType: String?
        get() = null

    override fun getUrl(): String {
        return requestUrl
    }

    /**
     * isFromCache and isDistinct are left out, so instances that differ only there share a key,
     * e.g. "GroupChannelQueryParams_abc_true" for channel "abc" with showLatestMessage true.
     */
    override val cacheKey: String
        get() = (GroupChannelQueryParams::class.java.simpleName
                + "_" + channelUrl
                + "_" + showLatestMessage)

    override val isPaged: Boolean
        get() = false
    override val isEnabled: Boolean
        get() = true
    override val isLoadable: Boolean
        get() = true
    override val customParams: Map<String, String>
        get() = emptyMap()
    override val queryType: CachePolicy
        get() = CachePolicy.DEFAULT
    override val shouldCache: Boolean
        get() = true
    override val isRefreshNeeded: Boolean = isFromCache.not()

    init {
        this.channelUrl = channelUrl
    }
}
