/*
 * One news item as Gson reads it; only cno and viewCnt are non-null types, and view_cnt,
 * detail_url, create_date and thumbnail_url map to camelCase properties.
 */
package com.rendania.partners.data

import com.google.gson.annotations.SerializedName

data class News(
        val cno: Int,
        @SerializedName("view_cnt")
        val viewCnt: Int,
        val subject: String?,
        val summary: String?,
        val category: String?,
        @SerializedName("detail_url")
        val detailUrl: String?,
        @SerializedName("create_date")
        val createDate: String?,
        @SerializedName("thumbnail_url")
        val thumbnailUrl: String?
)
