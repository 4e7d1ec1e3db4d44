/*
 * Gson target pairing total_count with a notice list that may be absent.
 */
package com.rendania.partners.data

import com.google.gson.annotations.SerializedName

data class NoticeDto(
    @SerializedName("total_count") val totalCount: Int,
    @SerializedName("list") val notices: List<Notice>?,
)
