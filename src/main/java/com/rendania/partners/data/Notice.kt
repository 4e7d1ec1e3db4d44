/*
 * Holds one notice parsed from JSON, with snake_case keys such as thumbnail_url mapped onto Kotlin
 * properties.
 */
package com.rendania.partners.data

import com.google.gson.annotations.SerializedName

data class Notice(
    val cno: Int,
    val subject: String?,
    val contents: String?,
    @SerializedName("thumbnail_url") val thumbnail: String?,
    @SerializedName("detail_url") val detailUrl: String?,
    @SerializedName("create_date") val createDate: Long,
)
