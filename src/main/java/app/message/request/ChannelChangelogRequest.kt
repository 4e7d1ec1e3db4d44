/*
 * Holds the parameters for a request that pages through the poll changelog of an open or group
 * channel. The URL is fixed at construction from the channel type and channel URL. getParams turns
 * the optional page token into either a "token" or a "change_ts" entry, plus a fixed page limit.
 */
package app.message.request

import api.RequestParams
import app.units.Outcome
import app.units.ResultCallbackAdapter
import app.units.TokenChangeToken
import client.CachePolicy
import collection.putIfNotNull
import com.bumptech.glide.d_2
import endpoint.UrlTemplate

internal class ChannelChangelogRequest(
    isOpenChannel: Boolean,
    channelUrl: String,
    private val pageToken: Outcome?
) : RequestParams {
    /**
     * Computed once at construction, so the channel type and channel URL cannot change for this
     * instance; isOpenChannel selects the open-channel or group-channel template.
     */
    private val requestUrl: String = if (isOpenChannel) {
        String.format(UrlTemplate.OPENCHANNELS_POLLS_CHANGELOG.publicUrl(), d_2.Q(channelUrl))
    } else {
        String.format(UrlTemplate.GROUPCHANNELS_POLLS_CHANGELOG.publicUrl(), d_2.Q(channelUrl))
    }
    private val limit: Int = 100

    override fun isCacheable(): Boolean {
        return false
    }

    override fun getUrl(): String {
        return requestUrl
    }

    override fun getParams(): Map<String, String> {
        val params = HashMap<String, String>()

        // A null pageToken, or any other Outcome subtype, matches neither branch, so only the
        // limit is sent; putIfNotNull also leaves out "token" when the token is null.
        when (pageToken) {
            is TokenChangeToken -> params.putIfNotNull("token", pageToken.token)
            is ResultCallbackAdapter -> params["change_ts"] = pageToken.changeTs.toString()
        }

        // Always added last, so a ResultCallbackAdapter with changeTs 42 yields {"change_ts":
        // "42", "limit": "100"}.
        params["limit"] = limit.toString()

        return params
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

    override fun getFormFields(): Map<String, String> {
        return emptyMap()
    }

    override fun resolveCachePolicy(): CachePolicy {
        return CachePolicy.DEFAULT
    }

    override fun isAsync(): Boolean {
        return true
    }
}
