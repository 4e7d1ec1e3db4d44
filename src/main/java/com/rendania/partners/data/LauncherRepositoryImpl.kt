/*
 * Implements LauncherRepository by passing every call straight to the injected LauncherDataSource,
 * with no caching, mapping or error handling of its own; Retrofit Responses come back unchanged,
 * so callers must check success and body themselves.
 */
package com.rendania.partners.data

import retrofit2.Response
import com.rendania.partners.data.authentication.Authentication
import com.rendania.partners.data.serviceinfo.ServiceRes
import com.rendania.partners.model.Partner

class LauncherRepositoryImpl(private val launcherDataSource: LauncherDataSource) : LauncherRepository {

    override suspend fun getServiceRes(): Response<ServiceRes> = launcherDataSource.getServiceRes()

    override suspend fun authenticate(zid: String, zidKey: String, userId: String, id: String, password: String) : Response<Authentication> {
        return launcherDataSource.authenticate(zid, zidKey, userId, id, password)
    }

    /**
     * Returns Unit, so the caller gets no result or status from storing the token.
     */
    override suspend fun setPushToken(token: String) {
        launcherDataSource.setPushToken(token)
    }

    override suspend fun getEmergencyNotice(): Response<EmergencyNotice> {
        return launcherDataSource.getEmergencyNotice()
    }

    override suspend fun getPartner(): Response<Partner> {
        return launcherDataSource.getPartner()
    }

}
