/*
 * Wraps a SharedPreferences that an AppPrefsProvider creates on first access, and stores one
 * string set per PushProvider entry, keyed by that entry's value.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import app.session2.AppPrefsProvider
import push.PushProvider
import java.util.LinkedHashSet

class SettingsStore2(context: Context) {
    private val preferences: Lazy<SharedPreferences>

    init {
        preferences = lazy(
            AppPrefsProvider(
                context,
                1
            )
        )
    }

    fun getPreferences(): SharedPreferences {
        return preferences.value
    }

    @Synchronized
    fun clearAll() {
        val editor = getPreferences().edit()
        for (id in PushProvider.entries) {
            editor.remove(id.getValue())
        }
        editor.apply()
    }

    fun getStringSet2(id: PushProvider): Set<String> {
        // A missing key yields the empty default. toSet copies the result, so callers never hold
        // the set that SharedPreferences returned.
        val set = getPreferences().getStringSet(id.getValue(), LinkedHashSet<String?>())
        if (set != null) {
            return set.toSet()
        }
        return emptySet()
    }
}
