/*
 * Exposes events as paged data and fetches the recent event from the data source.
 */
package com.rendania.partners.data

import api.PartnersApi

import androidx.paging.PagingSource

import com.rendania.partners.data.dto.EventDto
import com.rendania.partners.model.Event

class EventRepositoryImpl(
    private val partnersApi: PartnersApi,
    private val eventDataSource: EventDataSource
) {
    /**
     * Each call builds a new source, since invalidated PagingSources can't be reused.
     */
    fun getEvents(): PagingSource<Int, Event> {
        return EventPagingDataSource(partnersApi)
    }

    suspend fun getRecentEvent(): EventDto {
        return eventDataSource.getRecentEvent()
    }
}
