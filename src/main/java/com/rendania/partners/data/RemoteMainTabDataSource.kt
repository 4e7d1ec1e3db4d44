/*
 * Reads assigned info and forwards estimate accept and reject calls, plus an interior-case
 * agreement, to PartnersApi, returning each raw Retrofit response unchanged.
 */
package com.rendania.partners.data

import api.PartnersApi
import com.rendania.partners.model.AssignedInfo
import retrofit2.Response

class RemoteMainTabDataSource(private val partnersApi: PartnersApi) : MainTabDataSource {
    override suspend fun getAssignedInfo(): Response<AssignedInfo> =
        partnersApi.getAssignedInfo()

    /**
     * Takes an extra id rather than an estimate id, unlike RemoteMainDataSource's accept.
     */
    override suspend fun acceptEstimate(extraId: Int): Response<Unit> =
        partnersApi.acceptEstimate(extraId)

    override suspend fun rejectEstimate(extraId: Int, rejection: Rejection): Response<Unit> =
        partnersApi.rejectEstimate(extraId, rejection)

    override suspend fun agreeInteriorCase(interiorId: String): Response<Unit> =
        partnersApi.agreeInteriorCase(interiorId)

}
