/*
 * Stores chat messages in a local SQLite message table and reads them back. The companion builds
 * SQLiteQueryBuilder filters (sending status, channel, message type, senders, custom types, reply
 * type), which fetchMessages runs on the reader database, turning each row's serialized_data blob
 * back into an object through parseMessage. toContentValues goes the other way and supplies the
 * columns for every write. Write methods use the writer database inside blocks passed to a_2.t0,
 * and several of them call fetchMessages or upsertMessage from inside such a block. loadMessages2
 * joins an earlier slice, an equal slice and a later slice around one timestamp into a single
 * chronological list.
 */
package app.channel

import android.content.ContentValues
import android.database.Cursor
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQueryBuilder
import android.support.v4.media.session.a_2
import android.util.Log
import app.message.AdminMessage
import app.message.BaseMessage
import app.message.BaseMessage2
import app.message.FailureStatus
import app.message.FileMessage
import app.message.MessageReplyType
import app.message.MultipleFilesMessage
import app.message.NotificationMessageStatus
import app.message.UserMessage
import app.storage.CursorMapper
import app.storage.SyncedRange
import app.text.format.ClearableDao
import app.text.format.QuotingFunction
import app.util6.AppUtils
import chat.channel.BaseChannel
import chat.channel.ChannelType
import chat.channel.FeedChannel
import chat.channel.GroupChannel
import chat.channel.MessageType2
import core.ChatComponents
import dao.BaseDao
import helpers.mapFeedItem
import logging.ChatLogger
import logging.LogCategory
import members.BlockedUser
import members.Member
import members.ParentMessageInfo
import members.RestrictedUser
import params.MessageListParams
import poll.PollEvent
import schema.MessageColumns

/**
 * Both constructor arguments go straight to BaseDao; the reader and writer handles used below are
 * not declared here and come from a supertype.
 */
class MessageDaoImpl(apiClient: Any?, backupHelper: Any?) : BaseDao(apiClient, backupHelper), ClearableDao {
    companion object {
        @JvmStatic
        fun createSendingStatusQuery(channelUrl: String?, status: FailureStatus, joinWithUser: Boolean): SQLiteQueryBuilder {
            val builder = SQLiteQueryBuilder()
            // With joinWithUser set, the left outer join still keeps messages whose sender has no
            // user row; the user columns for those rows are simply null.
            builder.tables = if (joinWithUser) {
                "sendbird_message_table LEFT OUTER JOIN sendbird_user_table ON sendbird_message_table.sender_user_id = sendbird_user_table.user_id"
            } else {
                "sendbird_message_table"
            }
            builder.appendWhere("sending_status = ")
            builder.appendWhereEscapeString(status.value)

            if (channelUrl != null) {
                builder.appendWhere(" AND ")
                builder.appendWhere("channel_url = ")
                builder.appendWhereEscapeString(channelUrl)
            }

            return builder
        }

        @JvmStatic
        fun createMessagesQuery(channel: BaseChannel, params: MessageListParams, joinWithUser: Boolean): SQLiteQueryBuilder {
            // Only SUCCEEDED messages of the channel are listed, so pending and failed messages
            // never appear in loadMessages2 results.
            val builder = createSendingStatusQuery(channel.url, FailureStatus.SUCCEEDED, joinWithUser)

            // ALL adds no message type filter.
            val messageType = params.messageType
            if (messageType != MessageType2.ALL) {
                builder.appendWhere(" AND ")
                builder.appendWhere("message_type = ")
                builder.appendWhereEscapeString(messageType.value)
            }
            // A non-null userIds list restricts the rows to those senders, with the IDs written
            // into the SQL through QuotingFunction; a null list adds no sender filter.
            params.userIds?.let { userIds ->
                builder.appendWhere(" AND ")
                builder.appendWhere("sender_user_id IS NOT NULL AND sender_user_id IN " + userIds.joinToString(",", "(", ")", transform = QuotingFunction))
            }
            val customTypes = params.customTypes
            // An empty set, or any set that contains "*", means all custom types and adds no
            // filter; for example {"promo", "*"} matches every row.
            if (customTypes.isNotEmpty() && !customTypes.contains("*")) {
                builder.appendWhere(" AND ")
                builder.appendWhere("custom_type IS NOT NULL AND custom_type IN " + customTypes.toList().joinToString(",", "(", ")", transform = QuotingFunction))
            }
            when (params.replyType) {
                MessageReplyType.NONE -> {
                    // exclude thread reply messages
                    builder.appendWhere(" AND ")
                    // Only rows whose parent_message_id is 0 or negative pass, which is how thread
                    // replies are excluded.
                    builder.appendWhere("parent_message_id <= 0")
                }
                MessageReplyType.ONLY_REPLY_TO_CHANNEL -> {
                    // exclude thread reply messages unless they were also sent to the channel
                    builder.appendWhere(" AND ")
                    // The parentheses keep the OR inside this clause. Without them, "... AND
                    // parent_message_id <= 0 OR is_reply_to_channel = 1" would also match reply
                    // rows of any channel and any sending status.
                    builder.appendWhere("(")
                    builder.appendWhere("parent_message_id <= 0")
                    builder.appendWhere(" OR ")
                    builder.appendWhere("is_reply_to_channel = 1")
                    builder.appendWhere(")")
                }
                else -> {
                    // do nothing.
                }
            }

            return builder
        }

        @JvmStatic
        fun parseMessage(cursor: Cursor, joinWithUser: Boolean): BaseMessage2? {
            val blob = cursor.getBlob(cursor.getColumnIndexOrThrow("serialized_data"))

            return when (BaseMessage2::class) {
                GroupChannel::class,
                FeedChannel::class,
                BaseChannel::class -> {
                    // BaseChannel
                    val json = AppUtils.decodeMessageBytes(blob, true)
                    // The channel type is taken from the "channel_type" key of the decoded JSON;
                    // when a_2.P gives null, no channel is created and this branch yields null.
                    val channel = json?.let { jsonObject ->
                        a_2.P("channel_type", jsonObject)?.let {
                            ChatComponents.get(false).channelManager().createChannel(ChannelType.fromValue(it), jsonObject)
                        }
                    }
                    channel?.let {
                        val messageOldestTs = cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_oldest"))
                        val messageLatestTs = cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_latest"))
                        // A synced range is restored only when both bounds are positive. A row
                        // with 0 in either column, for example oldest 0 and latest 500, clears the
                        // range rather than keeping half of it.
                        if (messageOldestTs > 0 && messageLatestTs > 0) {
                            val prevDone = cursor.getInt(cursor.getColumnIndexOrThrow("synced_range_prev_done")) == 1
                            mapFeedItem(channel) { groupChannel ->
                                groupChannel.syncedRange = SyncedRange(messageOldestTs, messageLatestTs, prevDone)
                            }
                        } else {
                            when (channel.type) {
                                ChannelType.GROUP -> (channel as GroupChannel).syncedRange = null
                                // A feed channel keeps its synced range on its wrapped group
                                // channel, so that range is the one cleared.
                                ChannelType.FEED -> (channel as FeedChannel).groupChannel.syncedRange = null
                                else -> {
                                }
                            }
                        }

                        // getColumnIndexOrThrow throws when the projection has no rowid column.
                        // The error is logged and the channel keeps its existing rowId instead of
                        // the whole row failing.
                        val rowId: Long? = try {
                            cursor.getLong(cursor.getColumnIndexOrThrow("rowid"))
                        } catch (e: Exception) {
                            ChatLogger.error("Failed to get rowId from cursor: " + Log.getStackTraceString(e))
                            null
                        }
                        if (rowId != null) {
                            channel.rowId = rowId
                        }

                        (channel as? BaseMessage2)
                    }
                }

                UserMessage::class,
                FileMessage::class,
                AdminMessage::class,
                BaseMessage2::class -> {
                    // The safe cast below turns a null or foreign deserialization result into
                    // null.
                    val message = AppUtils.deserialize(BaseMessage2.serializer, blob)
                    // joinWithUser must match the projection the cursor was built with, because
                    // the user columns exist only in the joined query.
                    if (joinWithUser && message is BaseMessage2) {
                        CursorMapper.readUserData(cursor, message)
                    }
                    (message as? BaseMessage2)
                }

                Member::class,
                ParentMessageInfo::class,
                BlockedUser::class,
                RestrictedUser::class -> {
                    // Member
                    val json = AppUtils.decodeMessageBytes(blob, true)
                    when (json != null) {
                        // The Member is built from the decoded JSON together with the context from
                        // ChatComponents.get(true).
                        true -> Member(ChatComponents.get(true).context, json)
                        else -> null
                    } as? BaseMessage2
                }
                else -> null
            }
        }
    }

    /**
     * Maps an object to the columns of its table row. The branch is chosen by the same class
     * constant as in parseMessage, and each branch's columns must match what parseMessage and the
     * queries read back.
     */
    fun toContentValues(content: BaseMessage2): ContentValues {
        val values = ContentValues()
        when (BaseMessage2::class) {
            GroupChannel::class,
            FeedChannel::class,
            BaseChannel::class -> {
                // BaseChannel
                val channel = content as BaseChannel
                // The three synced_range columns are written only when a range exists. Otherwise
                // they are left out of the values, so an update keeps whatever the stored row
                // already holds.
                mapFeedItem(channel) { groupChannel ->
                    groupChannel.syncedRange?.let { range ->
                        values.put("synced_range_oldest", range.oldestTs)
                        values.put("synced_range_latest", range.latestTs)
                        values.put("synced_range_prev_done", range.prevDone)
                    }
                }
                // The channel itself is stored whole in serialized_data, and channel_type sits
                // beside it as its own column.
                values.put("serialized_data", BaseChannel.serializer.serialize(channel))
                values.put("channel_type", channel.type.value)
            }
            UserMessage::class,
            FileMessage::class,
            MultipleFilesMessage::class,
            AdminMessage::class,
            BaseMessage2::class -> {
                // These plain columns exist so queries can filter and sort on them; the full
                // message is still stored in serialized_data further down.
                values.put("channel_url", content.channelUrl)
                values.put("channel_type", content.channelType.value)
                values.put("message_id", content.messageId)
                values.put("request_id", content.requestKey)
                values.put("created_at", content.createdAt)
                values.put("updated_at", content.updatedAt)
                values.put("sending_status", content.sendingStatus.value)
                values.put("notification_message_status", content.notificationMessageStatus.value)
                values.put("custom_type", content.customType)
                // A message without a sender stores an empty string, not NULL, so it passes
                // "sender_user_id IS NOT NULL" but joins to no user row.
                values.put("sender_user_id", content.sender?.user?.userId ?: "")
                // The checks run in order: UserMessage gives USER and AdminMessage gives ADMIN,
                // any other BaseMessage gives FILE, and anything else gets an empty string.
                // upsertMessage repeats this mapping and must keep it identical, because it
                // matches rows on message_type.
                val messageType = when (content) {
                    is UserMessage -> MessageType2.USER.value
                    is AdminMessage -> MessageType2.ADMIN.value
                    is BaseMessage -> MessageType2.FILE.value
                    else -> ""
                }
                values.put("message_type", messageType)
                values.put("parent_message_id", content.parentMessageId)
                values.put("is_reply_to_channel", content.isReplyToChannel)
                // A message with no poll stores 0, so it is found only by a poll query whose
                // pollId is 0.
                values.put("poll_id", content.poll?.pollId ?: 0L)
                values.put("serialized_data", BaseMessage2.serializer.serialize(content))
                values.put("auto_resend_registered", content.autoResendRegistered)
            }
            Member::class,
            ParentMessageInfo::class,
            BlockedUser::class,
            RestrictedUser::class -> {
                // Member
                val member = content as Member
                values.put("user_id", member.user.userId)
                values.put("user_nickname", member.user.nickname)
                values.put("user_plain_profile_url", member.user.profileUrl)
                values.put("user_require_auth", member.user.requireAuth)
                values.put("user_updated_at", 0L)
                // user_hash stores computeHash() of the member next to its plain user columns.
                values.put("user_hash", member.computeHash())
                values.put("serialized_data", member.serialize())
            }
        }
        return values
    }

    /**
     * Loads all pending messages.
     *
     * @return All pending messages
     */
    fun loadAllPendingMessages(): ArrayList<BaseMessage2> {
        ChatLogger.log(LogCategory.DB, "loadAllPendingMessages")

        // A null channel URL gives pending messages from every channel, oldest first and with no
        // limit.
        val builder = createSendingStatusQuery(null, FailureStatus.PENDING, false)
        return fetchMessages(builder, "created_at ASC", -1)
    }

    /**
     * Runs the builder on the reader database with either the plain projection or the projection
     * that includes user columns, and parses each row in cursor order. joinWithUser has to match
     * the builder's tables, since the user projection needs the joined table. The list may be
     * shorter than the row count, because rows that parseMessage returns null for are skipped.
     */
    fun fetchMessages(builder: SQLiteQueryBuilder, order: String? = null, limit: Int = -1, joinWithUser: Boolean = false): ArrayList<BaseMessage2> {
        ChatLogger.log(LogCategory.DB, "loadMessage(), query builder: $builder, order: $order, limit: $limit")
        val messages = ArrayList<BaseMessage2>()
        val projectionParams = if (joinWithUser) MessageColumns.projectionParamsWithUser else MessageColumns.projectionParams
        // A negative limit, including the default -1, passes null so no LIMIT is applied; a limit
        // of 0 gives "LIMIT 0" and an empty list.
        val limitParam = if (limit >= 0) limit.toString() else null
        builder.query(reader as SQLiteDatabase, projectionParams, null, null, null, null, order, limitParam)?.use {
            // A new cursor sits before its first row. For an empty result isAfterLast is already
            // true, so neither the move nor the loop runs.
            if (!it.isAfterLast) {
                it.moveToFirst()
            }
            while (!it.isAfterLast) {
                parseMessage(it, joinWithUser)?.let { message ->
                    messages.add(message)
                }

                it.moveToNext()
            }
        }
        ChatLogger.log(LogCategory.DB, "++ total fetched message size=" + messages.size)
        return messages
    }

    fun updateMessage(channelUrl: String, message: BaseMessage2): Long {
        // The row is replaced only when its stored updated_at is not newer than the incoming one.
        // For example, stored 200 and incoming 150 update nothing. No row is inserted when nothing
        // matches, and the result is whatever the inherited update returns.
        return update(
            "sendbird_message_table",
            toContentValues(message),
            "channel_url = ? AND updated_at <= ? AND message_id = ?",
            arrayOf(channelUrl, message.updatedAt.toString(), message.messageId.toString())
        )
    }

    fun updateNotificationStatusBefore(channelUrl: String, ts: Long, messageStatus: NotificationMessageStatus): Boolean {
        // Sets the status on messages of the channel created at or before ts that do not already
        // have it. The result is true only when some row changed, so a second call with the same
        // arguments returns false.
        ChatLogger.log(LogCategory.DB, "updateAllNotificationStatusBefore in channel: $channelUrl, ts: $ts, messageStatus: $messageStatus")

        return a_2.t0(writer as SQLiteDatabase) {
            val contentValues = ContentValues().apply {
                put("notification_message_status", messageStatus.value)
            }
            val result = (writer as SQLiteDatabase).update(
                "sendbird_message_table",
                contentValues,
                "channel_url = ? AND created_at <= ? AND notification_message_status != ?",
                arrayOf(channelUrl, ts.toString(), messageStatus.value)
            )
            result > 0
        }
    }

    fun deleteAllMessagesInChannel(channelUrl: String, messageIds: List<Long>) {
        // Runs one delete per message ID, all inside a single a_2.t0 block; an empty list deletes
        // nothing.
        a_2.t0(writer as SQLiteDatabase) {
            messageIds.forEach {
                (writer as SQLiteDatabase).delete(
                    "sendbird_message_table",
                    "channel_url = ? AND message_id = ?",
                    arrayOf(channelUrl, it.toString())
                )
            }
        }
    }

    fun upsertMetadata(channelUrl: String, event: PollEvent) {
        a_2.t0(writer as SQLiteDatabase) {
            // Finds the succeeded messages of the channel that point at the event's poll, applies
            // the event to each poll and writes every message back through upsertMessage.
            val builder = createSendingStatusQuery(channelUrl, FailureStatus.SUCCEEDED, false)
            builder.appendWhere(" AND ")
            // pollId is written into the SQL as a bare number, not as a quoted or bound value.
            builder.appendWhere("poll_id = " + event.pollId)
            fetchMessages(builder).forEach { message ->
                message.poll?.applyEvent(event)
                upsertMessage(channelUrl, message)
            }
        }
    }

    fun removeMetadata(channelUrl: String, event: PollEvent) {
        a_2.t0(writer as SQLiteDatabase) {
            // Same flow as upsertMetadata, except the event is removed from each matching poll.
            val builder = createSendingStatusQuery(channelUrl, FailureStatus.SUCCEEDED, false)
            builder.appendWhere(" AND ")
            builder.appendWhere("poll_id = " + event.pollId)
            fetchMessages(builder).forEach { message ->
                message.poll?.removeEvent(event)
                upsertMessage(channelUrl, message)
            }
        }
    }

    /**
     * Upsert a message into DB
     *
     * @param message A message to upsert
     * @return Inserted or updated row Id
     */
    fun upsertMessage(channelUrl: String, message: BaseMessage2): Long {
        ChatLogger.log(LogCategory.DB, ">> MessageDaoImpl::upsert() messageId:[" + message.messageId + "], requestId: [" + message.requestKey + "]")
        // The values are built once, before the block; the insert branch adds the key columns to
        // this same object.
        val values = toContentValues(message)

        return a_2.t0(writer as SQLiteDatabase) {
            // This must stay identical to the mapping in toContentValues, or the update below
            // would miss rows that were stored under a different type.
            val messageType = when (message) {
                is UserMessage -> MessageType2.USER.value
                is AdminMessage -> MessageType2.ADMIN.value
                is BaseMessage -> MessageType2.FILE.value
                else -> ""
            }

            // The update is keyed on channel, message type and message ID. Unlike updateMessage,
            // it has no updated_at guard, so it overwrites the row whatever its age.
            val result = (writer as SQLiteDatabase).update(
                "sendbird_message_table", values,
                "channel_url = ? AND message_type = ? AND message_id = ?",
                arrayOf(channelUrl, messageType, message.messageId.toString())
            )
            // The result is the number of updated rows when some matched, otherwise the row ID
            // from insert, which SQLiteDatabase.insert sets to -1 on failure. Both meanings share
            // one Long.
            if (result > 0) {
                result.toLong()
            } else {
                // channel_url and message_type are set again from the values used as the update
                // key, so a later upsert of the same message finds this row under the same
                // channelUrl.
                values.put("channel_url", channelUrl)
                values.put("message_type", messageType)
                (writer as SQLiteDatabase).insert("sendbird_message_table", null, values)
            }
        }
    }

    /**
     * Upsert messages into DB
     *
     * @param messages Messages to upsert
     * @return false if there is nothing to upsert
     */
    fun upsertAllMessages(channelUrl: String, messages: List<BaseMessage2>): Boolean {
        // An empty list returns false without touching the database. Otherwise the result is true
        // whatever each upsert returned.
        if (messages.isEmpty()) return false

        ChatLogger.log(LogCategory.DB, ">> MessageDaoImpl::upsertAll() count: " + messages.size)

        return a_2.t0(writer as SQLiteDatabase) {
            messages.forEach {
                upsertMessage(channelUrl, it)
            }
            true
        }
    }

    fun vacuum() {
        // SQLite's VACUUM rebuilds the database file to give freed pages back, and SQLite rejects
        // it while a transaction is open.
        ChatLogger.log(LogCategory.DB, ">> MessageDaoImpl::vacuum()")
        (writer as SQLiteDatabase).execSQL("VACUUM")
    }

    /**
     * Erase all of DB table data
     */
    override fun clear() {
        // A null where clause deletes every row of the message table, across all channels.
        ChatLogger.log(LogCategory.DB, ">> MessageDaoImpl::clear()")
        (writer as SQLiteDatabase).delete("sendbird_message_table", null, null)
    }

    /**
     * Returns the number of messages of a channel in DB.
     *
     * @return number of messages
     */
    fun countMessages(channelUrl: String, sendingStatus: FailureStatus?): Int {
        // A null sendingStatus counts messages of every status in the channel.
        ChatLogger.log(LogCategory.DB, ">> MessageDaoImpl::count(). channelUrl: $channelUrl, sendingStatus: $sendingStatus")

        val whereClause = if (sendingStatus == null) {
            "channel_url = ?"
        } else {
            "channel_url = ? AND sending_status = ?"
        }
        // The arguments must line up with the "?" placeholders of whereClause: one for the URL and
        // a second only when a status is given.
        val whereArgs = when (sendingStatus == null) {
            true -> arrayOf(channelUrl)
            else -> arrayOf(channelUrl, sendingStatus.value)
        }
        val query = "SELECT COUNT(*) FROM sendbird_message_table WHERE " + whereClause
        // The count is 0 when the cursor is null or has no first row.
        val count = (reader as SQLiteDatabase).rawQuery(query, whereArgs)?.use {
            when (it.moveToFirst()) {
                true -> it.getInt(0)
                else -> 0
            }
        } ?: 0

        ChatLogger.log(LogCategory.DB, ">> MessageDaoImpl::count(). count: " + count)
        return count
    }

    /**
     * Delete all messages in channels
     */
    fun deleteAllByChannels(channelUrls: List<String>, sendingStatus: FailureStatus?): Pair<Int, Long> {
        // The result pairs the total rows deleted with the number of channels that lost at least
        // one row. For example, URLs [a, b, c] with 3, 0 and 2 matching rows give (5, 2).
        ChatLogger.log(LogCategory.DB, ">> MessageDaoImpl::deleteAll(), channelUrl size=" + channelUrls.size + ", sendingStatus=" + sendingStatus)

        // Both counters live outside the block and are updated inside it; the block builds the
        // Pair from them.
        var deletedCount = 0
        var deletedChannelCount = 0L

        return a_2.t0(writer as SQLiteDatabase) {
            channelUrls.forEach {
                // Only the arguments change from URL to URL; a null status deletes rows of every
                // status.
                val whereClause = if (sendingStatus == null) {
                    "channel_url = ?"
                } else {
                    "channel_url = ? AND sending_status = ?"
                }
                val whereArgs = when (sendingStatus == null) {
                    true -> arrayOf(it)
                    else -> arrayOf(it, sendingStatus.value)
                }
                val deleted = (writer as SQLiteDatabase).delete("sendbird_message_table", whereClause, whereArgs)
                deletedCount += deleted
                if (deleted > 0) {
                    deletedChannelCount++
                }
            }
            Pair(deletedCount, deletedChannelCount)
        }
    }

    /**
     * Delete all messages older than the given offset of each channel
     */
    fun deleteAllBefore(channelUrlsToOffset: List<Pair<String, Long>>): Int {
        // Builds a single WHERE clause joined by OR, with its own cutoff for each channel. For
        // [("u1", 100), ("u2", 50)] it reads (channel_url = 'u1' AND created_at < 100) OR
        // (channel_url = 'u2' AND created_at < 50). The strict < keeps a message created exactly
        // at the offset.
        ChatLogger.log(LogCategory.DB, "deleteAllBefore in channelUrlsToOffset: $channelUrlsToOffset")
        // This early return is needed because SQLiteDatabase.delete treats an empty where clause
        // as "no WHERE", which would wipe the whole table.
        if (channelUrlsToOffset.isEmpty()) {
            return 0
        }

        // The URLs are written straight into the SQL rather than bound, so each one goes through
        // DatabaseUtils.sqlEscapeString to become a quoted literal.
        val whereClause = channelUrlsToOffset.joinToString(" OR ") {
            "(channel_url = ${DatabaseUtils.sqlEscapeString(it.first)} AND created_at < ${it.second})"
        }

        return a_2.t0(writer as SQLiteDatabase) {
            (writer as SQLiteDatabase).delete("sendbird_message_table", whereClause, null)
        }
    }

    fun deleteAllByIds2(channelUrl: String, messageIdsToDelete: List<Long>): Int {
        // Returns 0 for an empty ID list; otherwise it returns the sum of the per-ID deletes,
        // which can be lower than the list size when some IDs have no row.
        ChatLogger.log(LogCategory.DB, ">> MessageDaoImpl::deleteAllByIds(), url: $channelUrl, size=" + messageIdsToDelete.size)
        if (messageIdsToDelete.isEmpty()) {
            return 0
        }

        var deletedCount = 0
        return a_2.t0(writer as SQLiteDatabase) {
            messageIdsToDelete.forEach { messageId ->
                deletedCount += (writer as SQLiteDatabase).delete(
                    "sendbird_message_table",
                    "channel_url = ? AND message_id = ?",
                    arrayOf(channelUrl, messageId.toString())
                )
            }
            deletedCount
        }
    }

    /**
     * Deletes invalid pending and failed messages from DB and loads the remaining pending messages.
     *
     * @param autoResendEnabled autoResendEnabled
     */
    fun deleteInvalidAndLoadPending(autoResendEnabled: Boolean): List<BaseMessage2> {
        // Deletes two groups of rows from every channel and then returns the pending messages that
        // are left, oldest first, through fetchMessages.
        ChatLogger.log(LogCategory.DB, "deleteInvalidAndLoadAllPendingMessages. autoResendEnabled=" + autoResendEnabled)

        return a_2.t0(writer as SQLiteDatabase) {
            val builders = arrayListOf<SQLiteQueryBuilder>()
            // With auto-resend on, pending messages never registered for it are dropped; with it
            // off, they are kept.
            if (autoResendEnabled) {
                val autoResendUnregisteredMessagesBuilder = createSendingStatusQuery(null, FailureStatus.PENDING, false)
                with(autoResendUnregisteredMessagesBuilder) {
                    // pending messages that are not registered for auto-resend
                    appendWhere(" AND ")
                    appendWhere("auto_resend_registered = ")
                    appendWhereEscapeString("0")
                }
                builders.add(autoResendUnregisteredMessagesBuilder)
            }

            // failed messages that are still registered for auto-resend
            val resendingFailedMessagesBuilder = createSendingStatusQuery(null, FailureStatus.FAILED, false)
            with(resendingFailedMessagesBuilder) {
                appendWhere(" AND ")
                appendWhere("auto_resend_registered = ")
                appendWhereEscapeString("1")
            }
            builders.add(resendingFailedMessagesBuilder)

            // Delete the messages that match any of the queries.
            builders.forEach { queryBuilder ->
                queryBuilder.query(writer as SQLiteDatabase, arrayOf("rowid"), null, null, null, null, null)?.use { cursor ->
                    while (cursor.moveToNext()) {
                        val rowId = cursor.getLong(cursor.getColumnIndexOrThrow("rowid"))
                        (writer as SQLiteDatabase).delete("sendbird_message_table", "rowid = ?", arrayOf(rowId.toString()))
                    }
                }
            }

            // Load the remaining pending messages.
            fetchMessages(createSendingStatusQuery(null, FailureStatus.PENDING, false), "created_at ASC", -1)
        }
    }

    /**
     * Deletes local messages of the given request IDs, except pending messages
     *
     * @param requestIdsToDelete requested IDs to be deleted
     * @return Pending messages of the channel
     */
    fun deleteLocalMessages2(channelUrl: String, requestIdsToDelete: List<String>): List<BaseMessage2> {
        // The pending messages of the channel are read first, and their request IDs are kept out
        // of the delete. For example, IDs [r1, r2] with r2 pending delete only r1. The pending
        // list is also the return value.
        ChatLogger.log(LogCategory.DB, ">> MessageDaoImpl::deleteLocalMessages()")
        return a_2.t0(writer as SQLiteDatabase) {
            // Find all pending messages.
            val pendingMessages = fetchMessages(createSendingStatusQuery(channelUrl, FailureStatus.PENDING, false), "created_at ASC", -1)

            // Exclude pending messages from the list of the messages to delete
            val requestsToDelete = requestIdsToDelete.filterNot { requestId ->
                pendingMessages.any { message ->
                    message.requestKey == requestId
                }
            }
            // There is one "?" per remaining ID; channelUrl is bound first, so the argument array
            // lines up with the placeholders.
            val placeholders = requestsToDelete.joinToString(separator = ",") { "?" }

            (writer as SQLiteDatabase).delete(
                "sendbird_message_table",
                "channel_url = ? AND request_id IN($placeholders)",
                arrayOf(channelUrl) + requestsToDelete
            )

            pendingMessages
        }
    }

    /**
     * Gets a message of specified message ID from DB.
     *
     * @param messageId A message ID to get
     * @return A message
     */
    fun getMessage2(messageId: Long, channelUrl: String, joinWithUser: Boolean): BaseMessage2? {
        // Looks up one row by channel and message ID with no sending_status filter, so pending and
        // failed rows are found too. With joinWithUser it uses the same left join as
        // createSendingStatusQuery.
        ChatLogger.log(LogCategory.DB, ">> MessageDaoImpl::getMessage()")
        val selectionArgs = arrayOf(channelUrl, messageId.toString())
        val tableName = if (joinWithUser) {
            "sendbird_message_table LEFT OUTER JOIN sendbird_user_table ON sendbird_message_table.sender_user_id = sendbird_user_table.user_id"
        } else {
            "sendbird_message_table"
        }
        val projectionParams = if (joinWithUser) MessageColumns.projectionParamsWithUser else MessageColumns.projectionParams
        return (reader as SQLiteDatabase).query(
            tableName,
            projectionParams,
            "channel_url = ? AND message_id = ?",
            selectionArgs,
            null,
            null,
            null
        )?.use {
            // No matching row gives null; a row that parseMessage cannot rebuild also gives null.
            if (it.isAfterLast) return@use null
            it.moveToFirst()
            parseMessage(it, joinWithUser)
        }
    }

    /**
     * Load all failed messages from DB.
     *
     * @return All failed messages from DB
     */
    fun loadAllFailedMessages(): ArrayList<BaseMessage2> {
        ChatLogger.log(LogCategory.DB, "loadAllFailedMessages")

        // A null channel URL gives failed messages from every channel, oldest first and with no
        // limit.
        val builder = createSendingStatusQuery(null, FailureStatus.FAILED, false)
        return fetchMessages(builder, "created_at ASC", -1)
    }

    fun loadMessages2(ts: Long, channel: BaseChannel, params: MessageListParams, joinWithUser: Boolean): List<BaseMessage2> {
        // The next slice is added first, then the equal slice and the previous slice are each
        // inserted at index 0, which leaves the list in ascending created_at. Example: ts 100,
        // both sizes 2, rows at 80, 90, 100, 110 and 120 give [80, 90, 100, 110, 120]. With
        // reverse set, the list is returned newest first.
        ChatLogger.log(LogCategory.DB, ">> MessageDaoImpl::loadMessages(), ts=$ts, channel: ${channel.url}, params: $params")

        val messages = arrayListOf<BaseMessage2>()
        messages.addAll(loadNextMessages(channel, params, ts, joinWithUser))
        messages.addAll(0, loadEquals(channel, params, ts, joinWithUser))
        messages.addAll(0, loadPrevMessages(channel, params, ts, joinWithUser))

        ChatLogger.log(LogCategory.DB, ">> MessageDaoImpl::loadMessages(). total size: " + messages.size)

        return if (params.reverse) messages.reversed() else messages
    }

    /**
     * Returns up to nextResultSize rows created strictly after ts, oldest first; it returns an
     * empty list when the size is 0 or negative.
     */
    private fun loadNextMessages(channel: BaseChannel, params: MessageListParams, ts: Long, joinWithUser: Boolean): List<BaseMessage2> {
        val messages: List<BaseMessage2>

        val nextResultSize = params.nextResultSize
        if (nextResultSize > 0) {
            val nextBuilder = createMessagesQuery(channel, params, joinWithUser)
            nextBuilder.appendWhere(" AND ")
            nextBuilder.appendWhere("created_at > " + ts)

            messages = fetchMessages(nextBuilder, "created_at ASC", nextResultSize, joinWithUser)
            ChatLogger.log(LogCategory.DB, ">> MessageDaoImpl::loadMessages(). nextResultSize: " + nextResultSize + ", listSize: " + messages.size)

            return messages
        }

        return emptyList()
    }

    /**
     * Adds the rows created exactly at ts, with no count limit, only when both sides are requested
     * or isInclusive is set. Example: previous 5, next 0 and not inclusive leaves out a message
     * created at ts.
     */
    private fun loadEquals(channel: BaseChannel, params: MessageListParams, ts: Long, joinWithUser: Boolean): List<BaseMessage2> {
        val messages: List<BaseMessage2>

        if ((params.previousResultSize > 0 && params.nextResultSize > 0) || params.isInclusive) {
            val equalsBuilder = createMessagesQuery(channel, params, joinWithUser)
            equalsBuilder.appendWhere(" AND ")
            equalsBuilder.appendWhere("created_at = " + ts)
            messages = fetchMessages(equalsBuilder, "created_at ASC", -1, joinWithUser)
            ChatLogger.log(LogCategory.DB, ">> MessageDaoImpl::loadMessages(). equals listSize: " + messages.size)

            return messages
        }

        return emptyList()
    }

    /**
     * Returns up to previousResultSize rows created before ts, placed just ahead of the equal
     * slice.
     */
    private fun loadPrevMessages(channel: BaseChannel, params: MessageListParams, ts: Long, joinWithUser: Boolean): List<BaseMessage2> {
        val messages: List<BaseMessage2>

        val previousResultSize = params.previousResultSize
        if (previousResultSize > 0) {
            val prevBuilder = createMessagesQuery(channel, params, joinWithUser)
            prevBuilder.appendWhere(" AND ")
            prevBuilder.appendWhere("created_at < " + ts)

            // if there is no synced range, oldestTs is set to 0.
            val oldestTs = mapFeedItem(channel) { groupChannel -> groupChannel.syncedRange?.oldestTs } ?: 0L
            // When the channel has a synced range, older rows are cut off at its oldest bound. The
            // bound is inclusive, so a message created exactly at oldestTs is kept. With no range
            // the fallback is 0 and no lower bound is added.
            if (oldestTs > 0) {
                prevBuilder.appendWhere(" AND ")
                prevBuilder.appendWhere("created_at >= " + oldestTs)
            }

            // Sorting DESC with the LIMIT picks the newest rows before ts, and the reverse puts
            // them back in ascending order; an ASC sort would return the oldest rows instead.
            messages = fetchMessages(prevBuilder, "created_at DESC", previousResultSize, joinWithUser).reversed()
            ChatLogger.log(LogCategory.DB, ">> MessageDaoImpl::loadMessages(). prevResultSize: " + previousResultSize + ", listSize: " + messages.size)

            return messages
        }

        return emptyList()
    }
}
