/*
 * Holds one event entry read by Gson, with its snake_case and cno JSON keys mapped onto camel-case
 * properties.
 */
package com.rendania.partners.model

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so building one in code needs every value.
 */
data class Event(
    @SerializedName("cno")
    val no: Int,
    val subject: String,
    val summary: String,
    val status: Int,
    @SerializedName("start_date")
    val startDate: Long,
    @SerializedName("end_date")
    val endDate: Long,
    @SerializedName("thumbnail_url")
    val thumbnailUrl: String,
    @SerializedName("detail_url")
    val detailUrl: String
)
