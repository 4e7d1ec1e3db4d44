/*
 * Implements the message, channel and user storage interfaces, sync control and connection events
 * by handing each call to one of five collaborators: a message repository, an ExchangeRequest data
 * source, a message store, a channel sync manager and an event scheduler. Reads that return
 * messages also write each sender to the user cache. While it is being built, it restores the
 * saved synced channel URL sets for each list order before sync state is initialised. It then
 * registers a callback on the data source. When the database file grows past the configured limit,
 * every store is cleared on a background thread.
 */
package app.storage

import com.google.gson.JsonObject
import app.cache.CacheEvent
import app.channel.ChannelCacheCallback
import app.groupchannel.ChannelManager
import app.channel.ChannelMetaCache
import app.channel.ChannelSyncController
import app.reactive.Observer
import app.reactive.Task
import app.concurrent.runOnNewThread
import app.context.AppContext
import app.extensions.getStringOrNull
import app.extensions.latestTimestampOf
import app.functions.BlockAction
import app.message.BaseMessage
import app.message.EstimateRecord
import app.message.MessageEvent
import app.message.ReceiptType
import app.message.SendingStatus
import app.channel.ConnectionListener
import app.options.MessageListParams
import app.poll.BasePoll
import app.poll.PollEvent
import app.pool.BoundedPool
import app.prefs.PrefStore
import app.scheduler.ChannelEventScheduler
import app.stats.store.CacheManager
import app.sync.ChannelSyncManager
import app.units.ByteUnit
import app.storage.UserDataSource
import chat.channel.BaseChannel
import chat.channel.ChannelType
import chat.channel.OpenChannel
import chat.channel.filter.ChannelListOrder
import logging.ChatLogger
import logging.LogCategory
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Combines the channel, message and user caches with channel sync and event scheduling.
 */
internal class CachedChannelManager(
    private val environment: AppContext,
    channelManager: ChannelManager,
    private val settings: DatabaseHolder,
    cacheManager: CacheManager,
    cacheCallback: ChannelCacheCallback
) : MessageRepository, MessageDao, MessageStore, ChannelSyncController, ConnectionListener {
    /**
     * Receives the CacheEvent that cacheChannelWithMembers sends between its memory and database
     * user writes.
     */
    private val callback: BlockAction = cacheCallback
    private val cacheStore: MessageRepository = MessageRepositoryImpl(environment, settings)
    /**
     * Built as ExchangeRequest so that the init block can attach its callback; it creates channel
     * objects through the channel manager's factory method.
     */
    private val dataSource: MessageDao =
        ExchangeRequest(environment, settings, channelManager::createChannelInstance)

    private val orderedStore: MessageStore = MessageStoreImpl(environment, settings)
    /**
     * Unless sync has already completed, the saved URL lists for the three list orders are loaded
     * into syncedChannelUrls, and then each order's sync state is initialised.
     */
    private val syncManager: ChannelSyncController =
        ChannelSyncManager(environment, channelManager, dataSource, cacheManager).also { manager ->
            if (ChannelSyncManager.isSyncCompleted()) {
                ChatLogger.info(LogCategory.CHANNEL_SYNC, "Not loading any synced channel urls. sync is already complete.")
                // Returns only from the also block; the sync manager is still assigned, just
                // without restored URL sets.
                return@also
            }
            val sp = PrefStore

            // Each preference holds comma-joined URLs, so "a,b" becomes [a, b]; a missing or empty
            // value yields null, which leaves that order unset instead of storing a single empty
            // URL.
            val channelUrlsByLastMessage = sp.getStringOrNull("KEY_SYNCED_CHANNEL_URLS_BY_LASTMESSAGE")?.takeIf { it.isNotEmpty() }?.let {
                it.split(",").apply {
                    ChatLogger.debug(LogCategory.CHANNEL_SYNC, "last message : $this")
                }
            }
            val channelUrlsByChronological = sp.getStringOrNull("KEY_SYNCED_CHANNEL_URLS_BY_CHRONOLOGICAL")?.takeIf { it.isNotEmpty() }?.let {
                it.split(",").apply { ChatLogger.debug(LogCategory.CHANNEL_SYNC, "chronological : $this") }
            }
            val channelUrlsByAlphabetical = sp.getStringOrNull("KEY_SYNCED_CHANNEL_URLS_BY_ALPHABETICAL")?.takeIf { it.isNotEmpty() }?.let {
                it.split(",").apply { ChatLogger.debug(LogCategory.CHANNEL_SYNC, "alpha: $this") }
            }
            // Converting to a set drops repeated URLs, so [a, a, b] is stored as {a, b}.
            channelUrlsByLastMessage?.let { manager.syncedChannelUrls[ChannelListOrder.LATEST_LAST_MESSAGE] = it.toSet() }
            channelUrlsByChronological?.let { manager.syncedChannelUrls[ChannelListOrder.CHRONOLOGICAL] = it.toSet() }
            channelUrlsByAlphabetical?.let { manager.syncedChannelUrls[ChannelListOrder.CHANNEL_NAME_ALPHABETICAL] = it.toSet() }

            // Each order is initialised while holding its own lock from locks, indexed by the
            // order's numValue, so the three orders never share a lock.
            synchronized(manager.locks[ChannelListOrder.LATEST_LAST_MESSAGE.numValue]) {
                manager.initSyncState(ChannelListOrder.LATEST_LAST_MESSAGE)
            }
            synchronized(manager.locks[ChannelListOrder.CHRONOLOGICAL.numValue]) {
                manager.initSyncState(ChannelListOrder.CHRONOLOGICAL)
            }
            synchronized(manager.locks[ChannelListOrder.CHANNEL_NAME_ALPHABETICAL.numValue]) {
                manager.initSyncState(ChannelListOrder.CHANNEL_NAME_ALPHABETICAL)
            }
        }

    /**
     * Receives connect, disconnect, failure and received-message notifications.
     */
    private val eventScheduler: ConnectionListener = ChannelEventScheduler(environment, channelManager, cacheManager)

    /**
     * True while a clear started by reduceDbSizeIfExceedsMax is running on its background thread.
     */
    private val emptying = AtomicBoolean()
    /**
     * The configured cache size converted from megabytes to bytes, compared against the database
     * file length.
     */
    private val maxDbSizeBytes = ByteUnit.MEGABYTE.toByte(environment.config.cacheConfig.maxSize)
    private val bufferPool = BoundedPool(8)

    /**
     * The cast holds because dataSource is always created as ExchangeRequest; property
     * initialisers run first, so dataSource is already set here.
     */
    init {
        (dataSource as ExchangeRequest).setCallback(DataSourceCallback(this))
    }

    override fun getAllChannels(): List<BaseChannel?> = dataSource.getAllChannels()

    override fun getAll(): List<BaseChannel> = cacheStore.getAll()

    override fun fetchChannelsByUrls(urls: List<String>, type: SendingStatus?): Pair<Int, Long> = cacheStore.fetchChannelsByUrls(urls, type)

    /**
     * Loaded messages pass through cacheMessages, so their senders are stored before the list is
     * returned.
     */
    override fun loadChannelsSince(
        since: Long, channel: BaseChannel, params: MessageListParams, isInclusive: Boolean
    ): List<BaseMessage> = cacheStore.loadChannelsSince(since, channel, params, isInclusive).also { cacheMessages(it) }

    override fun refreshChannel(
        channelUrl: String, event: PollEvent
    ) = cacheStore.refreshChannel(channelUrl, event)

    override fun reorderChannels(list: List<BaseChannel>): List<BaseChannel> = orderedStore.reorderChannels(list)

    override fun upsertChannel(channel: BaseChannel, channelUpsertType: ChatErrorHandler) = dataSource.upsertChannel(channel, channelUpsertType)

    override fun updateMessageStatus(
        channelUrl: String, messageId: Long, messageStatus: ReceiptType
    ): Boolean = cacheStore.updateMessageStatus(channelUrl, messageId, messageStatus)

    override fun purgeMessages(map: LinkedHashMap<String, List<Long>>) = dataSource.purgeMessages(map)

    /**
     * A null result becomes an empty list, so no user is written in that case.
     */
    override fun loadMessage(id: Long, channelUrl: String, fromDatabase: Boolean): BaseMessage? =
        cacheStore.loadMessage(id, channelUrl, fromDatabase).also { cacheMessages(listOfNotNull(it)) }

    override fun updateChannelMembers(
        channel: BaseChannel, list: List<BaseMessage>
    ): Pair<Boolean, List<BaseMessage>> = cacheStore.updateChannelMembers(channel, list)

    override fun getChannelMeta(userId: String): ChannelMetaCache = dataSource.getChannelMeta(userId)

    override fun countChannelItems(
        channelUrl: String, sendingStatus: SendingStatus
    ): Int = cacheStore.countChannelItems(channelUrl, sendingStatus)

    override fun getChannelsByType(type: ChannelType, list: List<String>): List<BaseChannel> = dataSource.getChannelsByType(type, list)

    /**
     * Order of steps: notify the scheduler, delete the channels' messages, fetch the channels
     * through the repository (only the Long half is read, then dropped), and finally return the
     * data source's upsert count.
     */
    override fun upsertChannels(channels: List<String>, clearMessages: Boolean): Int {
        this.eventScheduler.onMessagesReceived(channels)
        dataSource.deleteMessages(channels)
        cacheStore.fetchChannelsByUrls(channels, null).second
        return this.dataSource.upsertChannels(channels, clearMessages)
    }

    /**
     * Empties all three stores, then clears the shared OpenChannel.channelCache while holding that
     * cache's monitor.
     */
    override fun clear() {
        dataSource.clear()
        cacheStore.clear()
        orderedStore.clear()
        synchronized(OpenChannel.channelCache) {
            OpenChannel.channelCache.clear()
        }
    }

    override fun isEmpty(): Boolean {
        // every store is asked, even when an earlier one is not empty
        val channelsEmpty = dataSource.isEmpty()
        val messagesEmpty = cacheStore.isEmpty()
        val usersEmpty = orderedStore.isEmpty()
        return channelsEmpty && messagesEmpty && usersEmpty
    }

    override fun filterUnreadChannels(channels: List<BaseChannel?>): List<BaseChannel> = cacheStore.filterUnreadChannels(channels)

    override fun setSyncEnabled(enabled: Boolean) = syncManager.setSyncEnabled(enabled)

    override fun onConnected() = eventScheduler.onConnected()

    override fun stopSync() = syncManager.stopSync()

    override fun findChannelByUrl(
        channelUrl: String, checkDatabase: Boolean, forceRefresh: Boolean
    ): BaseChannel? = dataSource.findChannelByUrl(channelUrl, checkDatabase, forceRefresh)

    override fun onFailure(task: Task, failureStatus: Observer) = eventScheduler.onFailure(task, failureStatus)

    override fun getMessagesForChannels(list: List<String>) = dataSource.getMessagesForChannels(list)

    override fun deleteMessages(list: List<String>) = dataSource.deleteMessages(list)

    override fun onDisconnected() = eventScheduler.onDisconnected()

    override fun cachePolls(channelUrl: String, polls: List<BasePoll>) = cacheStore.cachePolls(channelUrl, polls)

    override fun findChannelByType(type: ChannelType, channelData: JsonObject, merge: Boolean) = dataSource.findChannelByType(type, channelData, merge)

    override fun onMessagesReceived(collection: Collection<String>) = eventScheduler.onMessagesReceived(collection)

    override fun removeChannel(channelUrl: String) = dataSource.removeChannel(channelUrl)

    /**
     * Single-URL form of upsertChannels with the same order of steps.
     */
    fun upsertChannelByUrl(channelUrl: String, clearMessages: Boolean): Int = upsertChannels(listOf(channelUrl), clearMessages)

    override fun upsertChannelsByType(
        channels: List<BaseChannel>, channelUpsertType: ChatErrorHandler
    ): List<BaseChannel> = dataSource.upsertChannelsByType(channels, channelUpsertType)

    override fun updateUsersInMemory(
        list: ArrayList<ActionHelper>, userUpsertType: ChatErrorHandler
    ): List<BaseChannel> = orderedStore.updateUsersInMemory(list, userUpsertType)

    /**
     * Synchronized, so checking emptying and setting it to true cannot interleave between callers.
     * The clear runs on another thread, so emptying is what stops a second clear from starting
     * while one is running. With a 300 MB file and a 256 MB limit, a clear starts, and later calls
     * return at once until the thread resets the flag.
     */
    @Synchronized
    fun reduceDbSizeIfExceedsMax() {
        // File.length gives the size in bytes, or 0 if the file does not exist, which never
        // exceeds the limit.
        var dbSize = environment.config.context.getDatabasePath("sendbird_master.db").length()
        ChatLogger.dev("reduceDbSizeIfExceedsMaxSize. dbSize: $dbSize, maxDbSizeB: $maxDbSizeBytes, emptying: ${emptying.get()}")
        if (emptying.get()) {
            return
        }
        if (dbSize <= maxDbSizeBytes) {
            return
        }

        emptying.set(true)
        runOnNewThread("ccm-rdsiems") {
            // The flag is reset only after clear has returned, so a new check cannot start an
            // overlapping clear.
            clear()
            dbSize = environment.config.context.getDatabasePath("sendbird_master.db").length()
            emptying.set(false)
        }
    }

    override fun hasChannel(channelUrl: String) = dataSource.hasChannel(channelUrl)

    override fun updateUsers(list: List<ActionHelper>, userUpsertType: ChatErrorHandler) = orderedStore.updateUsers(list, userUpsertType)

    override fun getPendingMessages() = dataSource.getPendingMessages()

    /**
     * Updates the channel's members from the messages, stores each sender in memory, sends the
     * updated messages to the callback, then stores the senders in the database and returns
     * whether the channel changed.
     */
    fun cacheChannelWithMembers(
        channel: BaseChannel, list: List<BaseMessage>
    ): Boolean {
        val channelCacheResult = updateChannelMembers(channel, list)
        val isUpdated: Boolean = channelCacheResult.first
        val messages: List<BaseMessage> = channelCacheResult.second
        // One ActionHelper per message that has a sender, stamped with the later of createdAt and
        // updatedAt; messages without a sender are skipped.
        val userList: List<ActionHelper> = list.mapNotNull { it.sender?.let { sender -> ActionHelper(sender, latestTimestampOf(it.createdAt, it.updatedAt)) } }
        updateUsers(userList, ChatErrorHandler.MEMORY)
        // Fires between the two user writes, so when listeners run the users are already in memory
        // but the database write has not happened yet.
        callback.invoke(CacheEvent(messages, 5))
        updateUsers(userList, ChatErrorHandler.DB)

        return isUpdated
    }

    override fun handleMessageEvent(
        channelUrl: String, event: MessageEvent
    ): BaseMessage = cacheStore.handleMessageEvent(channelUrl, event)

    override fun handleChannelEvent(
        channelUrl: String, event: EstimateRecord
    ): BaseMessage = cacheStore.handleChannelEvent(channelUrl, event)

    /**
     * Stores each message's sender in memory and the database in a single updateUsers call; an
     * empty list writes nothing new.
     */
    fun cacheMessages(list: List<BaseMessage>) {
        val userList = list.mapNotNull { it.sender?.let { sender -> ActionHelper(sender, latestTimestampOf(it.createdAt, it.updatedAt)) } }
        updateUsers(userList, ChatErrorHandler.MEMORY_AND_DB)
    }

    override fun getUserById(userId: String): UserDataSource? = orderedStore.getUserById(userId)

    override fun hasPendingSync(): Boolean = cacheStore.hasPendingSync()

    /**
     * Same delegation as the two-argument overload; the extra parameter can only be null because
     * its type is Nothing?.
     */
    override fun upsertChannelsByType(
        channels: List<BaseChannel>, channelUpsertType: ChatErrorHandler, unused: Nothing? = null
    ): List<BaseChannel> = dataSource.upsertChannelsByType(channels, channelUpsertType)

    override fun getCachedChannel(channelUrl: String): BaseChannel? = dataSource.getCachedChannel(channelUrl)

    override fun loadChannels(): List<BaseChannel> = dataSource.loadChannels()

    override fun syncChannel(channelUrl: String, event: PollEvent) = cacheStore.syncChannel(channelUrl, event)

    override fun setPaused(isPaused: Boolean) = cacheStore.setPaused(isPaused)

    override fun countMessages(
        channelUrl: String, params: List<String>
    ): Int = cacheStore.countMessages(channelUrl, params)

    override fun countChannels(params: List<String>): Int = cacheStore.countChannels(params)

    override fun addMessage(message: BaseMessage) = cacheStore.addMessage(message)
}
