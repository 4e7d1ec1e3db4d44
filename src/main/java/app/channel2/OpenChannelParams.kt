/*
 * Describes the request for one open channel, used by a request layer that reads these values
 * through RequestParams. The URL is built from a template that depends on whether the channel is
 * public, and the cache key is derived from that URL.
 */
package app.channel2

import app.api.UrlTemplate
import app.cache.CachePolicy
import app.request.RequestParams
import com.bumptech.glide.d_2

class OpenChannelParams(
    private val channelUrl: String,
    private val isPublic: Boolean,
    private val enabled: Boolean
) : RequestParams {

    override fun getIsCacheable(): Boolean = true

    override val cacheKey: String
        get() = javaClass.simpleName + "_" + url

    override val url: String
        get() = String.format(UrlTemplate.OPENCHANNELS_CHANNELURL.url(isPublic), d_2.Q(channelUrl))

    override val customType: String?
        get() = null

    override val isEnabled: Boolean
        get() = enabled

    /**
     * This is always the inverse of isPublic, so a private channel reports itself as restricted.
     */
    override val isRestricted: Boolean
        get() = isPublic.not()

    override val headers: Map<String, String>?
        get() = emptyMap()

    override val extraParams: Map<String, String>?
        get() {
            // A new map is built on each read, so callers can change it without affecting later
            // reads.
            val map = LinkedHashMap<String, String>()
            map["show_pinned_messages"] = "true"
            return map
        }

    override val cachePolicy: CachePolicy
        get() = CachePolicy.DEFAULT

    override fun isPersistent(): Boolean = false

    override fun getIsAutoConnect(): Boolean = true

    override fun getMetaData(): Map<String, String>? = emptyMap()

    override fun getIsRequestAllowed(): Boolean = true
}
