package com.rendania.partners.model

import y5.b_2

/**
 * No property has a default, so every field must be supplied when constructing.
 */
data class Event(
    @b_2("cno")
    val no: Int,
    val subject: String,
    val summary: String,
    val status: Int,
    @b_2("start_date")
    val startDate: Long,
    @b_2("end_date")
    val endDate: Long,
    @b_2("thumbnail_url")
    val thumbnailUrl: String,
    @b_2("detail_url")
    val detailUrl: String
)
