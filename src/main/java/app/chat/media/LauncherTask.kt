/*
 * Runs one launcher repository call on Dispatchers.IO, picked by kind: 0 loads the emergency
 * notice, 1 the partner, 2 the service info, and any other kind registers the String input as the
 * push token.
 */
package app.chat.media

import kotlinx.coroutines.Dispatchers
import com.rendania.partners.data.EmergencyNotice
import com.rendania.partners.data.LauncherRepository
import com.rendania.partners.data.serviceinfo.ServiceRes
import com.rendania.partners.model.Partner

class LauncherTask(
    private val launcherRepository: LauncherRepository,
    private val kind: Int
) : SafeUseCase<Any?, Any?>(Dispatchers.IO) {

    override suspend fun execute(input: Any?): Any? {
        if (kind == 0) {
            return fetchData()
        } else if (kind == 1) {
            return fetchData()
        } else if (kind == 2) {
            return fetchData()
        } else {
            return registerPushToken(input as String)
        }
    }

    /**
     * Branches on kind again. Kind 1 returns the partner and any kind other than 0 or 1 returns
     * the service info, each as the response body or null on any exception. Kind 0 always returns
     * an EmergencyNotice, which is empty when the call throws, is unsuccessful or has no body.
     */
    suspend fun fetchData(): Any? {
        if (kind == 1) {
            try {
                val apiResponse = launcherRepository.getPartner()
                return (apiResponse.body() as Partner?)
            } catch (e: Exception) {
                return null
            }
        } else if (kind != 0) {
            try {
                val responseServiceRes = launcherRepository.getServiceRes()
                return (responseServiceRes.body() as ServiceRes?)
            } catch (e: Exception) {
                return null
            }
        } else {
            try {
                val responseEmergencyNotice = launcherRepository.getEmergencyNotice()
                // Only a successful response with a body is used, otherwise an empty notice
                if (responseEmergencyNotice.isSuccessful) {
                    val body = responseEmergencyNotice.body()
                    if (body != null) {
                        return body as EmergencyNotice
                    }
                }
                return EmergencyNotice()
            } catch (e: Exception) {
                return EmergencyNotice()
            }
        }
    }

    /**
     * Unlike fetchData, this catches no exception, so a failure in setPushToken reaches the
     * caller.
     */
    suspend fun registerPushToken(token: String): Any {
        launcherRepository.setPushToken(token)
        return Unit
    }
}
