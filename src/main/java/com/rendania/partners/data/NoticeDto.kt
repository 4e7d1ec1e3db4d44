package com.rendania.partners.data

import y5.b_2

/**
 * notices is nullable; the paging source reads it with orEmpty, so null yields an empty page.
 */
data class NoticeDto(
    @b_2("total_count") val totalCount: Int,
    @b_2("list") val notices: List<Notice>?,
)
