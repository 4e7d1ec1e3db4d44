/*
 * Holds one vno entry; end_day and aging_day default to 0 when omitted.
 */
package com.rendania.partners.data

data class VnoEstimate(
    val vno_id: Int,
    val vno: String,
    val end_day: Long = 0L,
    val aging_day: Long = 0L,
    val resue_yn: String,
    val vno_status: Int,
    val end_period: Int,
)
