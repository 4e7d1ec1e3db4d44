/*
 * Sends the device's OS type, OS version, device id and model, plus the encrypted phone number, to
 * the launcher repository's authenticate call. It then turns the HTTP response into one Result
 * emitted on the collector. A 200 with a body succeeds. A 406 with an error body is parsed into an
 * Authentication and sets isAppForceUpdate before it is emitted. Any other code, or any thrown
 * exception, becomes a failure.
 */
package app.chat.media

import com.google.gson.Gson
import com.rendania.partners.data.LauncherRepository
import com.rendania.partners.data.authentication.Authentication
import com.rendania.partners.data.authentication.Device
import crypto.CryptoUtils
import kotlinx.coroutines.flow.FlowCollector

class AuthenticateFlowLambda(
    private val owner: RepositoryProducer,
    private val device: Device,
) {

    suspend fun invoke(collector: FlowCollector<Result<*>>) {
        try {
            // A failed cast of launcherRepository throws here and is emitted as a failure by the
            // catch below.
            val response = (owner.launcherRepository as LauncherRepository).authenticate(
                device.osType,
                device.osVersion,
                device.deviceId,
                device.deviceModel,
                CryptoUtils.Encrypt(device.phoneNumber)
            )

            when {
                (response.code() == 200 && response.body() != null) ->
                    collector.emit(Result.success(response.body()))
                // A 406 carries the authentication in the error body and forces an app update
                (response.code() == 406 && response.errorBody() != null) -> {
                    val authentication = Gson().fromJson(response.errorBody()!!.charStream(), Authentication::class.java).apply {
                        app.isAppForceUpdate = true
                    }
                    collector.emit(Result.success(authentication))
                }
                else -> collector.emit(Result.failure<Authentication>(Throwable(response.code().toString())))
            }
        } catch (e: Exception) {
            collector.emit(Result.failure<Authentication>(e))
        }
    }
}
