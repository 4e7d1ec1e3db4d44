/*
 * Carries a month's fee, plans, unpaid items and commission text, mapped by Gson from the
 * snake_case keys on each field.
 */
package com.rendania.partners.data.dto

import com.rendania.partners.data.Plan
import com.rendania.partners.data.Unpaid
import com.google.gson.annotations.SerializedName

/**
 * Lists and strings are nullable and may arrive null from the JSON.
 */
data class CostDto(
    @field:SerializedName("month_yymm")
    val month: String?,
    @field:SerializedName("month_fee")
    val fee: Int,
    @field:SerializedName("plan_list")
    val plans: List<Plan>?,
    @field:SerializedName("unpaid_count")
    val unpaidCount: Int,
    @field:SerializedName("unpaid_sum")
    val unpaidSum: Int,
    @field:SerializedName("unpaid_list")
    val unpaids: List<Unpaid>?,
    @field:SerializedName("commission_info")
    val commissionInfo: String?,
    @field:SerializedName("commission_note")
    val commissionNote: String?,
)
