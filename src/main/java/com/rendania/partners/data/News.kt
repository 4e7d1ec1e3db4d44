package com.rendania.partners.data

import y5.b_2

/**
 * Every text field is nullable; only cno and viewCnt are required.
 */
data class News(
        val cno: Int,
        @b_2("view_cnt")
        val viewCnt: Int,
        val subject: String?,
        val summary: String?,
        val category: String?,
        @b_2("detail_url")
        val detailUrl: String?,
        @b_2("create_date")
        val createDate: String?,
        @b_2("thumbnail_url")
        val thumbnailUrl: String?
)
