/*
 * Applies a list of timestamped users to sendbird_user_table in one of two modes and collects the
 * users whose rows actually changed. UserDaoImpl builds it with a fresh results list and runs it
 * against its database. Both modes build row values with UserDaoImpl.toContentValues and share one
 * conditional update. That update touches a row only when it has the same user_id, an older stored
 * user_updated_at and a different user_hash.
 */
package app.db.user

import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import logging.ChatLogger
import logging.LogCategory
import app.storage.TimestampedUser
import com.sendbird.android.user.User

/**
 * Writes a batch of users inside a transaction.
 * Mode 0 only updates existing rows; any other mode inserts and falls back to an update when the insert fails.
 */
class UserBatchAction(
    val entries: List<TimestampedUser>,
    val results: ArrayList<User>,
    val dao: UserDaoImpl,
    val mode: Int
) : () -> Any {
    override fun invoke(): Any {
        val database = this.dao.database as SQLiteDatabase
        if (mode == 0) {
            for (entry in this.entries) {
                val user = entry.user
                val timestamp = entry.timestamp
                val values = UserDaoImpl.toContentValues(user, timestamp)
                val args = arrayOf(timestamp.toString(), user.b().toString(), user.a.b)
                // Conflict algorithm 4 is SQLiteDatabase.CONFLICT_IGNORE. A count of 0 means no
                // row matched the stale-and-changed condition, so the user is left out of results.
                if (database.updateWithOnConflict("sendbird_user_table", values, "user_updated_at < ? AND NOT user_hash = ? AND user_id = ?", args, 4) > 0) {
                    results.add(user)
                }
            }
            return results
        }
        for (entry in this.entries) {
            val user = entry.user
            val timestamp = entry.timestamp
            val values = UserDaoImpl.toContentValues(user, timestamp)
            // insertOrThrow returns the new row id, so rows > 0 counts a successful insert. An
            // insert that throws falls into the same conditional update, and that update's
            // affected-row count is used instead.
            var rows = try {
                database.insertOrThrow("sendbird_user_table", null, values)
            } catch (e: SQLException) {
                ChatLogger.log(LogCategory.DB, StringBuilder().apply {
                    this.append(">> UserDaoImpl::update() userId:[")
                    this.append(user.a.b)
                    this.append(']')
                }.toString())
                val retryValues = UserDaoImpl.toContentValues(user, timestamp)
                val args = arrayOf(timestamp.toString(), user.b().toString(), user.a.b)
                database.updateWithOnConflict("sendbird_user_table", retryValues, "user_updated_at < ? AND NOT user_hash = ? AND user_id = ?", args, 4).toLong()
            }
            if (rows > 0) {
                results.add(user)
            }
        }
        return results
    }
}
