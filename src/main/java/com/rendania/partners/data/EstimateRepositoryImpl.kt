/*
 * Passes estimate lookups straight to the data source, returning its possibly null response
 * unchanged.
 */
package com.rendania.partners.data

import retrofit2.Response

class EstimateRepositoryImpl(
    private val estimateDataSource: EstimateDataSource,
) : EstimateRepository {
    override suspend fun getEstimate(estimateId: Int): Response<Estimate>? {
        return estimateDataSource.getEstimate(estimateId)
    }
}
