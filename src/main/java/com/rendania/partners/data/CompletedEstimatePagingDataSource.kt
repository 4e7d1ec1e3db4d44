/*
 * Loads completed estimates page by page for the Paging library, numbering pages from zero and
 * asking PartnersApi for each page with the stored search filter. Neighbour keys come from the
 * page index and size: an earlier page exists whenever the index is above zero, and a further page
 * is assumed whenever the response fills the requested load size.
 */
package com.rendania.partners.data

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import api.PartnersApi
import com.rendania.partners.model.SearchResult
import retrofit2.HttpException

class CompletedEstimatePagingDataSource(
    private val partnersApi: PartnersApi,
    private val searchResult: SearchResult
) : PagingSource<Int, Estimate>() {

    /**
     * With a null refresh key, a refresh falls back to the initial key, which load treats as page
     * 0 when none is given.
     */
    override fun getRefreshKey(state: PagingState<Int, Estimate>) = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Estimate> {
        return try {
            val key = params.key ?: 0
            val response = partnersApi.getCompletedEstimateList(
                key,
                params.loadSize,
                searchResult)
            // An error status is a failed load, not an empty last page.
            if (!response.isSuccessful) return LoadResult.Error(HttpException(response))
            val data = response.body()?.estimates ?: emptyList()
            // With loadSize 20 at key 2, a full page of 20 gives prevKey 1 and nextKey 3, while 15
            // items ends paging.
            LoadResult.Page(
                data = data,
                prevKey = if (key > 0) key - 1 else null,
                nextKey = if (params.loadSize <= data.size) key + 1 else null,
                itemsBefore = LoadResult.Page.COUNT_UNDEFINED,
                itemsAfter = LoadResult.Page.COUNT_UNDEFINED
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
