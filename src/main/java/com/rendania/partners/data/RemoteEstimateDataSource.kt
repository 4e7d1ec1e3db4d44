/*
 * Fetches an estimate by id through PartnersApi and hands back the raw Retrofit response
 * unchanged.
 */
package com.rendania.partners.data

import api.PartnersApi
import retrofit2.Response

class RemoteEstimateDataSource(private val partnersApi: PartnersApi) : EstimateDataSource {
    override suspend fun getEstimate(estimateId: Int): Response<Estimate> =
        partnersApi.getEstimate(estimateId)
}
