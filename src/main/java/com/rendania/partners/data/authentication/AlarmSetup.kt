package com.rendania.partners.data.authentication

import y5.b_2

/**
 * Fields are nullable despite non-null defaults; passing null explicitly overrides those defaults.
 */
data class AlarmSetup(
    @b_2("confirm_type")
    val intervalType: String? = "periodic",
    @b_2("confirm_interval")
    val period: String? = "min_10",
    @b_2("alarm_way")
    val way: String? = "device"
)
