package com.rendania.partners.data.authentication

import y5.b_2

/**
 * All three parts are non-null without defaults, so each must be supplied.
 */
data class Authentication(
    @b_2("account_info")
    val account: Account,
    @b_2("app_update")
    val app: App,
    @b_2("device_setup_info")
    val alarmSetting: AlarmSetting
)
