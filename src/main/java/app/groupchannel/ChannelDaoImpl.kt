/*
 * Stores and restores chat channels in the sendbird_channel_table SQLite table. Writes go through
 * upsert, which turns a channel into ContentValues and inserts it, then falls back to an update by
 * channel_url when the insert throws. Reads go through findByUrl and ChannelQueryTask, and both
 * turn each cursor row into a channel with parseChannel. The batch operations upsertAll,
 * deleteAll, resetLastMessage, loadChannelUrls and fetchAll wrap their work in task objects and
 * hand them, with readDb or writeDb, to a_2.t0. The row id assigned at insert becomes the
 * channel's sortTs, and parseChannel restores it from the rowid column.
 */
package app.groupchannel

import android.content.ContentValues
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.support.v4.media.session.a_2
import android.util.Log
import app.util6.AppUtils
import app.rendania.util.UiHelpers
import chat.channel.BaseChannel
import chat.channel.ChannelType
import chat.channel.FeedChannel
import chat.channel.GroupChannel
import chat.channel.OpenChannel
import kotlin.reflect.KClass
import logging.ChatLogger
import logging.LogCategory

/**
 * Data access object whose read and write handles come from the constructor and are cast to
 * SQLiteDatabase at each use; clear() passes a null selection and null arguments, so no row filter
 * is given.
 */
class ChannelDaoImpl : BaseDao, Clearable {
    override fun clear() {
        delete("sendbird_channel_table", null as String?, null as Array<String?>?)
    }

    /**
     * Parses a channel from the serialized data of the cursor's current row.
     *
     * @param cursor The [Cursor] to parse
     * @return The parsed channel, or null if it can't be restored
     */
    fun parseChannel(cursor: Cursor): BaseChannel? {
        // Stays null when the blob cannot be decoded or carries no channel_type, so callers must
        // handle a null result.
        var baseChannel: BaseChannel? = null
        val index: Int = cursor.getColumnIndexOrThrow("serialized_data")
        val blob: ByteArray? = cursor.getBlob(index)
        val channelType: KClass<*> = BaseChannel::class
        // With channelType set to BaseChannel::class, this branch runs: the serialized_data blob
        // is decoded into a JsonObject and the channel is built through the channel factory.
        if (channelType == GroupChannel::class || channelType == FeedChannel::class || channelType == BaseChannel::class) {
            val item: JsonObject? =
                AppUtils.decodeMessageBytes(blob, true)
            var baseChannelOut: BaseChannel? = null
            if (item != null) {
                // The channel_type value in the decoded JSON picks the concrete class through
                // ChannelType.from; when the key is absent, no channel is created.
                val channelTypeValue: String? =
                    a_2.P(
                        "channel_type",
                        item
                    )
                if (channelTypeValue != null) {
                    baseChannelOut = PreferenceStore
                        .instance(false)
                        .channelFactory()
                        .createChannel(
                            ChannelType.from(channelTypeValue),
                            item
                        )
                }
            }
            // The synced range columns restore how much message history was already synced for
            // this channel.
            if (baseChannelOut != null) {
                val syncedRangeOldestIndex: Int =
                    cursor.getColumnIndexOrThrow("synced_range_oldest")
                val syncedRangeOldest: Long = cursor.getLong(syncedRangeOldestIndex)
                val syncedRangeLatestIndex: Int =
                    cursor.getColumnIndexOrThrow("synced_range_latest")
                val syncedRangeLatest: Long = cursor.getLong(syncedRangeLatestIndex)
                // A range is attached only when both ends are positive. For example, oldest 1000
                // and latest 2000 build SyncedRange(1000, 2000, prevDone), where prevDone is true
                // only for a stored 1. A 0 at either end clears the message chunk instead.
                if (syncedRangeOldest > 0 && syncedRangeLatest > 0) {
                    val syncedRangePrevDoneIndex: Int =
                        cursor.getColumnIndexOrThrow("synced_range_prev_done")
                    val syncedRangePrevDone: Boolean =
                        cursor.getInt(syncedRangePrevDoneIndex) == 1
                    val syncedRange =
                        SyncedRange(syncedRangeOldest, syncedRangeLatest, syncedRangePrevDone)
                    UiHelpers.withGroupChannel(baseChannelOut, syncedRange)
                } else {
                    // Only group channels, and feed channels through their inner group channel,
                    // have their message chunk cleared here; other types are left unchanged.
                    when (baseChannelOut.type) {
                        ChannelType.GROUP -> {
                            (baseChannelOut as GroupChannel).setMessageChunk(null)
                        }
                        ChannelType.FEED -> {
                            (baseChannelOut as FeedChannel).groupChannel.setMessageChunk(null)
                        }
                        else -> {}
                    }
                }
                // getColumnIndexOrThrow throws when rowid is not in the projection. That failure
                // is logged and the channel keeps its existing sortTs, so the parse does not fail
                // as a whole.
                var rowId: Long? = null
                try {
                    val rowIdIndex: Int = cursor.getColumnIndexOrThrow("rowid")
                    rowId = cursor.getLong(rowIdIndex)
                } catch (e: Exception) {
                    ChatLogger.error("Failed to get rowId from cursor: " + Log.getStackTraceString(e))
                }
                if (rowId != null) {
                    // Using the SQLite row id as sortTs matches the id that upsert stores after a
                    // fresh insert.
                    baseChannelOut.sortTs = rowId
                }
                baseChannel = baseChannelOut
            }
        } else if (channelType == UserMessage::class || channelType == FileMessage::class || channelType == AdminMessage::class || channelType == BaseMessage2::class) {
            val baseMessage: Any? =
                AppUtils.decodePayload(
                    BaseMessage2.Companion,
                    blob
                ) as BaseMessage2?
            if (baseMessage is BaseChannel) {
                baseChannel = baseMessage
            }
        } else if (channelType == Member::class || channelType == ParentMessageInfo::class || channelType == BlockedUser::class || channelType == RestrictedUser::class) {
            val item: JsonObject? =
                AppUtils.decodeMessageBytes(blob, true)
            var member: Any? = null
            if (item != null) {
                member = Member(
                    PreferenceStore
                        .instance(true).context,
                    item
                )
            }
            if (member is BaseChannel) {
                baseChannel = member
            }
        }
        return baseChannel
    }

    /**
     * Returns false for an empty collection without touching the database. Otherwise it returns,
     * as a Boolean, what a_2.t0 yields for the write handle and a SwitchLambda built from 22, the
     * items and this dao.
     */
    fun upsertAll(channels: Collection<BaseChannel>): Boolean {
        val items: ArrayList<BaseChannel> = channels as ArrayList<BaseChannel>
        if (items.isEmpty()) {
            return false
        }
        ChatLogger.debug(LogCategory.DB, ">> BaseChannelDaoImpl::upsertAll(). channels: ${items.size}")
        val lambda: SwitchLambda =
            SwitchLambda(
                22,
                items,
                this
            )
        return a_2.t0(writeDb as SQLiteDatabase, lambda) as Boolean
    }

    /**
     * Returns 0 for an empty list, so no database work starts. Otherwise the Number yielded by
     * a_2.t0 with a CountingLambda over the channels is converted to Int.
     */
    fun deleteAll(BaseChannels: List<BaseChannel>): Int {
        ChatLogger.debug(LogCategory.DB, ">> BaseChannelDaoImpl::deleteAll(), size=${BaseChannels.size}")
        if (BaseChannels.isEmpty()) {
            return 0
        }
        return (a_2.t0(
            writeDb as SQLiteDatabase,
            CountingLambda(
                BaseChannels,
                kotlin.jvm.internal.y_2(),
                this,
                11
            )
        ) as Number).toInt()
    }

    /**
     * Looks up rows by a bound channel_url argument and parses only the first match. It returns
     * null when no row matches or the parse fails, and use closes the cursor on every path.
     */
    fun findByUrl(channelUrl: String): BaseChannel? {
        var channel: BaseChannel? = null
        ChatLogger.debug(LogCategory.DB, ">> BaseChannelDaoImpl::get(), channelUrl=$channelUrl")
        val args: Array<String> = arrayOf(channelUrl)
        val cursor: Cursor? = (readDb as SQLiteDatabase)
            .query("sendbird_channel_table", ChannelColumns.COLUMNS, "channel_url = ?", args, null, null, null)
        cursor?.use { c: Cursor ->
            if (c.moveToFirst()) {
                channel = parseChannel(c)
            }
        }
        return channel
    }

    /**
     * A null projection selects all columns. The result is true when at least one row has this
     * URL, and false when the cursor is null.
     */
    fun hasChannel(channelUrl: String): Boolean {
        ChatLogger.debug(LogCategory.DB, ">> BaseChannelDaoImpl::hasChannel(), channelUrl=$channelUrl")
        val args: Array<String> = arrayOf(channelUrl)
        val cursor: Cursor? = (readDb as SQLiteDatabase)
            .query("sendbird_channel_table", null, "channel_url = ?", args, null, null, null)
        cursor?.use { c: Cursor ->
            return c.count > 0
        }
        return false
    }

    /**
     * An empty offset map returns early, so no write work is handed to a_2.t0.
     */
    fun resetLastMessage(messagePurgeOffset: Map<*, *>) {
        ChatLogger.debug(LogCategory.DB, ">> BaseChannelDaoImpl::resetLastMessage(), messagePurgeOffset=$messagePurgeOffset")
        if (messagePurgeOffset.isEmpty()) {
            return
        }
        val lambda: SwitchLambda =
            SwitchLambda(
                21,
                this,
                messagePurgeOffset
            )
        a_2.t0(writeDb as SQLiteDatabase, lambda)
    }

    /**
     * Writes one channel and returns its row id or sortTs; open channels are not stored and return
     * 0.
     */
    fun upsert(channel: BaseChannel): Long {
        var number: Long = 0
        ChatLogger.debug(LogCategory.DB, ">> BaseChannelDaoImpl::upsert() ${channel.url}")
        if (channel is OpenChannel) {
            return 0L
        } else {
            val values: ContentValues = ContentValues()
            val channelType: KClass<*> = BaseChannel::class
            // With channelType set to BaseChannel::class, this branch runs: withGroupChannel
            // receives a ContentValuesWriter over values, then the serialized bytes and the
            // channel type string are added.
            if (channelType == GroupChannel::class || channelType == FeedChannel::class || channelType == BaseChannel::class) {
                UiHelpers.withGroupChannel(
                    channel,
                    ContentValuesWriter(1, values)
                )
                values.put("serialized_data", BaseChannel.DEFAULT_ORDER.serialize(channel))
                values.put("channel_type", channel.type.value)
            } else if (channelType == UserMessage::class || channelType == FileMessage::class || channelType == OtherMessage::class || channelType == AdminMessage::class || channelType == BaseMessage2::class) {
                val baseMessage: BaseMessage2 = channel as BaseMessage2
                values.put("channel_url", baseMessage.channelUrl)
                values.put("channel_type", baseMessage.channelType.value)
                values.put("message_id", baseMessage.messageId)
                values.put("request_id", baseMessage.requestKey)
                values.put("created_at", baseMessage.createdAt)
                values.put("updated_at", baseMessage.updatedAt)
                values.put("sending_status", baseMessage.sendingStatus.value)
                values.put("notification_message_status", baseMessage.notificationMessageStatus.value)
                values.put("custom_type", baseMessage.customType)
                values.put("sender_user_id", baseMessage.sender?.info?.userId ?: "")
                values.put("message_type", when (baseMessage) {
                    is UserMessage -> DataTypeCompanion.USER.value
                    is BaseMessage -> DataTypeCompanion.FILE.value
                    is AdminMessage -> DataTypeCompanion.ADMIN.value
                    else -> ""
                })
                values.put("parent_message_id", baseMessage.parentMessageId)
                values.put("is_reply_to_channel", baseMessage.isReplyToChannel)
                values.put("poll_id", baseMessage.poll?.pollId ?: 0L)
                values.put("serialized_data", BaseMessage2.Companion.serialize(baseMessage))
                values.put("auto_resend_registered", baseMessage.autoResendRegistered)
            } else if (channelType == Member::class || channelType == ParentMessageInfo::class || channelType == BlockedUser::class || channelType == RestrictedUser::class) {
                val member: Member = channel as Member
                values.put("user_id", member.info.userId)
                values.put("user_nickname", member.info.nickname)
                values.put("user_plain_profile_url", member.info.plainProfileUrl)
                values.put("user_require_auth", member.info.requireAuth)
                values.put("user_updated_at", 0L)
                values.put("user_hash", member.hash())
                values.put("serialized_data", member.serialize())
            }
            // Inserts first. When insertOrThrow raises SQLException, for example on a constraint
            // conflict with an existing row, the row with the same channel_url is updated instead,
            // using conflict mode 4.
            val rowId: Long = try {
                val insertedId: Long = (writeDb as SQLiteDatabase).insertOrThrow("sendbird_channel_table", null, values)
                // A fresh insert stores the new row id as sortTs, so later reads order the channel
                // the same way.
                channel.sortTs = insertedId
                insertedId
            } catch (e: SQLException) {
                val args: Array<String> = arrayOf<String>(channel.url)
                // 4 = SQLiteDatabase.CONFLICT_IGNORE
                (this.writeDb as SQLiteDatabase).updateWithOnConflict("sendbird_channel_table", values, "channel_url = ?", args, 4)
                // After the update path, the caller gets the channel's existing sortTs, or 0 when
                // it is null; for example, a channel read earlier from rowid 42 returns 42.
                val ts: Long? = channel.sortTs
                ts ?: number
            }
            return rowId
        }
    }

    /**
     * Both handles are passed to BaseDao typed as Any; this class casts them to SQLiteDatabase
     * wherever it queries or writes.
     */
    constructor(readDb: Any, writeDb: Any) : super(readDb, writeDb)

    /**
     * Returns an empty list when no custom types are given. Otherwise it runs ChannelQueryTask
     * kind 1 on the read handle, whose result is a list of (channel_url, custom_type) pairs.
     */
    fun loadChannelUrls(customTypes: MutableList<Any>): List<Any> {
        ChatLogger.debug(LogCategory.DB, ">> BaseChannelDaoImpl::loadChannelUrls(), customTypes=$customTypes")
        return if (customTypes.isEmpty()) {
            emptyList()
        } else {
            a_2.t0(
                readDb as SQLiteDatabase,
                ChannelQueryTask(
                    this,
                    customTypes,
                    1
                )
            ) as List<Any>
        }
    }

    /**
     * Runs ChannelQueryTask kind 0 with a new empty list, which the task fills with every channel
     * row that parseChannel can restore.
     */
    fun fetchAll(): List<BaseChannel> {
        ChatLogger.debug(LogCategory.DB, ">> BaseChannelDaoImpl::fetchAll()")
        return a_2.t0(
            readDb as SQLiteDatabase,
            ChannelQueryTask(
                this,
                mutableListOf<Any>(),
                0
            )
        ) as List<BaseChannel>
    }
}
