package com.rendania.partners.data.dto

import com.rendania.partners.model.Event
import y5.b_2

/**
 * eventList may be null even when totalCount is nonzero, so callers must handle both.
 */
data class EventDto(
    @field:b_2("total_count")
    val totalCount: Int,
    @field:b_2("list")
    val eventList: List<Event>?,
)
