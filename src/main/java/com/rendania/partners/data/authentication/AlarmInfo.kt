/*
 * Maps three integer alarm values from snake_case JSON keys to readable property names, each
 * defaulting to zero.
 */
package com.rendania.partners.data.authentication

import com.google.gson.annotations.SerializedName

data class AlarmInfo(
    @SerializedName("new_est_alarm")
    val newEstimateAlarm: Int = 0,
    @SerializedName("visit_sched_alarm")
    val visitAlarm: Int = 0,
    @SerializedName("market_fee_alarm")
    val paymentAlarm: Int = 0
)
