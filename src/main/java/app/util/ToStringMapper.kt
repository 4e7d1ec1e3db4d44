/*
 * Turns a value into a string by kind: 0 calls toString on a UserAgent, and any other kind joins a
 * Pair. The companion holds one shared instance of each.
 */
package app.util

import useragent.UserAgent

class ToStringMapper(
    private val kind: Int
) : (Any?) -> Any {
    override operator fun invoke(value: Any?): Any {
        return if (kind == 0) {
            (value as UserAgent).toString()
        } else {
            // Formats a key/value pair as "key=value"
            val entry = value as Pair<String, String>
            "${entry.first}=${entry.second}"
        }
    }

    companion object {
        val elementToString = ToStringMapper(0)

        val entryToString = ToStringMapper(1)
    }
}
