/*
 * Defaults read Build values for each instance: model X and maker Y give "X-Y", and SDK 33 gives
 * "android-33".
 */
package app.push2

import android.os.Build
import com.google.gson.annotations.SerializedName

data class PushDeviceInfo(
    @field:SerializedName("manufacturer") val manufacturer: String = Build.MODEL + "-" + Build.MANUFACTURER,
    @field:SerializedName("osVersion") val osVersion: String = "android-${Build.VERSION.SDK_INT}"
)
