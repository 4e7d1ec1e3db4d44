/*
 * Runs one of two read queries against sendbird_channel_table, chosen by kind, and returns the
 * result as Any? for the caller to cast. Kind 0 reads every row with ChannelColumns.COLUMNS,
 * appends each channel that dao.parseChannel can restore to items, and returns that same list. Any
 * other kind treats items as custom types and returns (channel_url, custom_type) pairs for
 * matching rows.
 */
package app.groupchannel

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import chat.channel.BaseChannel

class ChannelQueryTask(
    val dao: ChannelDaoImpl,
    val items: MutableList<Any>,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val projection: Array<String> = ChannelColumns.COLUMNS
                val cursor: Cursor? = (dao.readDb as SQLiteDatabase)
                    .query("sendbird_channel_table", projection, null, null, null, null, null)
                // An empty or null cursor closes and returns a new empty list, leaving items
                // unchanged.
                val count: Int = cursor?.count ?: 0
                return if (count == 0) {
                    cursor?.close()
                    emptyList<Any>()
                } else {
                    // result is the same list object as items, so the channels appended below are
                    // what the caller receives.
                    val result: List<Any> = items
                    cursor?.use { c: Cursor ->
                        if (!c.isAfterLast) {
                            c.moveToFirst()
                        }
                        // Rows that parseChannel cannot restore are skipped instead of ending the
                        // loop.
                        while (!c.isAfterLast) {
                            val channel: BaseChannel? = dao.parseChannel(c)
                            if (channel != null) {
                                items.add(channel)
                            }
                            c.moveToNext()
                        }
                    }
                    result
                }
            }
            else -> {
                val result: MutableList<Pair<String?, String?>> = mutableListOf<Pair<String?, String?>>()
                val db: SQLiteDatabase = dao.readDb as SQLiteDatabase
                // A "global" entry turns off filtering. For example, ["global", "news"] selects
                // every row, while ["news", "sports"] builds WHERE custom_type IN (?, ?) with both
                // values bound.
                val hasGlobal: Boolean = items.contains("global")
                val customTypes: MutableList<Any> = items.toMutableList().apply { remove("global") }
                val builder: StringBuilder = StringBuilder()
                    .append("SELECT channel_url, custom_type FROM sendbird_channel_table ")
                var selectionArgs: Array<String>? = null
                if (!hasGlobal && !customTypes.isEmpty()) {
                    builder.append("WHERE custom_type IN (")
                    // Custom types are bound as arguments instead of being written into the SQL text
                    builder.append(customTypes.joinToString(", ") { "?" })
                    builder.append(");")
                    // Each remaining entry must be a String; any other type makes this cast throw
                    // ClassCastException.
                    selectionArgs = customTypes.map { it as String }.toTypedArray()
                }
                val sql: String = builder.toString()
                val cursor: Cursor = db.rawQuery(sql, selectionArgs)
                cursor.use { c: Cursor ->
                    while (c.moveToNext()) {
                        val url: String? = c.getString(0)
                        val customType: String? = c.getString(1)
                        result.add(Pair(url, customType))
                    }
                }
                return result
            }
        }
    }
}
