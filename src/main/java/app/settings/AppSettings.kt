/*
 * Parses a settings JSON object into four fields, with configs kept as raw JSON values, and gives
 * value equality, hashing and text output over all four.
 */
package app.settings

import android.support.v4.media.session.a_2
import logging.ChatLogger
import com.google.gson.JsonObject

class AppSettings(json: JsonObject) {

    val configs: Map<*, *>

    val hasMore: Boolean

    val next: String

    val ts: Long

    init {
        // A missing or non-object configs key makes the cast or entrySet throw; the error is
        // logged and configs becomes an empty map instead of failing construction.
        configs = try {
            (json.get("configs") as JsonObject).entrySet().associate { it.key to it.value }
        } catch (e: Exception) {
            ChatLogger.error("Failed to parse configs", e)
            emptyMap<Any, Any>()
        }

        hasMore = a_2.C(json, "has_more", false)

        next = a_2.O("next", "", json)

        ts = a_2.M(json, "ts", 0L)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppSettings) return false
        if (configs != other.configs) return false
        if (hasMore != other.hasMore) return false
        if (next != other.next) return false
        return ts == other.ts
    }

    override fun hashCode(): Int {
        var result = configs.hashCode()
        result = result * 31 + (if (hasMore) 1 else 0)
        result = result * 31 + next.hashCode()
        // Folds the 64-bit ts into an Int by xoring its high and low halves, the same mix
        // Long.hashCode uses.
        result = result * 31 + (ts xor (ts ushr 32)).toInt()
        return result
    }

    override fun toString(): String =
        "AppSettings(configs=$configs, hasMore=$hasMore, next=$next, ts=$ts)"

}
