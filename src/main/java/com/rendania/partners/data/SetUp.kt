/*
 * Wraps an AlarmSetting so that Gson serializes it under the device_setup_info key.
 */
package com.rendania.partners.data

import com.google.gson.annotations.SerializedName
import com.rendania.partners.data.authentication.AlarmSetting

data class SetUp(@SerializedName("device_setup_info") val alarmSetting: AlarmSetting)
