/*
 * Holds the state that open, group and feed channels share: a url identity, display fields, a
 * timestamped metadata cache, pinned-message state and the operator update time. fromJson fills
 * the fields from a JSON object and toJson writes them back; created_at travels in seconds but is
 * held in milliseconds. Pinned-message and operator updates that carry a timestamp are dropped
 * unless it is newer than the last one applied. The getters for cover, data, frozen, ephemeral and
 * pinned fields throw on feed channels, so serialisation and string forms skip them there. Every
 * bulk read or rewrite of the metadata cache happens under the cache's own lock.
 */
package chat.channel

import android.support.v4.media.session.a_2
import app.api.ApiClient
import app.channel.ChannelSender
import app.worker.HashUtils
import app.bridge2.DispatchAdapter
import app.exception.InvalidParamException
import app.groupchannel.ChannelManager
import app.groupchannel.MutedInfoResult
import app.json.JsonObject
import app.session.SwitchLambda
import logging.ChatLogger
import app.message.BaseMessage2
import app.message.MessageCodec
import app.request.ChannelRequest
import app.session.AppContext
import app.units.ErrorResult
import app.units.SuccessResult
import app.user.Member
import app.util6.AppUtils

/**
 * Equality and hashCode use only url, so two instances with the same url are equal whatever their
 * other fields hold.
 */
internal abstract class BaseChannel constructor(
        val channelManager: ChannelManager,
        val context: AppContext,
        val messageManager: ChannelSender,
        obj: JsonObject
) {
    companion object {
        val DEFAULT_ORDER = MessageCodec(6)
    }

    /**
     * Cache entries carry a timestamp; the code locks on metaDataCache.lock before it reads or
     * changes valueMap directly.
     */
    val metaDataCache = DispatchAdapter(16)

    /**
     * fromJson overwrites this only when the JSON has the key, so an absent key keeps the previous
     * value.
     */
    var messageCollectionLastAccessedAt = 0L

    /**
     * Nothing in this class sets it; it only appears in describe and toString.
     */
    var dirty = false
        private set

    open var url: String = ""

    open var name: String = ""

    open var createdAt: Long = 0L

    /**
     * Reading throws InvalidParamException on a feed channel, but the setter does not check, so
     * fromJson can still assign it.
     */
    var coverUrl: String = ""
        get() {
            checkNotFeed()
            return field
        }

    var data: String = ""
        get() {
            checkNotFeed()
            return field
        }
    var frozen = false
        get() {
            checkNotFeed()
            return field
        }
    var ephemeral = false
        get() {
            checkNotFeed()
            return field
        }

    open var latestPinnedMessage: BaseMessage2? = null
        get() {
            checkNotFeed()
            return field
        }

    open var pinnedMessageIds: List<Long> = emptyList()
        /**
         * The getter locks on the channel, which is the same monitor that updatePinnedMessage2
         * holds while it writes this list.
         */
        @Synchronized get() {
            checkNotFeed()
            return field
        }

    /**
     * Timestamp of the last timed pinned-message update that was applied; it stays 0 until one
     * arrives.
     */
    var pinnedTs = 0L

    /**
     * Last timestamp accepted by updateOperators; a later call needs a strictly larger value.
     */
    var operatorsUpdatedAt = 0L

    var sortTs: Long? = null


    fun isGroupLike(): Boolean {
        return this is GroupChannel || this is FeedChannel
    }

    /**
     * Feed channels are always mutable, group channels are mutable unless ephemeral, and open
     * channels never are. The feed check must come first because the ephemeral getter throws for
     * feeds.
     */
    fun isMutable(): Boolean {
        if (isGroupLike()) {
            if ((this !is FeedChannel)) {
                if (ephemeral) {
                    return false
                }
            }
            return true
        } else {
            return false
        }
    }

    fun checkNotFeed() {
        // Error code 800111 is the error raised by every guarded getter here.
        if (this.type == ChannelType.FEED) {
            throw InvalidParamException(800111, "Operation not supported. The Feed Channel doesn't support this.", null)
        }
    }

    fun isSuperGroupChannel(): Boolean {
        return if (this is GroupChannel && isSuper) {
            // only ensures the adapter is set
            (context.cacheAdapter as DispatchAdapter).javaClass
            true
        } else {
            false
        }
    }

    /**
     * Taken from the runtime class; anything that is neither open nor feed counts as group.
     */
    val type: ChannelType get() = if (this is OpenChannel) { ChannelType.OPEN } else if (this is FeedChannel) ChannelType.FEED else ChannelType.GROUP

    open val myRole: MemberRole get() = MemberRole.NONE

    /**
     * Blocks on get() until the channel request finishes and rethrows the error of an ErrorResult.
     * With no current user the member state and the manager are left as they were, but the muted
     * info is still returned.
     */
    fun refresh(): MutedInfoResult {
        val isOpen = this is OpenChannel
        when (val result = (context.apiClient as ApiClient).requestQueue().send(ChannelRequest(isOpen, url, context.currentUserId()), null).get()) {
            is SuccessResult -> {
                val json = result.value as JsonObject
                val mutedInfoResult = MutedInfoResult(json)
                context.currentUser()?.let { user ->
                    (this as? GroupChannel)?.setMyMemberState(user, mutedInfoResult.isMuted)
                    ChannelManager.updateChannel(channelManager, this)
                }
                return mutedInfoResult
            }
            is ErrorResult -> throw result.error
        }
    }

    @Synchronized
    fun updatePinnedMessage2(obj: JsonObject, timestamp: Long?): Boolean {
        val messageJson = a_2.K("latest_pinned_message", obj)
        val pinnedIds = a_2.y("pinned_message_ids", obj)
        ChatLogger.debug("updatePinnedMessage(). ts: $timestamp, latest_pinned_message:$messageJson, pinned_message_ids:$pinnedIds")
        if (timestamp != null) {
            if (timestamp <= pinnedTs) return false
            pinnedTs = timestamp
        }
        latestPinnedMessage = messageJson?.let { AppUtils.createMessage(context, channelManager, it, url, type) }
        pinnedMessageIds = pinnedIds
        return true
    }


    /**
     * Hashes url alone, which matches equals.
     */
    override fun hashCode(): Int {
        return HashUtils.hash(url)
    }

    override fun equals(other: Any?): Boolean {
        if (other == null || other !is BaseChannel) {
            return false
        }
        return url == other.url
    }

    open fun describe(): String {
        // The feed branch reads createdAt, url and name from the linked group channel and leaves
        // out the fields whose getters throw for feeds.
        return if (this is FeedChannel) {
            val channel = groupChannel
            "BaseChannel{" +
                    "createdAt=" + channel.createdAt +
                    ", type=" + type +
                    ", url='" + channel.url + '\''.toString() +
                    ", name='" + channel.name + '\''.toString() +
                    ", isDirty=" + dirty +
                    ", _cachedMetaData=" + metaDataCache +
                    ", messageCollectionLastAccessedAt=" +
                    messageCollectionLastAccessedAt + '}'.toString()
        } else {
            "BaseChannel{" +
                    "createdAt=" + createdAt +
                    ", type=" + type +
                    ", url='" + url + '\''.toString() +
                    ", name='" + name + '\''.toString() +
                    ", coverUrl='" + coverUrl + '\''.toString() +
                    ", data='" + data + '\''.toString() +
                    ", isFrozen=" + frozen +
                    ", isEphemeral=" + ephemeral +
                    ", isDirty=" + dirty +
                    ", _cachedMetaData=" + metaDataCache +
                    ", messageCollectionLastAccessedAt=" +
                    messageCollectionLastAccessedAt + '}'.toString()
        }
    }

    /**
     * Writes created_at in seconds: 12345 ms becomes 12, which fromJson turns back into 12000, so
     * sub-second precision is lost on a round trip.
     */
    open fun toJson(obj: JsonObject): JsonObject {
        obj.addProperty("channel_url", url)
        obj.addProperty("name", name)
        obj.addProperty("created_at", createdAt / 1000L)
        val metaData = metaDataCache.snapshot()
        // metadata and ts are written only when the cache holds entries; fromJson merges metadata
        // only when both keys are present.
        if (metaData.isNotEmpty()) {
            obj.add("metadata", a_2.q0(metaData))
            // latest update time among the cached entries
            val timeStamp = synchronized(metaDataCache.lock) {
                metaDataCache.valueMap.values.maxOfOrNull { it.timestamp } ?: 0L
            }
            obj.addProperty("ts", timeStamp)
        }
        a_2.f(obj, "message_collection_last_accessed_at", messageCollectionLastAccessedAt, SwitchLambda(26, this))
        // Feed channels skip these fields because reading them would throw.
        if (this !is FeedChannel) {
            obj.addProperty("cover_url", coverUrl)
            obj.addProperty("data", data)
            obj.addProperty("freeze", frozen)
            obj.addProperty("is_ephemeral", ephemeral)

            val pinnedMessage = latestPinnedMessage
            a_2.g(obj, "latest_pinned_message", pinnedMessage?.toJsonObject())
            a_2.h(obj, "pinned_message_ids", pinnedMessageIds)
        }
        return obj
    }

    open fun fromJson(obj: JsonObject, fromCache: Boolean) {
        url = a_2.O("channel_url", "", obj)
        name = a_2.O("name", "", obj)
        // Converts seconds back to milliseconds, as the inverse of toJson.
        createdAt = a_2.M(obj, "created_at", 0L) * 1000L
        coverUrl = a_2.O("cover_url", "", obj)

        data = a_2.O("data", "", obj)
        frozen = a_2.C(obj, "freeze", false)
        ephemeral = a_2.C(obj, "is_ephemeral", false)
        // Without both keys the cache is left unchanged.
        if (obj.members.containsKey("metadata") && obj.members.containsKey("ts")) {
            val jsonObject = a_2.J(obj, "metadata", JsonObject())
            val metaData = a_2.s0(jsonObject)
            val ts = a_2.M(obj, "ts", 0L)
            val newMetaData = metaData.toMap()
            synchronized(metaDataCache.lock) {
                // older entries are dropped when replaced, else marked as removed at ts
                for (entry in metaDataCache.valueMap.entries.toList()) {
                    val key = entry.key
                    // Entries at or after ts are kept. Example with ts 10: if k1 and k2 are both
                    // at 5 and the incoming data has only k1, then k1 is dropped and put again
                    // below at 10, while k2 is marked removed at 10.
                    if (entry.value.timestamp < ts) {
                        if (metaData.containsKey(key)) {
                            metaDataCache.valueMap.remove(key)
                            continue
                        }
                        metaDataCache.remove(ts, key)
                    }
                }
                // Runs after the cleanup loop, so the dropped keys come back with timestamp ts.
                for ((key, value) in newMetaData) {
                    metaDataCache.put(ts, key, value)
                }
            }
        }
        val number = a_2.N("message_collection_last_accessed_at", obj)
        if (number != null) {
            messageCollectionLastAccessedAt = number.toLong()
        }
        // A null timestamp means the pinned state from the JSON always replaces the current one
        // and pinnedTs does not move.
        updatePinnedMessage2(obj, null)

    }

    /**
     * An empty map returns at once; otherwise every entry is put at timestamp ts while the cache
     * lock is held.
     */
    fun updateMetaData(metaDataMap: Map<String, Any?>, ts: Long) {
        if (metaDataMap.isEmpty()) return
        val mutatedMap = mutableMapOf<String, Any?>()
        val newMetaData = metaDataMap.toMap()
        synchronized(metaDataCache.lock) {
            newMetaData.forEach { (key, value) ->
                val old = metaDataCache.get(key)
                val updated = metaDataCache.put(ts, key, value)
                if (updated && old != null) {
                    mutatedMap[key] = old
                }
            }
        }
    }

    /**
     * The base version only records the timestamp and ignores the list. Example: with 20 stored,
     * ts 20 returns false and ts 21 returns true and stores 21. OpenChannel swaps its operator
     * list only after a true result.
     */
    open fun updateOperators(operators: List<Member>, ts: Long): Boolean {
        synchronized(this) {
            return if (ts <= operatorsUpdatedAt) {
                false
            } else {
                operatorsUpdatedAt = ts
                true
            }
        }
    }

    override fun toString(): String {
        // Unlike describe, the feed branch uses this channel's own fields. The non-feed branch
        // adds operatorsUpdatedAt, and both quote the timestamps.
        return (if (this is FeedChannel) {
            "BaseChannel{" +
                    "createdAt=" + createdAt +
                    ", url='" + url + '\''.toString() +
                    ", name='" + name + '\''.toString() +
                    ", isDirty=" + dirty +
                    ", _cachedMetaData=" + metaDataCache +
                    ", messageCollectionLastAccessedAt='" +
                    messageCollectionLastAccessedAt + '\''.toString() + '}'.toString()
        } else {
            "BaseChannel{" +
                    "createdAt=" + createdAt +
                    ", url='" + url + '\''.toString() +
                    ", name='" + name + '\''.toString() +
                    ", coverUrl='" + coverUrl + '\''.toString() +
                    ", data='" + data + '\''.toString() +
                    ", isFrozen=" + frozen +
                    ", isEphemeral=" + ephemeral +
                    ", isDirty=" + dirty +
                    ", _cachedMetaData=" + metaDataCache +
                    ", operatorsUpdatedAt='" + operatorsUpdatedAt + '\''.toString() +
                    ", messageCollectionLastAccessedAt='" + messageCollectionLastAccessedAt + '\''.toString() + '}'.toString()
        })
    }


}
