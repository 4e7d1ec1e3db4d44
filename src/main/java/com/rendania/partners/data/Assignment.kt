/*
 * Describes an assignment response read with Gson, where each property takes the JSON key named in
 * its SerializedName annotation and only estimates may be null.
 */
package com.rendania.partners.data

import com.google.gson.annotations.SerializedName

data class Assignment(
    @SerializedName("service_start_date") val startDate: String,
    @SerializedName("service_end_date") val endDate: String,
    @SerializedName("assign_expiration_hour") val expireHour: Int,
    @SerializedName("product_terms_yn") val productTermsYn: String,
    @SerializedName("list") val estimates: List<Estimate>? = emptyList(),
    @SerializedName("partnerPlans") val plans : List<Plan>,
)
