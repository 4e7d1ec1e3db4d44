/*
 * Pages events from the API by page index, turning any failure into a paging error.
 */
package com.rendania.partners.data

import api.PartnersApi

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.rendania.partners.model.Event

class EventPagingDataSource(
    private val partnersApi: PartnersApi,
) : PagingSource<Int, Event>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Event> {
        return try {
            // A null key is the first load, starting at page 0.
            val pageIndex = (params.key ?: 0)

            val response = partnersApi.fetchEvents(pageIndex, params.loadSize)

            // Sorting is per page; order across pages follows the API.
            val items = response.eventList.orEmpty().sortedByDescending { it.startDate } // 최신 순으로 정렬

            // A short page ends paging: loadSize 20 with 7 items gives nextKey null.
            LoadResult.Page(
                data = items,
                prevKey = if (pageIndex > 0) pageIndex - 1 else null,
                nextKey = if (items.size < params.loadSize) null else pageIndex + 1
            )

        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Event>): Int? {
        // Refresh reloads the page around the anchor, else page 0.
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { page ->
                page.prevKey?.plus(1) ?: page.nextKey?.minus(1)
            }
        } ?: 0
    }
}
