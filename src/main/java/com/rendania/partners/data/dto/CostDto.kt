package com.rendania.partners.data.dto

import com.rendania.partners.data.Plan
import com.rendania.partners.data.Unpaid
import y5.b_2

/**
 * Both lists and all text fields may be null. unpaidCount and unpaidSum are set separately, and
 * nothing here ties them to unpaids.
 */
data class CostDto(
    @field:b_2("month_yymm")
    val month: String?,
    @field:b_2("month_fee")
    val fee: Int,
    @field:b_2("plan_list")
    val plans: List<Plan>?,
    @field:b_2("unpaid_count")
    val unpaidCount: Int,
    @field:b_2("unpaid_sum")
    val unpaidSum: Int,
    @field:b_2("unpaid_list")
    val unpaids: List<Unpaid>?,
    @field:b_2("commission_info")
    val commissionInfo: String?,
    @field:b_2("commission_note")
    val commissionNote: String?,
)
