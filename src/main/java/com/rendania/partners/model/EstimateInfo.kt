/*
 * Holds one estimate's details as read by Gson; the JSON keys writer, category1 and category2 fill
 * userName, partCode and categoryCode.
 */
package com.rendania.partners.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor, and keys missing from
 * the JSON keep these values.
 */
data class EstimateInfo(
    @SerializedName("estimateNo") val estimateNo: Int = 0,
    @SerializedName("writer") val userName: String? = "",
    @SerializedName("category1") val partCode: String? = "",
    @SerializedName("category2") val categoryCode: String? = "",
    val space: String = "",
    val address: String = "",
    val addressDetail: String = "",
    val region1: String = "",
    val region2: String = "",
    val budget: String = "",
    val priceRange: String? = null,
    val schdStartDate: Long = 0,
    val counselStatusCode: Int = 0,
    val counselTimeFrom: Int = 0,
    val counselTimeTo: Int = 0,
    val secondCounselTimeFrom: Int = 0,
    val secondCounselTimeTo: Int = 0,
    val phoneNo: String = ""
)
