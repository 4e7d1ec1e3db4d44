/*
 * Only settingType is required; name and value default to empty.
 */
package com.rendania.partners.data

data class EstimateAlarmSetting(
    val settingType: String,
    val settingName: String = "",
    val settingValue: String = ""
)
