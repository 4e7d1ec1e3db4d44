package com.rendania.partners.ui.main.more.event

import X1.I0_2
import X1.J0_2
import X1.e0_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.rendania.partners.data.EventRepositoryImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EventViewModel @Inject constructor(
    val eventRepository: EventRepositoryImpl
) : ViewModel() {

    /**
     * The lambda makes a new paging source on each call, and cachedIn keeps loaded pages for the
     * life of this model.
     */
    val eventList = e0_2(
        I0_2({ eventRepository.getEventPagingSource() }, null),
        null,
        J0_2()
    ).f.cachedIn(viewModelScope)
}
