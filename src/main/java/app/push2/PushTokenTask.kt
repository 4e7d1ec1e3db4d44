/*
 * Registers one push token with the server, or skips the call when the device-token cache already
 * holds it. call() checks the sdk_device_token_cache attribute and, on a cache hit, reports
 * SUCCESS at once. Otherwise it sends a DeviceRegistrationRequest and leaves storing and caching
 * to PushTokenResponseHandler.
 */
package app.push2

import app.push.DeviceRegistrationRequest
import app.handler.ExchangeRequest
import app.push.PushProvider
import app.push.PushRegistrationStatus
import app.request.sendRequest
import java.util.concurrent.Callable

internal class PushTokenTask(private val manager: PushManager,
                             private val pending: Boolean,
                             private val type: PushProvider,
                             private val token: String,
                             private val callback: ((PushRegistrationStatus, Exception?) -> Unit)?,
                             private val user: AuthUser) : Callable<Unit> {

    /**
     * Both flags are fixed at false, so every request built here sends false for retry and forced.
     */
    private val retry: Boolean = false
    private val forced: Boolean = false

    override fun call() {
        val connectionState = manager.context.connectionState
        // A null connection state or attribute list counts as the cache being off.
        val useDeviceTokenCache = connectionState?.attributes()
            ?.contains("sdk_device_token_cache")
            ?: false

        // If it has a hit cache, skip request.
        if (useDeviceTokenCache && !pending
            && manager.cache.getStringSet2(type).contains(token)) {
            callback?.invoke(PushRegistrationStatus.SUCCESS, null)
            return
        }

        // Create a request
        val deviceInfo = PushDeviceInfo()
        // One deviceInfo instance goes to both the request and the handler, so the stored info
        // matches what was sent. pending also becomes the handler's clearCache, so a pending
        // registration empties the cache on success.
        val request = DeviceRegistrationRequest(
            type,
            token,
            pending,
            this.retry, deviceInfo,
            forced,
            user.userId)

        // Prepare a handler.
        val responseHandler: ExchangeRequest = PushTokenResponseHandler(manager, deviceInfo, token, type, pending, callback)

        // Run a task.
        sendRequest(manager.context.getRequestQueue(), request, responseHandler)
    }
}
