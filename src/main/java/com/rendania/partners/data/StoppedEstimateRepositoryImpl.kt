/*
 * Builds a new StoppedEstimatePagingDataSource on each call, so every search filter gets its own
 * paging source.
 */
package com.rendania.partners.data

import androidx.paging.PagingSource
import api.PartnersApi
import com.rendania.partners.model.SearchResult

class StoppedEstimateRepositoryImpl(private val partnersApi: PartnersApi) {
    fun getStoppedEstimates(searchResult: SearchResult): PagingSource<Int, Any> = StoppedEstimatePagingDataSource(partnersApi, searchResult)
}
