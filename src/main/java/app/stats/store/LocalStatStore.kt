/*
 * Keeps general stats, apart from notification stats, in app preferences as a set of JSON strings,
 * together with a running count and a last-sent time. Every write reads the whole set, changes it
 * and rewrites it. The writing methods and updateLastSentAt share the store's monitor. loadStats
 * rebuilds stats by their "type" field and skips entries it cannot parse.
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

class LocalStatStore(context: Context, appId: String) {
    private val preferences: SharedPreferences by lazy(AppPrefsProvider(context, 3))

    init {
        c_2.P(preferences, appId)
    }

    @Synchronized
    fun appendStat(stat: StatBase) {
        DebugLog.log("appendStat(stat: $stat)")

        // Appending rewrites the whole stored set. Identical JSON strings collapse into one entry
        // because the value is stored as a set.
        val list = loadStats().plus(stat)
        // The count grows from the stored count, not from the list size. It can therefore exceed
        // the number of stored entries when serialization yields null or a duplicate string.
        val statCount = preferences.getInt("PREFERENCE_KEY_STAT_COUNT", 0) + 1

        val editor = preferences.edit()
        editor.putStringSet("PREFERENCE_KEY_STATS", list.mapNotNull { StatJson.toJson(it) }.toSet())
        editor.putInt("PREFERENCE_KEY_STAT_COUNT", statCount)
        editor.apply()
    }

    @Synchronized
    fun clearAll() {
        DebugLog.log("clearAll()")
        preferences.edit().clear().apply()
    }

    @Synchronized
    fun clearStats() {
        DebugLog.log("clearStats()")

        val editor = preferences.edit()
        editor.remove("PREFERENCE_KEY_STATS")
        editor.putInt("PREFERENCE_KEY_STAT_COUNT", 0)
        editor.apply()
    }

    @Synchronized
    fun clearDisallowedStats(allowedStatTypes: Set<StatType>) {
        DebugLog.log("clearDisallowedStats(allowedStatTypes: $allowedStatTypes)")
        // Only stats that loadStats can rebuild survive this filter. Notification and local-cache
        // entries are never rebuilt, so saving this list drops them from the store.
        val list = loadStats().filter { allowedStatTypes.contains(it.type) }
        saveStats(list)
    }

    fun loadStats(): ArrayList<StatBase> {
        // A missing key yields an empty set, so an empty store loads as an empty list.
        val set: Set<String> = preferences.getStringSet("PREFERENCE_KEY_STATS", LinkedHashSet()).orEmpty()

        val statList: ArrayList<StatBase> = ArrayList()

        set.forEach { json ->
            val jsonElement = a_2.b0(json)
            if (jsonElement != null) {
                // Entries that are not valid JSON, or whose "type" does not map to a StatType, are
                // skipped without logging.
                val statType = StatType[a_2.P("type", jsonElement)]
                if (statType != null) {
                    try {
                        var stat: StatBase? = null
                        when (statType) {
                            // Notification stats are loaded by NotificationStatStore, so this
                            // store ignores them.
                            StatType.NOTIFICATION_STATS -> {
                                // no op.
                            }
                            StatType.FEATURE_LOCAL_CACHE -> {
                                // no op.
                            }
                            StatType.WS_CONNECT -> stat = StatJson.fromJson(ReviewStatus::class.java, json)
                            StatType.WS_DISCONNECT -> stat = StatJson.fromJson(ViewerTarget::class.java, json)
                            StatType.API_RESULT -> stat = StatJson.fromJson(ApiResult::class.java, json)
                            StatType.FEATURE_LOCAL_CACHE_EVENT -> stat = StatJson.fromJson(LocalCacheEventStat::class.java, json)
                        }

                        stat?.let { statList.add(it) }
                    } catch (exception: Exception) {
                        DebugLog.logError(exception)
                    }
                }
            }
        }

        return statList
    }

    @Synchronized
    fun saveStats(list: List<StatBase>) {
        val editor = preferences.edit()
        editor.putStringSet("PREFERENCE_KEY_STATS", list.map { StatJson.toJson(it) }.toSet())
        // The count is reset to the exact list size, which corrects any drift from appendStat.
        editor.putInt("PREFERENCE_KEY_STAT_COUNT", list.size)
        editor.apply()
    }

    companion object {
        /**
         * Moves the last-sent time forward only. The current time is read before the lock is
         * taken, so a later call that ran first is never overwritten by an older value.
         */
        fun updateLastSentAt(store: LocalStatStore) {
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
