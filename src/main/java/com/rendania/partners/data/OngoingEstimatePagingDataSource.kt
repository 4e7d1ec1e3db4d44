/*
 * Pages ongoing estimates from PartnersApi for one search, keyed by page index. load sends the key
 * (0 when absent), the requested size and the search, then returns the rows with the adjacent
 * indices as neighbours. getRefreshKey recovers an index near the anchor, so a refresh resumes
 * near the visible item.
 */
package com.rendania.partners.data

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingSource
import androidx.paging.PagingState
import api.PartnersApi
import com.rendania.partners.model.SearchResult
import retrofit2.HttpException

class OngoingEstimatePagingDataSource(
    private val searchResult: SearchResult,
    private val partnersApi: PartnersApi,
) : PagingSource<Int, Estimate>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Estimate> {
        return try {
            val start = params.key ?: 0
            val response = partnersApi.getOngoingEstimatePage(start, params.loadSize, searchResult)
            // An error status is a failed load, not an empty last page.
            if (!response.isSuccessful) return LoadResult.Error(HttpException(response))
            val estimates = response.body()?.estimates.orEmpty()
            LoadResult.Page(
                estimates,
                if (start > 0) {
                    start - 1
                } else {
                    null
                },
                if (params.loadSize <= estimates.size) {
                    start + 1
                } else {
                    null
                },
                Int.MIN_VALUE,
                Int.MIN_VALUE,
            )
        } catch (e: Exception) {
            // Any exception from the request becomes LoadResult.Error instead of propagating.
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Estimate>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Recovers the anchor page's own key from a neighbour: prevKey 2 gives 3, or nextKey 4
            // gives 3.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }
}
