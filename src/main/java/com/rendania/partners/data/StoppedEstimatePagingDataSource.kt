/*
 * Pages through stopped estimates from PartnersApi for one fixed search filter. Integer keys start
 * at 0 and step by one. Each load asks for loadSize items at that key. An unsuccessful HTTP status
 * or any thrown exception becomes LoadResult.Error, which Paging can retry.
 */
package com.rendania.partners.data

import retrofit2.HttpException
import retrofit2.Response
import androidx.paging.PagingSource
import androidx.paging.PagingState
import api.PartnersApi
import com.rendania.partners.model.SearchResult
import com.rendania.partners.model.StoppedEstimateResponse

class StoppedEstimatePagingDataSource(
    private val partnersApi: PartnersApi,
    private val searchResult: SearchResult
) : PagingSource<Int, Any>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        return try {
            val pageIndex = params.key ?: 0
            val response: Response<StoppedEstimateResponse> =
                partnersApi.fetchStoppedEstimates(pageIndex, params.loadSize, searchResult)
            // An error status is a failed load, not an empty last page.
            if (!response.isSuccessful) return LoadResult.Error(HttpException(response))
            LoadResult.Page(
                data = response.body()?.estimates ?: emptyList(),
                prevKey = if (pageIndex > 0) pageIndex - 1 else null,
                nextKey = if (params.loadSize <= (response.body()?.estimates?.size ?: 0)) pageIndex + 1 else null
            )

        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        // On refresh, the key comes from the page nearest the anchor, or falls back to 0.
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { page ->
                page.prevKey?.plus(1) ?: page.nextKey?.minus(1)
            }
        } ?: 0
    }

}
