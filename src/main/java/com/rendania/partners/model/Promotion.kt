/*
 * Promotion record for Gson, where @SerializedName maps JSON keys like promotionName onto shorter
 * property names.
 */
package com.rendania.partners.model

import com.google.gson.annotations.SerializedName

data class Promotion(
    @SerializedName("promotionNo")
    val no: Int,
    @SerializedName("promotionName")
    val name: String,
    @SerializedName("promotionContents")
    val contents: String,
    @SerializedName("promotionImgUrl")
    val imageUrl: String,
    @SerializedName("promotionType")
    val type: Int,
    val createDate: Long,
    val startDate: Long,
    val endDate: Long,
)
