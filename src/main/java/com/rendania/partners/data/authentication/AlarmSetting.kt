package com.rendania.partners.data.authentication

import y5.b_2

/**
 * Each part is nullable and defaults to null, so callers must handle absence.
 */
data class AlarmSetting(
    @b_2("alarm_info")
    val alarmInfo: AlarmInfo? = null,
    @b_2("msg_info")
    val alarmMessage: AlarmMessage? = null,
    @b_2("alarm_setup")
    val alarmSetup: AlarmSetup? = null
)
