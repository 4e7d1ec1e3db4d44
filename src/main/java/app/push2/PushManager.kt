/*
 * Holds push state for an auth config. The token cache is built by handing this manager to the
 * block given to i1_2.C. The last registered device info is restored in init from
 * KEY_PUSH_DEVICE_INFO, which PushTokenResponseHandler writes.
 */
package app.push2

import android.content.Context
import app.auth.AuthConfig
import app.auth.GsonHolder
import app.log.DebugLog
import app.prefs.PrefStore
import app.prefs.SettingsStore2
import app.storage.getStringPreference
import com.google.android.gms.internal.measurement.i1_2

/**
 * We need to manage multiple instances of tokens.
 */
class PushManager(val applicationContext: Context, val context: AuthConfig) {

    val cache: SettingsStore2 by i1_2.C {
        SettingsStore2(this)
    }
    var deviceInfo: PushDeviceInfo? = null

    init {
        with(PrefStore.ulcpStore) {
            DebugLog.debug("device info: ".plus(this.getStringPreference("KEY_PUSH_DEVICE_INFO")))

            // deviceInfo stays null when nothing is stored there, such as before the first
            // successful registration.
            this.getStringPreference("KEY_PUSH_DEVICE_INFO")?.let {
                deviceInfo = GsonHolder.gson.d(PushDeviceInfo::class.java, it)
            }
        }
    }

}
