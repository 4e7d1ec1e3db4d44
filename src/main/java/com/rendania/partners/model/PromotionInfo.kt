/*
 * Groups promotion count, manager contact and a reassignable promotion list.
 */
package com.rendania.partners.model

data class PromotionInfo(
    val totalCount: Int,
    val partnerManagerName: String,
    val partnerManagerPhoneNo: String,
    var promotions: List<Promotion>
)
