/*
 * Exposes events as paged data, 20 items per page, starting from a null key. getEvents() is called
 * whenever Paging needs a fresh source, and cachedIn keeps loaded pages while the view model
 * lives.
 */
package com.rendania.partners.ui.main.more.event

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.rendania.partners.data.EventRepositoryImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EventViewModel @Inject constructor(
    val eventRepository: EventRepositoryImpl
) : ViewModel() {

    val eventList = Pager(
        PagingConfig(pageSize = 20),
        null,
        { eventRepository.getEvents() }
    ).flow.cachedIn(viewModelScope)
}
