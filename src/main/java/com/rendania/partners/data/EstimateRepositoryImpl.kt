package com.rendania.partners.data

import remote.ApiResponse

class EstimateRepositoryImpl(
    private val estimateDataSource: EstimateDataSource,
) : EstimateRepository {
    /**
     * Returns the data source result as it is, null included.
     */
    override suspend fun getEstimate(estimateId: Int): ApiResponse<Estimate>? {
        return estimateDataSource.getEstimate(estimateId)
    }
}
