/*
 * Reads and writes the stored session key in the preference file that AppPrefsProvider returns for
 * case 0. Saves always write the V2 entry and delete the V1 entry. Loads prefer V2 and fall back
 * to V1 only when no V2 entry exists, returning the raw stored string with its version number.
 */
package app.session2

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import dns.Encryption
import logging.DebugLog
import logging.LogLevel
import com.google.gson.JsonObject

class SessionKeyStore(context: Context) {
    /**
     * Opened on first access, so the preference file is only fetched once a load or save happens.
     */
    val preferences: SharedPreferences by lazy {
        AppPrefsProvider(context, 0).invoke() as SharedPreferences
    }

    fun loadSessionKey(): Pair<String, Int>? {
        // A V2 entry that is present but null or empty yields null without checking V1.
        return if (preferences.contains(PREFERENCE_KEY_SESSION_KEY_V2)) {
            preferences.getString(PREFERENCE_KEY_SESSION_KEY_V2, null).let {
                if (it.isNullOrEmpty()) {
                    null
                } else {
                    Pair(it, KEY_VERSION_V2)
                }
            }
        } else if (preferences.contains(PREFERENCE_KEY_SESSION_KEY)) {
            preferences.getString(PREFERENCE_KEY_SESSION_KEY, null).let {
                if (it.isNullOrEmpty()) {
                    null
                } else {
                    Pair(it, KEY_VERSION_V1)
                }
            }
        } else {
            null
        }
    }

    companion object {
        private const val PREFERENCE_KEY_SEED = "PREFERENCE_KEY_SEED"
        private const val PREFERENCE_KEY_SESSION_KEY = "PREFERENCE_KEY_SESSION_KEY"
        private const val PREFERENCE_KEY_SESSION_KEY_V2 = "PREFERENCE_KEY_SESSION_KEY_V2"
        private const val KEY_VERSION_V1 = 1
        private const val KEY_VERSION_V2 = 2

        // Stores the session key encrypted with a seed derived from the given key
        fun saveSessionKey(pollOption: PollOption, store: SessionKeyStore, key: String) {
            try {
                val seed = Base64.encodeToString(key.toByteArray(), Base64.NO_WRAP)
                // The seed is applied in its own edit before encryption, so it stays saved even if
                // a later step throws; every exception is logged and swallowed, and callers never
                // learn of the failure.
                store.preferences.edit().putString(PREFERENCE_KEY_SEED, seed).apply()
                val payload = JsonObject().apply {
                    addProperty("session_key", pollOption.sessionKey)
                    addProperty("services", pollOption.services.joinToString(",", transform = ServiceValueMapper()))
                }
                val data = Encryption.encrypt(KEY_VERSION_V2, seed, payload.toString())
                // Writing V2 and removing V1 in one editor keeps both versions from coexisting
                // after a successful save.
                store.preferences.edit().apply {
                    putString(PREFERENCE_KEY_SESSION_KEY_V2, data)
                    remove(PREFERENCE_KEY_SESSION_KEY)
                }.apply()
            } catch (e: Exception) {
                DebugLog.printLog(DebugLog.defaultTag.tag(), LogLevel.ERROR, DebugLog.stackTraceString(e))
            }
        }
    }
}
