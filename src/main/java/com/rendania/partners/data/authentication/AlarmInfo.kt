package com.rendania.partners.data.authentication

import y5.b_2

/**
 * All three alarm values are Ints that default to 0 when omitted.
 */
data class AlarmInfo(
    @b_2("new_est_alarm")
    val newEstimateAlarm: Int = 0,
    @b_2("visit_sched_alarm")
    val visitAlarm: Int = 0,
    @b_2("market_fee_alarm")
    val paymentAlarm: Int = 0
)
