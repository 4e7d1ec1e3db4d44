/*
 * Handles the server reply to a push token registration. A FeedChannel reply sets the manager's
 * device info and saves token data and device info to the store that PushManager reads at start.
 * When the sdk_device_token_cache attribute is present, it also updates the per-provider token
 * set, then reports SUCCESS. An ApiFailure reports ERROR, and any other reply triggers no
 * callback.
 */
package app.push2

import android.support.v4.media.session.a_2
import app.auth.GsonHolder
import app.handler.ExchangeRequest
import app.prefs.PrefStore
import app.push.PushProvider
import app.push.PushRegistrationStatus
import app.storage.putStringPreference
import app.units.ApiFailure
import app.units.ApiResponse
import app.units.FeedChannel
import com.google.gson.JsonObject

internal class PushTokenResponseHandler(
    private val manager: PushManager,
    private val pushDeviceInfo: PushDeviceInfo,
    private val token: String,
    private val type: PushProvider,
    private val clearCache: Boolean,
    private val callback: ((PushRegistrationStatus, Exception?) -> Unit)?
) : ExchangeRequest {

    override fun onResponse(response: ApiResponse) {
        when (response) {
            is FeedChannel -> {
                manager.deviceInfo = pushDeviceInfo

                with(PrefStore.ulcpStore) {
                    val gson = GsonHolder.gson
                    this.putStringPreference("KEY_PUSH_DATA", gson.toJson(PushData(token, type.value)))
                    this.putStringPreference("KEY_PUSH_DEVICE_INFO", gson.toJson(pushDeviceInfo))
                }

                val connectionState = manager.context.connectionState
                val useDeviceTokenCache = connectionState?.attributes()
                    ?.contains("sdk_device_token_cache")
                    ?: false

                if (useDeviceTokenCache) {
                    // Drop every cached token before caching the new one.
                    if (clearCache) {
                        // If the reply carries device_token_last_deleted_at, it is stored as a
                        // Long in the cache preferences. response.value must be a JsonObject or
                        // the cast throws.
                        a_2.N("device_token_last_deleted_at", response.value as JsonObject)?.let { timestamp ->
                            manager.cache.preferences.edit()
                                .putLong("device_token_last_deleted_at", timestamp.toLong())
                                .apply()
                        }
                        manager.cache.clearAll()
                    }
                    val cache = manager.cache
                    val tokens = listOf(token)
                    // Reading the old set and writing the merged one happen under one lock, so
                    // handlers sharing this cache cannot drop each other's token. A repeat token
                    // leaves the set unchanged: {"a"} plus ["a"] stays {"a"}.
                    synchronized(cache) {
                        cache.preferences.edit().putStringSet(type.value, cache.getStringSet2(type) + tokens).apply()
                    }
                }
                callback?.invoke(PushRegistrationStatus.SUCCESS, null)
            }
            is ApiFailure -> {
                callback?.invoke(PushRegistrationStatus.ERROR, response.error)
            }
            else -> {}
        }
    }

}
