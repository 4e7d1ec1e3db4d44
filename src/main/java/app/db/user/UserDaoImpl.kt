/*
 * Stores chat users in sendbird_user_table. updateAll and upsertAll skip empty input, log the
 * batch size and hand a UserBatchAction and the database to a_2.t0. updateAll uses mode 0 for
 * update-only and upsertAll uses mode 1 for insert-then-update, and each casts the result back to
 * the list of users the action reports as written. toContentValues turns one user and a timestamp
 * into the column values the action uses for both inserts and updates, and clear empties the whole
 * table.
 */
package app.db.user

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import chat.channel.MessageType2
import app.rendania.util.UiHelpers
import app.db.BaseDao
import app.db.dao.UserDao
import logging.ChatLogger
import logging.LogCategory
import app.storage.ChannelValuesBlock
import app.storage.TimestampedUser
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.user.User
import kotlin.reflect.KClass

class UserDaoImpl(database: Any, extra: Any) : BaseDao(database, extra), UserDao {
    /**
     * Deletes every row of the user table, because a null where clause matches all rows.
     */
    override fun clear() {
        ChatLogger.log(LogCategory.DB, ">> UserDaoImpl::clear()")
        val db = this.database as SQLiteDatabase
        db.delete("sendbird_user_table", null, null)
    }

    fun updateAll(list: List<TimestampedUser>): List<User> {
        if (list.isEmpty()) {
            return emptyList()
        }
        ChatLogger.log(LogCategory.DB, ">> UserDaoImpl::updateAll() count: " + list.size)
        // The action appends to this list and returns it, so the caller gets only users whose row
        // was changed, in input order.
        val results = ArrayList<User>()
        val action = UserBatchAction(list, results, this, 0)
        return android.support.v4.media.session.a_2.t0(this.database as SQLiteDatabase, action) as List<User>
    }

    fun upsertAll(list: List<TimestampedUser>): List<User> {
        if (list.isEmpty()) {
            return emptyList()
        }
        ChatLogger.log(LogCategory.DB, ">> UserDaoImpl::upsertAll() count: " + list.size)
        val results = ArrayList<User>()
        // In mode 1 each user is inserted, and an insert that throws SQLException is retried as
        // the same stale-and-changed conditional update that updateAll uses.
        val action = UserBatchAction(list, results, this, 1)
        return android.support.v4.media.session.a_2.t0(this.database as SQLiteDatabase, action) as List<User>
    }

    companion object {
        /**
         * user is nullable, but the user branch casts it to User, so a null argument throws at
         * that cast instead of returning empty values.
         */
        fun toContentValues(user: User?, timestamp: Long): ContentValues {
            val cv = ContentValues()
            // Dispatches on the declared type, not on the instance, so only the user branch is taken here.
            val type: KClass<*> = User::class
            when (type) {
                S6.B_2::class, S6.m_2::class, BaseChannel::class -> {
                    val channel = user as BaseChannel
                    UiHelpers.mapFeedItem(channel, ChannelValuesBlock(1, cv))

                    cv.put("serialized_data", BaseChannel.s.q0(channel))
                    cv.put("channel_type", channel.b().value)
                }
                A7.Y_2::class, A7.l_2::class, A7.z_2::class, A7.a_2::class, BaseMessage::class -> {
                    val message = user as BaseMessage
                    cv.put("channel_url", message.p)
                    cv.put("channel_type", message.l.value)
                    cv.put("message_id", message.n)
                    cv.put("request_id", message.t())
                    cv.put("created_at", message.t)
                    cv.put("updated_at", message.u)
                    cv.put("sending_status", message.v().value)
                    cv.put("notification_message_status", message.q().value)
                    cv.put("custom_type", message.i())

                    val sender = message.i
                    cv.put("sender_user_id", sender?.a?.b ?: "")

                    cv.put("message_type", when (message) {
                        is A7.Y_2 -> MessageType2.USER.value
                        is A7.c_2 -> MessageType2.FILE.value
                        is A7.a_2 -> MessageType2.ADMIN.value
                        else -> ""
                    })

                    cv.put("parent_message_id", message.r())
                    cv.put("is_reply_to_channel", message.y())

                    val poll = message.s()
                    val pollId: Long = poll?.b ?: 0L
                    cv.put("poll_id", pollId)

                    cv.put("serialized_data", BaseMessage.T.q0(message))
                    cv.put("auto_resend_registered", message.F)
                }
                // Maps one user to its columns. user_updated_at comes from the timestamp argument
                // rather than from the user, and user_hash receives member.b(), the value
                // UserBatchAction compares in its where clause, so an update with an unchanged
                // hash matches no row.
                User::class, G7.l_2::class, G7.b_2::class, G7.h_2::class -> {
                    val member = user as User
                    cv.put("user_id", member.a.b)
                    cv.put("user_nickname", member.a.c)
                    cv.put("user_plain_profile_url", member.a.d)
                    cv.put("user_require_auth", member.a.l)
                    cv.put("user_updated_at", timestamp)
                    cv.put("user_hash", member.b())
                    cv.put("serialized_data", member.c())
                }
            }
            return cv
        }
    }
}
