/*
 * Serves completed-estimate data: each call builds a new paging source bound to one search filter,
 * and review requests for an estimate go straight to the same PartnersApi.
 */
package com.rendania.partners.data

import retrofit2.Response
import androidx.paging.PagingSource
import api.PartnersApi
import com.rendania.partners.model.SearchResult

class CompletedEstimateRepositoryImpl(private val partnersApi: PartnersApi) {

    fun getCompletedEstimates(searchResult: SearchResult): PagingSource<Int, Estimate> {
        return CompletedEstimatePagingDataSource(partnersApi, searchResult)
    }

    suspend fun requestReview(estimateId: Int): Response<Unit> {
        return partnersApi.requestReview(estimateId)
    }
}
