/*
 * Holds a manager's name, phone and promotion list, all with defaults.
 */
package com.rendania.partners.data.dto

import com.rendania.partners.model.Promotion
import com.google.gson.annotations.SerializedName

/**
 * promotions is a var, so it can be replaced after parsing.
 */
data class PromotionInfoDto(
    val totalCount: Int = 0,
    @field:SerializedName("partnerManager")
    val partnerManagerName: String? = "담당자",
    val partnerManagerPhoneNo: String? = "0000-0000",
    @field:SerializedName("list")
    var promotions: List<Promotion>? = emptyList(),
)
