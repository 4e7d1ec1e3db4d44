/*
 * Gives access to one of three SharedPreferences holders chosen by mode: 0 selects alcp, 1 selects
 * prefs and any other value selects ulcp. The holders are companion fields shared by all
 * instances, and the companion keeps one ready instance per mode. initialize queues a
 * PrefsInitTask on a named single-thread executor unless the holder is already set. getPreferences
 * only reads the holder and returns null while it is unset.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import app.chat.ui.ChatUiUtils
import app.util2.AppUtils
import tasks.PrefsInitTask

class PrefStore(val mode: Int) : PreferencesProvider {

    /**
     * Mode 2, which ulcpStore uses, falls to the else branch like any value other than 0 and 1.
     */
    override fun getPreferences(): SharedPreferences? {
        return when (mode) {
            0 -> getAlcpPrefs()
            1 -> getPrefs()
            else -> getUlcpPrefs()
        }
    }

    @Synchronized
    private fun getUlcpPrefs(): SharedPreferences? {
        return ulcpPrefs
    }

    @Synchronized
    private fun getAlcpPrefs(): SharedPreferences? {
        return alcpPrefs
    }

    @Synchronized
    private fun getPrefs(): SharedPreferences? {
        return prefs
    }

    /**
     * Starts the load for this mode's holder, as getPreferences reads them.
     */
    fun initialize(context: Context?): Boolean {
        // Returns true in every branch, whether the holder was already set or a load was only
        // queued, so the result does not mean the preferences are ready.
        return when (mode) {
            0 -> initAlcp(context)
            1 -> initPrefs(context)
            else -> initUlcp(context)
        }
    }

    /**
     * The task code is 3 here, while alcp uses 1 and prefs uses 2, so these codes do not match the
     * mode numbers. While the holder is still null, each call queues another task.
     */
    @Synchronized
    private fun initUlcp(context: Context?): Boolean {
        if (ulcpPrefs != null) {
            return true
        }
        AppUtils.singleThreadSubmit("ulcp_init", PrefsInitTask(3, this, context))
        return true
    }

    @Synchronized
    private fun initAlcp(context: Context?): Boolean {
        if (alcpPrefs != null) {
            return true
        }
        AppUtils.singleThreadSubmit("alcp_init", PrefsInitTask(1, this, context))
        return true
    }

    @Synchronized
    private fun initPrefs(context: Context?): Boolean {
        if (prefs != null) {
            return true
        }
        AppUtils.singleThreadSubmit("prefs_init", PrefsInitTask(2, this, context))
        return true
    }

    fun setSqlCipherEnabled() {
        ChatUiUtils.putBooleanPreference(this, "KEY_SQLCIPHER_ENABLED", false)
    }

    fun setCurrentAppId(appId: String?) {
        ChatUiUtils.putStringPreference(this, "KEY_CURRENT_APPID", appId)
    }

    companion object {

        @JvmField
        var ulcpPrefs: SharedPreferences? = null

        @JvmField
        var alcpPrefs: SharedPreferences? = null

        @JvmField
        var prefs: SharedPreferences? = null
        @JvmField
        val alcpStore = PrefStore(0)
        @JvmField
        val prefStore = PrefStore(1)
        @JvmField
        val ulcpStore = PrefStore(2)
    }
}
