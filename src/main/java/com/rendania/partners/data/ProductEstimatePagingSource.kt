/*
 * Feeds a Paging library pager with estimate items that it fetches page by page from
 * PartnersApi.getUseProduct, using zero-based page numbers as keys.
 */
package com.rendania.partners.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import api.PartnersApi

class ProductEstimatePagingSource(private val partnersApi: PartnersApi) : PagingSource<Int, Any>() {

    /**
     * With no refresh key, a refresh calls load with a null key, so it restarts from page 0.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        return try {
            val nextPageNumber = params.key ?: 0
            val result = partnersApi.getUseProduct(nextPageNumber, params.loadSize)

            // A missing body gives an empty page, and because 0 is below any positive loadSize,
            // nextKey becomes null and paging stops.
            val data = result.body()?.estimates ?: listOf()

            // A page at least as large as requested may have more after it
            val nextKey = if (params.loadSize <= data.size) nextPageNumber + 1 else null

            LoadResult.Page(
                data = data,
                prevKey = if (nextPageNumber > 0) nextPageNumber - 1 else null,
                nextKey = nextKey,
                itemsBefore = LoadResult.Page.COUNT_UNDEFINED,
                itemsAfter = LoadResult.Page.COUNT_UNDEFINED
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
