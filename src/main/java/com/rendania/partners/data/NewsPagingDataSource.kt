package com.rendania.partners.data

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingSource
import androidx.paging.PagingState
import api.PartnersApi

class NewsPagingDataSource(
        val partnersApi: PartnersApi
) : PagingSource<Int, News>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, News> {
        return try {
            // A missing key means the first load, starting from page 0.
            val key: Int = params.key ?: 0
            val dto = partnersApi.getNews(key, params.loadSize)
            // A null list counts as empty and ends paging. With size 20 at key 3, 20 items give
            // key 4; fewer give null.
            val list = dto.news_list ?: listOf()
            // A full page means there may be more to load
            LoadResult.Page(
                list,
                null,
                if (params.loadSize <= list.size) key + 1 else null,
                Int.MIN_VALUE,
                Int.MIN_VALUE
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    // Pages load only forward (no prevKey), so a refresh starts over from the first page.
    override fun getRefreshKey(state: PagingState<Int, News>): Int? = null
}
