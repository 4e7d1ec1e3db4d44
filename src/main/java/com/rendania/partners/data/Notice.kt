package com.rendania.partners.data

import y5.b_2

/**
 * cno and createDate are non-null; the text fields are nullable, so callers must handle absent
 * values.
 */
data class Notice(
    val cno: Int,
    val subject: String?,
    val contents: String?,
    @b_2("thumbnail_url") val thumbnail: String?,
    @b_2("detail_url") val detailUrl: String?,
    @b_2("create_date") val createDate: Long,
)
