/*
 * Groups one month's fee, plans, unpaid items with their count and sum, and commission text.
 */
package com.rendania.partners.model

import com.rendania.partners.data.Plan
import com.rendania.partners.data.Unpaid

data class Cost(
    val month: String,
    val fee: Int,
    val plans: List<Plan>,
    val unpaidCount: Int,
    val unpaidSum: Int,
    val unpaids: List<Unpaid>,
    val commissionInfo: String,
    val commissionNote: String
)
