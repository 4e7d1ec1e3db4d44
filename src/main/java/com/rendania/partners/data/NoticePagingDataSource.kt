package com.rendania.partners.data

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingSource
import androidx.paging.PagingState
import api.PartnersApi

class NoticePagingDataSource(
    val partnersApi: PartnersApi,
) : PagingSource<Int, Notice>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Notice> {
        return try {
            // A null key starts paging at 0.
            val start = params.key ?: 0
            val response = partnersApi.getNoticePage(start, params.loadSize)
            val notices = response.notices.orEmpty()
            // The second argument is always null here, while the ongoing-estimate source passes
            // start - 1.
            LoadResult.Page(
                notices,
                null,
                if (params.loadSize <= notices.size) {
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

    override fun getRefreshKey(state: PagingState<Int, Notice>): Int? {
        // Pages load only forward (no prevKey), so a refresh starts over from the first page.
        return null
    }
}
