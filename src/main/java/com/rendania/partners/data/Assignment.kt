package com.rendania.partners.data

import y5.b_2

data class Assignment(
    @b_2("service_start_date") val startDate: String,
    @b_2("service_end_date") val endDate: String,
    @b_2("assign_expiration_hour") val expireHour: Int,
    @b_2("product_terms_yn") val productTermsYn: String,
    @b_2("list") val estimates: List<Estimate>? = emptyList(),
    @b_2("partnerPlans") val plans : List<Plan>,
)
