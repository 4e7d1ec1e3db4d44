/*
 * Keeps notification stats in their own app preferences as a set of JSON strings, with a last-sent
 * time. Writes replace the whole set and share the store's monitor with updateLastSentAt.
 * loadStats rebuilds only entries whose "type" is NOTIFICATION_STATS. Unlike LocalStatStore, this
 * store keeps no stat count and has no append method, so callers build the full list and pass it
 * to saveStats.
 */
package app.stats.store

import android.content.Context
import android.content.SharedPreferences
import android.support.v4.media.session.a_2
import app.logging.DebugLog
import app.session2.AppPrefsProvider
import app.auth.StatJson
import com.bumptech.glide.c_2
import com.google.android.gms.internal.measurement.i1_2

class NotificationStatStore(context: Context, appId: String) {
    private val preferences: SharedPreferences by lazy(AppPrefsProvider(context, 4))

    init {
        c_2.P(preferences, appId)
    }

    @Synchronized
    fun clearAll() {
        DebugLog.log("clearAll()")
        preferences.edit().clear().apply()
    }

    @Synchronized
    fun clearStats() {
        DebugLog.log("clearStats()")

        // Only the stat set is removed; the last-sent time stays.
        val editor = preferences.edit()
        editor.remove("PREFERENCE_KEY_STATS")
        editor.apply()
    }

    @Synchronized
    fun clearDisallowedStats(allowedStatTypes: Set<StatType>) {
        DebugLog.log("clearDisallowedStats(allowedStatTypes: $allowedStatTypes)")
        val list = loadStats().filter { allowedStatTypes.contains(it.type) }
        saveStats(list)
    }

    fun loadStats(): ArrayList<StatBase> {
        val set = preferences.getStringSet("PREFERENCE_KEY_STATS", LinkedHashSet()).orEmpty()

        val statList: ArrayList<StatBase> = ArrayList()

        set.forEach { json ->
            val jsonElement = a_2.b0(json) ?: return@forEach

            // Entries that are not valid JSON, or whose type is unknown, are skipped.
            val statType = StatType[a_2.P("type", jsonElement)] ?: return@forEach
            try {
                var stat: NotificationStat? = null
                // Any other known type is read without error but never added to the list.
                if (statType == StatType.NOTIFICATION_STATS) {
                    stat = StatJson.fromJson(NotificationStat::class.java, json)
                }
                stat?.let { statList.add(it) }
            } catch (exception: Exception) {
                DebugLog.logError(exception)
            }
        }

        return statList
    }

    @Synchronized
    fun saveStats(list: List<StatBase>) {
        val editor = preferences.edit()
        // Identical JSON strings collapse into one stored entry.
        editor.putStringSet("PREFERENCE_KEY_STATS", list.map { StatJson.toJson(it) }.toSet())
        editor.apply()
    }

    companion object {
        /**
         * The time is taken before locking, and the stored value is replaced only when it is
         * older, so the last-sent time never moves backward.
         */
        fun updateLastSentAt(store: NotificationStatStore) {
            val lastSentAt = i1_2.v()

            synchronized(store) {
                DebugLog.log("updateLastSentAt()")
                val lastSentAt2 = store.preferences.getLong("PREFERENCE_KEY_LAST_SENT_AT", 0L)

                if (lastSentAt2 < lastSentAt) {
                    store.preferences.edit().putLong("PREFERENCE_KEY_LAST_SENT_AT", lastSentAt).apply()
                }
            }
        }
    }
}
