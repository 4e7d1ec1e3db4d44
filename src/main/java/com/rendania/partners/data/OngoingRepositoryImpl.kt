package com.rendania.partners.data

import Fd.S_2
import X1.a1_2
import api.PartnersApi
import com.rendania.partners.model.Estimate
import com.rendania.partners.model.ExchangeEstimateRequest
import com.rendania.partners.model.SearchResult

class OngoingRepositoryImpl(
    private val partnersApi: PartnersApi,
) {
    /**
     * The S_2 result is returned unchanged, with no handling here.
     */
    suspend fun retryCall(sno: Int, eno: Int): S_2<Unit> {
        return partnersApi.retryCall(sno, eno)
    }

    suspend fun exchangeEstimate(request: ExchangeEstimateRequest): S_2<Unit> {
        return partnersApi.exchangeEstimate(request)
    }

    /**
     * Builds a new source bound to this searchResult, so a changed search needs another call.
     */
    fun getOngoingEstimates(searchResult: SearchResult): a1_2<Int, Estimate> {
        return OngoingEstimatePagingDataSource(searchResult, partnersApi)
    }
}
