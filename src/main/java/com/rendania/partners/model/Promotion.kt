package com.rendania.partners.model

import y5.b_2

/**
 * No defaults: all fields, including the three Long dates, must be given.
 */
data class Promotion(
    @b_2("promotionNo")
    val no: Int,
    @b_2("promotionName")
    val name: String,
    @b_2("promotionContents")
    val contents: String,
    @b_2("promotionImgUrl")
    val imageUrl: String,
    @b_2("promotionType")
    val type: Int,
    val createDate: Long,
    val startDate: Long,
    val endDate: Long,
)
