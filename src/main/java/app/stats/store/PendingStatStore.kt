/*
 * Stores one pending stat JSON per stat key, merging each new stat into what is already stored
 * under that key. Keys passed to markDeleted are overwritten with a marker, and after that
 * saveStat ignores them. isStatKey separates these per-stat keys from the two bookkeeping keys
 * that share the preferences.
 */
package app.stats.store

import android.content.Context
import android.content.SharedPreferences
import app.session2.AppPrefsProvider
import app.util6.StatParser
import app.auth.StatJson
import com.bumptech.glide.c_2

class PendingStatStore(context: Context, appId: String) {
    private val preferences: SharedPreferences by lazy(AppPrefsProvider(context, 2))

    init {
        c_2.P(preferences, appId)
    }

    @Synchronized
    fun markDeleted(keys: List<Any>) {
        // Non-Stat entries are ignored, and duplicate keys collapse into one write.
        val statKeyList = keys.filterIsInstance<Stat>().map { it.key }
        val set = statKeyList.toSet()

        val editor = preferences.edit()
        set.forEach {
            editor.putString(it, "deleted")
        }
        editor.apply()
    }

    @Synchronized
    fun saveStat(stat: Stat) {
        val json = preferences.getString(stat.key, null)

        if (json == "deleted") {
            return
        }

        val item = json?.let {
            // The stored stat is parsed as a LocalCacheStat and the new stat merged in. If parsing
            // returns null, the new stat replaces it. If the new stat is another type, merge keeps
            // the stored one.
            StatParser.parseLocalCacheStat(json)?.merge(stat)
        } ?: stat

        preferences.edit().putString(stat.key, StatJson.toJson(item)).apply()
    }

    companion object {
        fun isStatKey(key: String): Boolean {
            // Every key except these two is treated as a stored stat.
            return key != "PREFERENCE_KEY_LAST_SENT_AT" && "PREFERENCE_KEY_APP_ID" != key
        }
    }
}
