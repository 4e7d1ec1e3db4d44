/*
 * Wraps a total count and a nullable Event list read from JSON key "list".
 */
package com.rendania.partners.data.dto

import com.rendania.partners.model.Event
import com.google.gson.annotations.SerializedName

data class EventDto(
    @field:SerializedName("total_count")
    val totalCount: Int,
    @field:SerializedName("list")
    val eventList: List<Event>?,
)
