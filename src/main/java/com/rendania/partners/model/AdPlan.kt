package com.rendania.partners.model

import com.google.gson.annotations.SerializedName

/**
 * 광고 플랜 정보
 */
data class AdPlan(
    val no: Int = 0,
    val pid: String = "",
    @SerializedName("state_date")
    val stateDate: Long = 0,
    @SerializedName("end_date")
    val endDate: Long = 0,
)
