package com.rendania.partners.model

import com.google.gson.annotations.SerializedName
import com.rendania.partners.data.Estimate
import com.rendania.partners.data.Plan

/**
 * 콜 할당정보.
 */
data class AssignedInfo(
    /**
     * 서비스 시작 날짜.
     */
    @SerializedName("service_start_date")
    val startDate: String = "",

    /**
     * 서비스 종료 날짜.
     */
    @SerializedName("service_end_date")
    val endDate: String = "",

    /**
     * 콜 할당 만료시간
     */
    @SerializedName("assign_expiration_hour")
    val expireHour: Int = 4,

    /**
     * 상품 약관 여부.
     */
    @SerializedName("product_terms_yn")
    val productTermsYn: String = "",

    /**
     * 할당된 콜 정보.
     */
    @SerializedName("list")
    var estimates: List<Estimate>? = listOf(),

    /**
     * 파트너 플랜 목록.
     */
    @SerializedName("partnerPlans")
    val plans: List<Plan>? = listOf(),
)
