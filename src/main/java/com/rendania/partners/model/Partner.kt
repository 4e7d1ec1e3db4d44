/*
 * Describes a partner decoded by Gson, with snake_case JSON keys mapped to shorter property names
 * through SerializedName; status is the only mutable field.
 */
package com.rendania.partners.model

import com.google.gson.annotations.SerializedName

/**
 * The nullable strings introMessage, logoUrl, address and phoneNo default to empty but can hold
 * null, so readers must handle both; adPlans defaults to an empty list.
 */
data class Partner(
    @SerializedName("partner_id") val id: Int = 0,
    @SerializedName("partner_name") val name: String = "",
    @SerializedName("main_part") val mainPart: String = "",
    @SerializedName("intro_msg") val introMessage: String? = "",
    @SerializedName("logo_url") val logoUrl: String? = "",
    @SerializedName("contract_code") val contractCode: Int = 0,
    val address: String? = "",
    var status: Int = 0,
    @SerializedName("phone_no") val phoneNo: String? = "",
    @SerializedName("ad_plan_list") val adPlans: List<AdPlan> = emptyList(),
    @SerializedName("sendbird_user_id") val sendbirdId: String = "",
    @SerializedName("partner_grade") val partnerGrade: Int = 0,
)
