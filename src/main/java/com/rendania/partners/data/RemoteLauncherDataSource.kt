/*
 * Forwards the launch-time calls to PartnersApi without changing their arguments or results:
 * credential authentication, push-token registration, partner lookup, emergency notice and service
 * info.
 */
package com.rendania.partners.data

import api.PartnersApi
import com.rendania.partners.data.authentication.Authentication
import com.rendania.partners.data.serviceinfo.ServiceRes
import com.rendania.partners.model.Partner
import retrofit2.Response

class RemoteLauncherDataSource(private val partnersApi: PartnersApi) : LauncherDataSource {
    override suspend fun authenticate(
        id: String,
        password: String,
        uuid: String,
        androidVersion: String,
        token: String
    ): Response<Authentication> =
        partnersApi.authenticate(id, password, uuid, androidVersion, token)

    /**
     * Drops whatever the API call returns, so callers get no status for the token update.
     */
    override suspend fun setPushToken(token: String) {
        partnersApi.setPushToken(token)
    }

    override suspend fun getPartner(): Response<Partner> =
        partnersApi.getPartner()

    /**
     * Always queries with the platform string "android" and the fixed value 4.
     */
    override suspend fun getEmergencyNotice(): Response<EmergencyNotice> =
        partnersApi.getEmergencyNotice("android", 4)

    override suspend fun getServiceRes(): Response<ServiceRes> =
        partnersApi.getServiceRes()

}
