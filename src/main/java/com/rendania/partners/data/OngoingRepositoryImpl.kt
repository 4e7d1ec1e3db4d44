/*
 * Forwards estimate actions straight to PartnersApi and builds a paging source for each search.
 */
package com.rendania.partners.data

import retrofit2.Response
import androidx.paging.PagingSource
import api.PartnersApi
import com.rendania.partners.model.ExchangeEstimateRequest
import com.rendania.partners.model.SearchResult

class OngoingRepositoryImpl(
    private val partnersApi: PartnersApi,
) {
    /**
     * The Response result is returned unchanged, with no handling here.
     */
    suspend fun retryCall(sno: Int, eno: Int): Response<Unit> {
        return partnersApi.retryCall(sno, eno)
    }

    suspend fun exchangeEstimate(request: ExchangeEstimateRequest): Response<Unit> {
        return partnersApi.exchangeEstimate(request)
    }

    /**
     * A new source is returned on every call, since a PagingSource cannot be reused after
     * invalidation.
     */
    fun getOngoingEstimates(searchResult: SearchResult): PagingSource<Int, Estimate> {
        return OngoingEstimatePagingDataSource(searchResult, partnersApi)
    }
}
