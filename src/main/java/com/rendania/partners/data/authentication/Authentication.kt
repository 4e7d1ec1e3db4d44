/*
 * Maps the JSON sections account_info, app_update and device_setup_info onto Account, App and
 * AlarmSetting, all required.
 */
package com.rendania.partners.data.authentication

import com.google.gson.annotations.SerializedName

data class Authentication(
    @SerializedName("account_info")
    val account: Account,
    @SerializedName("app_update")
    val app: App,
    @SerializedName("device_setup_info")
    val alarmSetting: AlarmSetting
)
