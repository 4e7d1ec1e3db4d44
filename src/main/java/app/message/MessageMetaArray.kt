package app.message

import app.worker.HashUtils
import json.JsonConversions
import x5.JsonObject

/**
 * Equality and hash use the key only, so two arrays with the same key but different values count
 * as equal in sets and map keys.
 */
class MessageMetaArray(val key: String, _values: List<String>) {
    /**
     * Copies _values, so later changes to the caller's list do not show here.
     */
    val values = ArrayList(_values)

    /**
     * Update the current MessageMetaArray with a list of additional string values.
     *
     * @param newValues The list of string values to add to the array.
     */
    fun addValues(newValues: List<String>) {
        // The lock is taken per value, not per batch, so adds from another thread may interleave.
        newValues.forEach { value ->
            synchronized(this) {
                values.add(value)
            }
        }
    }

    /**
     * Convert the MessageMetaArray to a JsonObject.
     *
     * @return The JsonObject representation of the MessageMetaArray.
     */
    fun toJsonObject(): JsonObject {
        return JsonObject().also {
            it.addProperty("key", key)
            it.add("value", JsonConversions.toJsonArray(synchronized(this) { ArrayList(values) }))
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MessageMetaArray
        return key == other.key
    }

    override fun hashCode(): Int {
        return HashUtils.hashOf(key)
    }

    override fun toString(): String {
        return "MessageMetaArray(key='$key', _value=$values)"
    }
}
