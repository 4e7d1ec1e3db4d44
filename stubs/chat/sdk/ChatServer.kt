/*
 * Stands in for the Sendbird chat server (api-/ws-{appId}.sendbird.com), which the app cannot reach here.
 * It keeps in memory the users, the group channels with their members, each channel's messages (ids and
 * send times; a file message with its file's address, name and size), each member's read time (read receipts and unread counts), session tokens and push tokens.
 * The chat SDK stand-in (chat.sdk.PreferenceStore and the classes ChatManager calls) talks to it directly
 * in the same JVM; the partner API stand-in (partnerapi.PartnerApiServer) creates the channels and issues
 * the session tokens here, as a partner backend does through Sendbird's Platform API.
 */
package chat.sdk

import app.exception.SendbirdException
import java.util.UUID

object ChatServer {

    class UserRecord(val userId: String, val nickname: String, val profileUrl: String)

    class MessageRecord(
        val messageId: Long,
        val channelUrl: String,
        val senderId: String,
        val message: String,
        val customType: String,
        val data: String,
        val createdAt: Long,
        val fileUrl: String = "",
        val fileName: String = "",
        val fileSize: Int = 0,
    )

    /** A channel as one member sees it: unreadCount counts the others' messages after that member's read time. */
    class ChannelState(
        val url: String,
        val name: String,
        val data: String,
        val createdAt: Long,
        val members: List<UserRecord>,
        val lastMessage: MessageRecord?,
        val unreadCount: Int,
        val readAt: Map<String, Long>,
    )

    /** What a connected client hears about the channels its user is a member of. */
    interface Listener {
        fun onMessage(channel: ChannelState, message: MessageRecord)

        fun onRead(channel: ChannelState, userId: String)
    }

    private class ChannelRecord(val url: String, val name: String, val data: String, val createdAt: Long) {
        val memberIds = LinkedHashSet<String>()
        val messages = ArrayList<MessageRecord>()
        val readAt = HashMap<String, Long>()
    }

    private class SessionToken(val userId: String, val expiresAt: Long)

    private val users = HashMap<String, UserRecord>()
    private val tokens = HashMap<String, SessionToken>()
    private val channels = LinkedHashMap<String, ChannelRecord>()
    private val pushTokens = HashMap<String, MutableSet<String>>()
    private val listeners = HashMap<String, Listener>()
    private var lastMessageId = 0L

    @Synchronized
    fun upsertUser(userId: String, nickname: String, profileUrl: String = "") {
        users[userId] = UserRecord(userId, nickname, profileUrl)
    }

    /** Issues a session token for userId (created if unknown) that connect accepts until expiresAt. */
    @Synchronized
    fun issueSessionToken(userId: String, expiresAt: Long): String {
        if (userId !in users) upsertUser(userId, userId)
        val token = UUID.randomUUID().toString()
        tokens[token] = SessionToken(userId, expiresAt)
        return token
    }

    /** The user, when token is a live session token issued for userId. */
    @Synchronized
    fun authenticate(userId: String, token: String?): UserRecord {
        val session = tokens[token ?: ""]
        if (session == null || session.userId != userId) throw SendbirdException("Invalid access token.", 400302)
        if (session.expiresAt < System.currentTimeMillis()) throw SendbirdException("Access token expired.", 400302)
        return users.getValue(userId)
    }

    /** Creates the group channel, or replaces the one with that url. Every member must be a known user. */
    @Synchronized
    fun createGroupChannel(url: String, name: String, data: String, userIds: List<String>, createdAt: Long) {
        userIds.forEach { if (it !in users) throw SendbirdException("User not found: $it", 400201) }
        channels[url] = ChannelRecord(url, name, data, createdAt).apply { memberIds.addAll(userIds) }
    }

    @Synchronized
    fun channel(url: String, userId: String): ChannelState = state(member(url, userId), userId)

    @Synchronized
    fun registerPushToken(userId: String, token: String) {
        if (userId !in users) throw SendbirdException("User not found: $userId", 400201)
        pushTokens.getOrPut(userId) { LinkedHashSet() }.add(token)
    }

    /** Sets (or with null removes) the listener of userId's connection. */
    @Synchronized
    fun listen(userId: String, listener: Listener?) {
        if (listener == null) listeners.remove(userId) else listeners[userId] = listener
    }

    /** Stores a message from userId (a file message when fileUrl is given); every other member's connection hears of it. */
    fun sendMessage(
        url: String,
        userId: String,
        message: String,
        customType: String = "",
        data: String = "",
        createdAt: Long = System.currentTimeMillis(),
        fileUrl: String = "",
        fileName: String = "",
        fileSize: Int = 0,
    ): MessageRecord {
        val sent: MessageRecord
        val notify: List<Pair<Listener, ChannelState>>
        synchronized(this) {
            val channel = member(url, userId)
            sent = MessageRecord(++lastMessageId, url, userId, message, customType, data, createdAt, fileUrl, fileName, fileSize)
            channel.messages.add(sent)
            notify = others(channel, userId)
        }
        notify.forEach { (listener, state) -> listener.onMessage(state, sent) }
        return sent
    }

    /** Sets userId's read time in the channel (never backwards) and returns it; the other members hear of it. */
    fun markAsRead(url: String, userId: String, ts: Long = System.currentTimeMillis()): Long {
        val readAt: Long
        val notify: List<Pair<Listener, ChannelState>>
        synchronized(this) {
            val channel = member(url, userId)
            readAt = maxOf(channel.readAt[userId] ?: 0L, ts)
            channel.readAt[userId] = readAt
            notify = others(channel, userId)
        }
        notify.forEach { (listener, state) -> listener.onRead(state, userId) }
        return readAt
    }

    /** The channel's messages, oldest first, as member userId reads them. */
    @Synchronized
    fun messages(url: String, userId: String): List<MessageRecord> = member(url, userId).messages.toList()

    /** The messages of userId's channels that others sent after userId last read them. */
    @Synchronized
    fun totalUnreadCount(userId: String): Int =
        channels.values.filter { userId in it.memberIds }.sumOf { state(it, userId).unreadCount }

    private fun member(url: String, userId: String): ChannelRecord {
        val channel = channels[url] ?: throw SendbirdException("Channel not found: $url", 400201)
        if (userId !in channel.memberIds) throw SendbirdException("Not a member of the channel.", 400108)
        return channel
    }

    private fun others(channel: ChannelRecord, userId: String): List<Pair<Listener, ChannelState>> =
        channel.memberIds.filter { it != userId }.mapNotNull { id -> listeners[id]?.let { it to state(channel, id) } }

    private fun state(channel: ChannelRecord, userId: String): ChannelState {
        val readAt = channel.readAt[userId] ?: 0L
        return ChannelState(
            channel.url,
            channel.name,
            channel.data,
            channel.createdAt,
            channel.memberIds.map { users.getValue(it) },
            channel.messages.lastOrNull(),
            channel.messages.count { it.senderId != userId && it.createdAt > readAt },
            HashMap(channel.readAt),
        )
    }
}
