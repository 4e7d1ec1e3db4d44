/*
 * Holds how alarms are confirmed and delivered as nullable strings, defaulting to "periodic",
 * "min_10" and "device" when built in Kotlin.
 */
package com.rendania.partners.data.authentication

import com.google.gson.annotations.SerializedName

data class AlarmSetup(
    @SerializedName("confirm_type")
    val intervalType: String? = "periodic",
    @SerializedName("confirm_interval")
    val period: String? = "min_10",
    @SerializedName("alarm_way")
    val way: String? = "device"
)
