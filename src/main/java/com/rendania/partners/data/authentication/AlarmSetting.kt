/*
 * Groups the alarm values, message and setup read from JSON; each part is nullable and defaults to
 * null, so any may be absent.
 */
package com.rendania.partners.data.authentication

import com.google.gson.annotations.SerializedName

data class AlarmSetting(
    @SerializedName("alarm_info")
    val alarmInfo: AlarmInfo? = null,
    @SerializedName("msg_info")
    val alarmMessage: AlarmMessage? = null,
    @SerializedName("alarm_setup")
    val alarmSetup: AlarmSetup? = null
)
