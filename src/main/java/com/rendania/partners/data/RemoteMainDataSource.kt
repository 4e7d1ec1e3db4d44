/*
 * Sends accept, reject and assign requests to PartnersApi and returns each Retrofit response for
 * the caller to inspect.
 */
package com.rendania.partners.data

import api.PartnersApi
import retrofit2.Response

class RemoteMainDataSource(private val partnersApi: PartnersApi) : MainDataSource {
    override suspend fun accept(estimateId: Int): Response<Unit> =
        partnersApi.accept(estimateId)

    /**
     * The Rejection body is passed along unchanged.
     */
    override suspend fun reject(estimateId: Int, rejection: Rejection): Response<Unit> =
        partnersApi.reject(estimateId, rejection)

    override suspend fun assign(): Response<Assignment> =
        partnersApi.assign()
}
