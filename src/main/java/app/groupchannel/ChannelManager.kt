/*
 * Routes incoming server commands to chat channels. onEvent resolves the channel named in a
 * channel command through getChannel, which tries the cache first and then makes a blocking API
 * request. It then applies the change to the channel object, persists it through the lazily built
 * CachedChannelManager and queues handler callbacks. Callbacks fan out over six CallbackDispatcher
 * queues: enqueueTask, enqueueUiTask and enqueueCacheTask each pick a different subset, and
 * addChannelHandler and removeChannelHandler place handlers in the public queues by handler type.
 * Channel events such as invite, join, leave, ban and metadata go through handleChannelEvent,
 * which may refetch the channel first. User updates reach memory at once and the database later on
 * one background thread.
 */
package app.groupchannel

import android.support.v4.media.session.a_2
import app.AppContext
import app.cache.OpenChannelCache
import events.ChannelEventListener
import app.channel.event.BaseCollection
import app.channel.event.FeedChannelHandler
import app.channel.event.GroupChannelHandler
import app.channel.handler.BaseChannelHandler
import app.channel.handler.InternalGroupChannelHandler
import app.channel.util.ChannelExtensions
import app.command.ReceiveSBCommand
import app.command.ReceiveUserEventCommand
import app.command.base.ApiRequest
import app.command.base.Command
import app.command.base.ConnectionCommand
import app.command.connection.ConnectedCommand
import app.command.connection.LogoutCommand
import app.concurrent.ExecutorExtensions
import app.core.CompletionHandler
import app.core.RequestProvider
import app.exception.ChatException
import app.exception.InvalidParamException
import app.json.JsonObject
import app.json.util.JsonParsing
import app.message.factory.MessageFactory
import app.message.util.MessageUtils
import app.channel.ChannelSender
import app.poll.PollEvent
import app.request.Failure
import app.request.NamedThreadFactory
import app.request.Success
import app.request.TimestampOrToken
import core.command.UpdateCommand
import app.request.feedchannel.GetFeedChannelRequest
import app.request.groupchannel.GetGroupChannelRequest
import app.request.openchannel.GetOpenChannelRequest
import app.request.settings.GetAppSettingsRequest
import app.settings.AppSettings
import app.stats.store.CacheManager
import app.storage.CachedChannelManager
import app.storage.DatabaseHolder
import app.storage.StorageMode
import app.storage.UserUpdate
import app.user.Member
import app.user.MemberState
import app.user.RestrictedUser
import app.user.RestrictionType
import app.user.User
import app.user.event.UserEventCategory
import app.worker.CallbackDispatcher
import chat.channel.BaseChannel
import chat.channel.ChannelType
import chat.channel.FeedChannel
import chat.channel.GroupChannel
import chat.channel.HiddenState
import chat.channel.MemberRole
import chat.channel.MessageOffset
import chat.channel.OpenChannel
import core.command.ChannelEventCommand
import core.command.DeliveryCommand
import core.command.MemberCountCommand
import core.command.NewMessageCommand
import core.command.PollCommand
import core.command.PollVoteCommand
import core.command.ReactionCommand
import core.command.ReadCommand
import core.command.ReceivedDeleteMessageCommand
import core.command.ReceivedUpdateMessageCommand
import core.command.ThreadInfoCommand
import dns.RequestQueue
import logging.LogLevel
import logging.LogPriority
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

internal class ChannelManager(val context: AppContext,
                              val requestQueue: RequestQueue,
                              db: DatabaseHolder,
                              val statsCollectorManager: CacheManager): ChannelEventListener {

    /**
     * Holds the UpdateCommand started on each ConnectedCommand to run getDb().checkTypingStatus();
     * the old one is stopped before a new one replaces it, and LogoutCommand stops it too.
     */
    var pendingTask: UpdateCommand? = null

    /**
     * Built on the first getDb() call; Kotlin's lazy defaults to synchronized initialisation, so
     * concurrent first calls still share one CachedChannelManager over the given database holder.
     */
    val dbDelegate = lazy {
        CachedChannelManager(context, db)
    }
    /**
     * A single ChannelSender created on first use and handed to every channel built by
     * createChannel, so all channel objects created here share it.
     */
    val messageManagerDelegate = lazy { ChannelSender(this, context) }
    val statsDelegate = lazy { ChannelSender(this, context) }

    private val cachedExecutor = Executors.newCachedThreadPool(NamedThreadFactory("cm-gcw"))
    /**
     * Single worker thread for the database half of upsertUsers: tasks run one at a time in
     * submission order, so a later user update is not written before an earlier one.
     */
    private val singleExecutor = Executors.newSingleThreadExecutor(NamedThreadFactory("cm-uw"))

    // Internal handler dispatchers.
    private val syncQueue = CallbackDispatcher<BaseChannelHandler>(true)
    /**
     * Internal group dispatcher; both enqueueTask and enqueueUiTask reach it, and
     * removeChannelHandler clears it only when isPublic is false.
     */
    private val eventQueue = CallbackDispatcher<InternalGroupChannelHandler>(true)
    /**
     * Internal feed dispatcher, reached only by enqueueTask with sync set to true and by the feed
     * read-receipt branch in onEvent.
     */
    private val deferredQueue = CallbackDispatcher<FeedChannelHandler>(true)

    init {
        LinkedHashMap<String, Any>()
    }

    // Handler dispatchers for handlers added through addChannelHandler.
    private val cacheOnlyQueue = CallbackDispatcher<ChannelHandler>(false)
    /**
     * Public group dispatcher filled by addChannelHandler with GroupChannelHandler instances; all
     * three enqueue helpers reach it, so group handlers see every kind of task.
     */
    private val uiQueue = CallbackDispatcher<GroupChannelHandler>(false)
    /**
     * Public feed dispatcher for FeedChannelHandler instances; enqueueTask and enqueueCacheTask
     * reach it but enqueueUiTask does not, so group-only UI callbacks skip feed handlers.
     */
    private val renderQueue = CallbackDispatcher<FeedChannelHandler>(false)

    private val initialized = AtomicBoolean(false)
    /**
     * Collections tagged with a userId; on ConnectedCommand every entry whose userId differs from
     * the newly connected user is removed and disposed, with the list's monitor held throughout.
     */
    private val pendingChannels = ArrayList<BaseCollection>()

    /**
     * Resolves a channel by URL and blocks the calling thread on the API request when the cache
     * can't serve it. With allowCache, a clean cached copy wins, and a dirty one is returned only
     * if the request fails. Without allowCache the cache is never read and a failure throws.
     * Example: allowCache true, cached copy dirty, request fails → the dirty copy is returned; the
     * same case with nothing cached → response.exception is thrown.
     */
    fun getChannel(
            channelType: ChannelType,
            isInternal: Boolean,
            channelUrl: String,
            allowCache: Boolean,
            includeMembers: Boolean = false,
            useWithoutCache: Boolean = false
    ): BaseChannel {
        LogLevel.debug("getChannel url: $channelUrl internal: $isInternal, allowCache: $allowCache")
        // An empty URL is rejected with error code 5 before any cache or network access.
        if (channelUrl.isEmpty()) {
            val error = InvalidParamException("channelUrl shouldn't be empty.", 5)
            LogLevel.error(error.message)
            throw error
        }
        if (allowCache) {
            val cachedChannel = getDb().getCachedChannel(channelUrl)
            // A dirty cached channel is not returned here; it falls through to the API request and
            // comes back only if that request fails.
            if (cachedChannel != null && !cachedChannel.isDirty) {
                LogLevel.debug("fetching channel from cache: ${cachedChannel.url}")
                return cachedChannel
            }
        }
        val request: ApiRequest = when (channelType) {
            ChannelType.OPEN -> GetOpenChannelRequest(channelUrl, isInternal, useWithoutCache)
            ChannelType.GROUP -> GetGroupChannelRequest(channelUrl, isInternal, includeMembers, useWithoutCache)
            ChannelType.FEED -> GetFeedChannelRequest(channelUrl, isInternal, useWithoutCache)
        }
        LogLevel.debug("fetching channel from api: $channelUrl")
        // get() waits for the response; onEvent calls this synchronously for every channel command
        // whose channel isn't cleanly cached.
        return when (val response = requestQueue.send(request, null).get()) {
            is Success -> {
                LogLevel.debug("return from remote")
                val channelObject = response.value
                // The fresh channel is stored in memory and database, and the instance returned by
                // the storage layer is what the caller receives.
                upsertChannel(getDb().createChannelFromJson(channelType, channelObject, false), StorageMode.MEMORY_AND_DB)
            }
            is Failure -> {
                // A failed request falls back to the cached copy, even if it is dirty.
                if (allowCache) {
                    val cachedChannel = getDb().getCachedChannel(channelUrl)
                    if (cachedChannel != null) {
                        LogLevel.debug("remote failed. return dirty cache ${cachedChannel.url}")
                        return cachedChannel
                    }
                }
                // Reached when allowCache is false or nothing is cached; the request's own
                // exception propagates to the caller.
                throw response.exception
            }
        }
    }

    /**
     * Entry point for every command. It resolves the channel for channel commands, dispatches by
     * command type, updates channel state and storage, queues handler callbacks and finally
     * invokes nextAction. Early returns inside handleChannelEvent leave only that method, so
     * nextAction still runs after them.
     */
    override fun onEvent(command: Command, nextAction: CompletionHandler) {
        // Only a ReceiveSBCommand that reports isChannelCommand gets a channel; every other
        // command sees channel null and cacheExisted false.
        val (channel, cacheExisted) = if (command is ReceiveSBCommand && command.isChannelCommand()) {
            val channelUrl = a_2.O("channel_url", "", command.json)
            // Checked before getChannel, which may fetch and upsert the channel, so the flag tells
            // whether the channel was already in the memory cache when the command arrived.
            // Several branches apply receipts, counters and new messages only when it is true,
            // leaving a newly fetched channel as the server returned it.
            val channelCached = getDb().memoryCache.containsChannel(channelUrl)
            val channelType = ChannelType.from(a_2.O("channel_type", "", command.json))
            try {
                // allowCache is true here, so a clean cached copy avoids the network; a
                // ChatException is logged and the command goes on with no channel.
                Pair(getChannel(channelType, true, channelUrl, true), channelCached)
            } catch (e: ChatException) {
                LogLevel.log(LogLevel.defaultCategory.tag(), LogPriority.DEBUG, LogLevel.stackTraceString(e))
                Pair(null, false)
            }
        } else {
            Pair(null, false)
        }
        LogLevel.debug("onEvent(command: $command, channel: ${channel?.summary()}, cacheExisted: $cacheExisted)")
        when (command) {
            is ConnectionCommand -> {
                if (command is ConnectedCommand) {
                    // The previous typing-status task is stopped before the new one is stored and
                    // started, so repeated connects replace the task instead of adding another.
                    pendingTask?.stop(false)
                    val timer = UpdateCommand("cm-tss", 1000L, 1000L, true, { getDb().checkTypingStatus() }, null)
                    pendingTask = timer
                    timer.start()
                    val currentUser = context.currentUser
                    if (currentUser != null) {
                        synchronized(pendingChannels) {
                            // filter and removeAll use the same predicate under the lock, so
                            // exactly the removed collections are disposed. Example: entries for
                            // users A, B and B with current user B → A's entry is removed and
                            // disposed, and both B entries stay.
                            val otherUserCollections = pendingChannels.filter { it.userId != currentUser.data.userId }
                            pendingChannels.removeAll { it.userId != currentUser.data.userId }
                            for (collection in otherUserCollections) {
                                LogLevel.info("Logged in with different userId. disposing ${collection.id}")
                                collection.dispose(true)
                            }
                        }
                    }
                } else if (command is LogoutCommand) {
                    // Logout only stops the task; pendingTask keeps referencing it until the next
                    // ConnectedCommand replaces it.
                    pendingTask?.stop(false)
                }
            }
            is ReactionCommand -> {
                LogLevel.debug("handleReactionCommand(command: $command, channel: ${channel?.summary()})")
                // Feed channels get no reaction handling; other channels update stored messages
                // only when message caching is supported, but handlers are notified either way.
                if (channel != null && channel !is FeedChannel) {
                    if (channel.isMessageCacheSupported) {
                        getDb().updateReaction(channel.url, command.reactionEvent)
                    }
                    // enqueueTask(false) skips deferredQueue, so the internal feed dispatcher does
                    // not get reaction updates.
                    enqueueTask(false) { it.onReactionUpdated(channel, command.reactionEvent) }
                }
            }
            is ReadCommand -> {
                if (command.isUnread) {
                    LogLevel.debug("handleReceivedUnreadCommand(command: $command, channel: ${channel?.summary()}, cacheExisted: $cacheExisted)")
                    if (channel is GroupChannel) {
                        val readStatus = command.readStatus
                        if (readStatus != null) {
                            val reader = readStatus.reader
                            // For a channel that was not cached, the event counts as an update
                            // only when the reader is the current user; for a cached one, the
                            // result of updateReadReceipt decides. Example: uncached channel,
                            // reader Bob, current user Alice → updated stays false, and nothing is
                            // stored or notified.
                            var updated = reader.data.userId == context.currentUser?.data?.userId
                            if (cacheExisted) {
                                updated = channel.updateReadReceipt(readStatus.timestamp, reader.data.userId, true)
                            }
                            if (updated) {
                                upsertChannel(channel)
                                // The unread callbacks reach only group dispatchers through
                                // enqueueUiTask, while the channel-changed notice uses
                                // enqueueTask(true) to reach every queue except cacheOnlyQueue.
                                enqueueUiTask { it.onUnreadStatusUpdated(channel, readStatus) }
                                enqueueUiTask { it.onUnreadMessageCountChanged(channel) }
                                enqueueTask(true) { it.onChannelChanged(channel) }
                            }
                        }
                    }
                } else {
                    LogLevel.debug("handleReceivedReadCommand(command: $command, channel: ${channel?.summary()}, cacheExisted: $cacheExisted)")
                    // Open channels are excluded from read handling.
                    if (channel != null && channel !is OpenChannel) {
                        val readStatus = command.readStatus
                        if (readStatus != null) {
                            val readerId = readStatus.reader.data.userId
                            val isMine = readerId == context.currentUser?.data?.userId
                            var readReceiptUpdated = false
                            // The block returns whether the reader is the current user, and that
                            // becomes changed; a null result from withChannel counts as no change.
                            // Receipts are applied only when the channel was cached and the target
                            // is a GroupChannel.
                            val changed = ChannelExtensions.withChannel(channel) { target ->
                                if (cacheExisted && target is GroupChannel) {
                                    readReceiptUpdated = target.updateReadReceipt(readStatus.timestamp, readerId, false)
                                }
                                isMine
                            } ?: false
                            // Persisted whenever the current user is the reader, even if no
                            // receipt changed.
                            if (changed) {
                                upsertChannel(channel)
                            }
                            if (readReceiptUpdated) {
                                if (channel is GroupChannel) {
                                    enqueueUiTask { it.onReadStatusUpdated(channel, readStatus) }
                                    enqueueUiTask { it.onReadReceiptUpdated(channel) }
                                } else if (channel is FeedChannel) {
                                    // The same block is queued directly on both feed dispatchers;
                                    // no group dispatcher receives it.
                                    val block: (BaseChannelHandler) -> Unit = { it.onReadReceiptUpdated(channel) }
                                    renderQueue.enqueue(block)
                                    deferredQueue.enqueue(block)
                                }
                            }
                            if (changed) {
                                enqueueTask(true) { it.onChannelChanged(channel) }
                            }
                        }
                    }
                }
            }
            is DeliveryCommand -> {
                LogLevel.debug("handleDeliveryEventCommand(command: $command, channel: ${channel?.summary()}, cacheExisted: $cacheExisted)")
                if (channel is GroupChannel) {
                    // Receipts are applied only to a channel that was already cached.
                    if (cacheExisted) {
                        for ((userId, timestamp) in command.deliveryReceipts) {
                            channel.updateDeliveryReceipt(timestamp, userId)
                        }
                    }
                    // Any non-empty receipt map persists the channel, whether it was cached or
                    // freshly fetched.
                    if (command.deliveryReceipts.isNotEmpty()) {
                        upsertChannel(channel)
                    }
                    val currentUser = context.currentUser
                    // Handlers are skipped when the only receipt is the current user's own.
                    // Example: receipts {me} → no callback; {me, bob} → size 2, callback; {bob} →
                    // callback. Without a current user no callback is sent.
                    if (currentUser != null && (!command.deliveryReceipts.containsKey(currentUser.data.userId) || command.deliveryReceipts.size > 1)) {
                        enqueueUiTask { it.onDeliveryStatusUpdated(channel) }
                    }
                }
            }
            is ThreadInfoCommand -> {
                LogLevel.debug("handleReceivedThreadInfoCommand(command: $command, channel: ${channel?.summary()})")
                // Same pattern as reactions: feed channels are ignored, storage is updated only
                // when message caching is supported, and the notice goes out with
                // enqueueTask(false).
                if (channel != null && channel !is FeedChannel) {
                    if (channel.isMessageCacheSupported) {
                        getDb().updateThreadInfo(channel.url, command.threadInfoEvent)
                    }
                    enqueueTask(false) { it.onThreadInfoUpdated(channel, command.threadInfoEvent) }
                }
            }
            is ChannelEventCommand -> {
                // channel is null when getChannel threw or the command did not resolve as a
                // channel command; only CHANNEL_DELETED is acted on then, because dropping a URL
                // from the caches needs no channel object.
                if (channel == null) {
                    val event = command.event
                    LogLevel.debug("handleChannelEventCommandIfChannelNotExist(event: $event)")
                    if (event.category == ChannelEventCategory.CHANNEL_DELETED) {
                        val channelUrl = event.channelUrl
                        if (event.isOpenChannel) {
                            OpenChannelCache.remove(channelUrl)
                        }
                        getDb().deleteChannel(channelUrl, false)
                        // Sent through enqueueTask(true), so every dispatcher except
                        // cacheOnlyQueue learns of the deletion.
                        enqueueTask(true) { it.onChannelDeleted(event.channelUrl) }
                    }
                } else {
                    handleChannelEvent(command, channel, cacheExisted)
                }
            }
            is NewMessageCommand -> {
                LogLevel.debug("handleNewMessage(command: $command, channel: ${channel?.summary()}, cacheExisted: $cacheExisted)")
                if (channel != null) {
                    // MessageFactory.create may return null, in which case the command is dropped
                    // without callbacks.
                    val message = MessageFactory.create(context, this, command)
                    if (message != null) {
                        val currentUser = context.currentUser
                        // A message sent by the current user refreshes the current user's data
                        // from the sender carried in the message.
                        if (MessageUtils.isMyMessage(message, currentUser)) {
                            val sender = message.sender
                            if (sender != null && currentUser != null) {
                                currentUser.updateWith(sender)
                            }
                        }
                        // A channel that is none of group, feed or open gets no callbacks at all.
                        if (channel !is GroupChannel && channel !is FeedChannel) {
                            if (channel is OpenChannel) {
                                // Open channels get no channel update or storage: the received
                                // notice depends on the URL being in OpenChannel.enteredChannels,
                                // while mentions are reported whether or not the channel was
                                // entered.
                                if (OpenChannel.enteredChannels.containsKey(channel.url)) {
                                    enqueueTask(true) { it.onMessageReceived(channel, message) }
                                }
                                if (message.mentionsMe()) {
                                    enqueueTask(true) { it.onMentionReceived(channel, message) }
                                }
                            }
                        } else {
                            // applyNewMessage runs only on a channel that was cached before the
                            // event; when it reports a change, the channel is stored inside the
                            // block, and the result drives the onChannelChanged notice.
                            val changed = ChannelExtensions.withChannel(channel) { target ->
                                val updated = cacheExisted && target.applyNewMessage(message)
                                if (updated) {
                                    upsertChannel(channel)
                                }
                                updated
                            } ?: false
                            // onMessageReceived fires for group and feed channels even when
                            // nothing in the channel changed.
                            enqueueTask(true) { it.onMessageReceived(channel, message) }
                            if (changed) {
                                enqueueTask(true) { it.onChannelChanged(channel) }
                            }
                            if (message.mentionsMe()) {
                                enqueueTask(true) { it.onMentionReceived(channel, message) }
                            }
                        }
                    }
                }
            }
            is ReceivedUpdateMessageCommand -> {
                LogLevel.debug("handleUpdatedMessage(command: $command, channel: ${channel?.summary()}, cacheExisted: $cacheExisted)")
                if (channel != null) {
                    val message = MessageFactory.create(context, this, command)
                    if (message != null) {
                        val currentUser = context.currentUser
                        val isMine = MessageUtils.isMyMessage(message, currentUser)
                        if (isMine) {
                            val sender = message.sender
                            if (sender != null && currentUser != null) {
                                currentUser.updateWith(sender)
                            }
                        }
                        var lastMessageUpdated = false
                        val isFeed = channel is FeedChannel
                        if (!isFeed) {
                            val lastMessage = channel.lastMessage
                            // The last message is replaced only by an edit of the same message
                            // with a strictly later updatedAt. Example: last message id 5 at
                            // updatedAt 100; incoming id 5 at 120 → replaced; id 5 at 100 → kept;
                            // id 6 → kept.
                            if (lastMessage != null && lastMessage.messageId == message.messageId && message.updatedAt > lastMessage.updatedAt) {
                                channel.lastMessage = message
                                lastMessageUpdated = true
                            }
                        }
                        // Open channels report the edit to all queues except cacheOnlyQueue, but
                        // their last-message and channel-changed notices go only to syncQueue.
                        if (channel !is GroupChannel && !isFeed) {
                            if (channel is OpenChannel) {
                                enqueueTask(true) { it.onMessageUpdated(channel, message) }
                                if (lastMessageUpdated) {
                                    syncQueue.enqueue { it.onLastMessageChanged() }
                                }
                                if (lastMessageUpdated) {
                                    syncQueue.enqueue { it.onOpenChannelChanged() }
                                }
                            }
                        } else {
                            val (unreadChanged, mentioned) = ChannelExtensions.withChannel(channel) { target ->
                                val updated = cacheExisted && !isMine && target.applyUpdatedMessage(message, currentUser)
                                if (updated) {
                                    upsertChannel(channel)
                                }
                                Pair(updated, !isMine && message.mentionsMe())
                            } ?: Pair(false, false)
                            enqueueTask(true) { it.onMessageUpdated(channel, message) }
                            // A channel-changed notice follows either an unread update or a
                            // last-message replacement.
                            if (unreadChanged || lastMessageUpdated) {
                                enqueueTask(true) { it.onChannelChanged(channel) }
                            }
                            if (mentioned) {
                                enqueueTask(true) { it.onMentionReceived(channel, message) }
                            }
                            if (lastMessageUpdated) {
                                // The last-message notice goes through enqueueUiTask, so only
                                // uiQueue and eventQueue receive it, for feed channels as well as
                                // group channels.
                                enqueueUiTask { it.onLastMessageUpdated(channel) }
                            }
                        }
                    }
                }
            }
            is ReceivedDeleteMessageCommand -> {
                LogLevel.debug("handleDeletedMessage(command: $command, channel: ${channel?.summary()})")
                if (channel != null) {
                    val messageId = command.messageId
                    // A command without a message id is ignored.
                    if (messageId != null) {
                        // The message is dropped from the channel's in-memory copy and then from
                        // the database before handlers are told.
                        ChannelExtensions.withChannel(channel) { target -> target.removeCachedMessage(messageId) }
                        getDb().deleteMessagesByIds(channel.url, listOf(messageId))
                        enqueueTask(true) { it.onMessageDeleted(channel, messageId) }
                    }
                }
            }
            is MemberCountCommand -> {
                LogLevel.debug("handleMemberCountUpdated(command: $command)")
                val updatedGroupChannels = ArrayList<GroupChannel>()
                for (memberCount in command.groupChannelMemberCounts) {
                    // Only channels already in the cache are updated; the command does not fetch
                    // unknown channels.
                    val groupChannel = getDb().getCachedChannel(memberCount.channelUrl) as? GroupChannel
                    // updateMemberCounts is applied to every cached group channel, but only a
                    // broadcast channel whose counts changed is reported. Example: a cached
                    // non-broadcast channel stores its new counts on the object yet is skipped for
                    // the callback.
                    if (groupChannel == null || (!groupChannel.updateMemberCounts(memberCount.memberCount, memberCount.joinedMemberCount) || !groupChannel.isBroadcast)) {
                        continue
                    }
                    updatedGroupChannels.add(groupChannel)
                }
                val updatedOpenChannels = ArrayList<OpenChannel>()
                for (participantCount in command.openChannelParticipantCounts) {
                    // Cached open channels take the participant count as sent, with no change
                    // check, and are always counted as updated; the channel is not upserted here.
                    val openChannel = getDb().getCachedChannel(participantCount.channelUrl) as? OpenChannel ?: continue
                    openChannel.participantCount = participantCount.participantCount
                    updatedOpenChannels.add(openChannel)
                }
                if (updatedGroupChannels.isNotEmpty()) {
                    enqueueUiTask { it.onMemberCountChanged(updatedGroupChannels) }
                }
                if (updatedOpenChannels.isNotEmpty()) {
                    // Participant count changes reach only syncQueue, and the callback receives no
                    // channel list.
                    syncQueue.enqueue { it.onParticipantCountUpdated() }
                }
            }
            is PollCommand -> {
                LogLevel.debug("handlePollUpdateEvent(command: $command)")
                if (channel != null && channel !is FeedChannel) {
                    val payload = command.payload
                    // The status is read only when a payload exists; a missing payload or status
                    // leaves the command ignored.
                    val status = if (payload != null) a_2.P("status", payload) else null
                    if (payload != null && status != null) {
                        // A "removed" status needs only the poll id: group channels get
                        // onPollDeleted through enqueueUiTask, open channels get only a syncQueue
                        // notice, and nothing is written to storage.
                        if (status == "removed") {
                            val pollId = a_2.N("id", payload)
                            if (pollId != null) {
                                val id = pollId.toLong()
                                if (channel is GroupChannel) {
                                    enqueueUiTask { it.onPollDeleted(channel, id) }
                                } else if (channel is OpenChannel) {
                                    syncQueue.enqueue { it.onPollRemoved() }
                                }
                            }
                        } else {
                            val pollId = a_2.M(payload, "id", -1L)
                            val messageId = a_2.M(payload, "message_id", 0L)
                            val pollUpdate = PollEvent(pollId, messageId, payload, 0)
                            // Any other status is stored before handlers are notified.
                            getDb().updatePoll(channel.url, pollUpdate)
                            if (channel is GroupChannel) {
                                enqueueUiTask { it.onPollUpdated(channel, pollUpdate) }
                            } else if (channel is OpenChannel) {
                                syncQueue.enqueue { it.onPollChanged() }
                            }
                        }
                    }
                }
            }
            is PollVoteCommand -> {
                LogLevel.debug("handlePollVoteEvent(command: $command)")
                if (channel != null && channel !is FeedChannel) {
                    val json = command.json
                    val pollId = a_2.M(json, "poll_id", -1L)
                    val messageId = a_2.M(json, "message_id", 0L)
                    // Votes carry the command's whole JSON and are stored before group or open
                    // handlers are told; feed channels are ignored.
                    val pollVote = PollEvent(pollId, messageId, json, 1)
                    getDb().updatePollVote(channel.url, pollVote)
                    if (channel is GroupChannel) {
                        enqueueUiTask { it.onPollVoted(channel, pollVote) }
                    } else if (channel is OpenChannel) {
                        syncQueue.enqueue { it.onPollVoteChanged() }
                    }
                }
            }
            is ReceiveUserEventCommand -> {
                LogLevel.debug("handleUserEvent(command: $command)")
                when (command.event.category) {
                    UserEventCategory.USER_BLOCK, UserEventCategory.USER_UNBLOCK -> {
                        val event = command.event
                        val blockerData = event.blocker
                        if (blockerData != null) {
                            val blocker = User(blockerData)
                            val blockeeData = event.blockee
                            if (blockeeData != null) {
                                val blockee = User(blockeeData)
                                val isBlock = event.category == UserEventCategory.USER_BLOCK
                                val channels = getDb().memoryCache.getChannels()
                                val changedChannels = LinkedHashSet<BaseChannel>()
                                // When the current user is the blocker, their user data is
                                // refreshed, and each memory-cached group channel records the
                                // blockee's new state.
                                if (context.currentUser?.data?.userId == blocker.data.userId) {
                                    context.currentUser?.updateWith(blocker)
                                    for (cachedChannel in channels) {
                                        ChannelExtensions.withChannel(cachedChannel) { target ->
                                            if (target is GroupChannel && target.updateBlockedByMe(blockee, isBlock)) {
                                                changedChannels.add(cachedChannel)
                                            }
                                        }
                                    }
                                }
                                // The blockee pass is separate, so if both ids match the current
                                // user both passes run; the LinkedHashSet keeps each changed
                                // channel only once.
                                if (context.currentUser?.data?.userId == blockee.data.userId) {
                                    context.currentUser?.updateWith(blockee)
                                    for (cachedChannel in channels) {
                                        ChannelExtensions.withChannel(cachedChannel) { target ->
                                            if (target is GroupChannel && target.updateBlockingMe(blocker, isBlock)) {
                                                changedChannels.add(cachedChannel)
                                            }
                                        }
                                    }
                                }
                                // Changed channels are stored in memory and database; block events
                                // queue no handler callbacks.
                                if (changedChannels.isNotEmpty()) {
                                    upsertChannels(changedChannels.toList(), StorageMode.MEMORY_AND_DB)
                                }
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
        // Invoked once all callbacks for the command are queued, including after an early return
        // inside handleChannelEvent.
        nextAction.invoke()
    }

    /**
     * Queues a callback on every dispatcher except cacheOnlyQueue, with deferredQueue added only
     * for sync. Example: sync false → uiQueue, renderQueue, eventQueue and syncQueue; sync true →
     * those four plus deferredQueue.
     */
    fun enqueueTask(sync: Boolean, task: (BaseChannelHandler) -> Unit) {
        uiQueue.enqueue(task)
        renderQueue.enqueue(task)
        eventQueue.enqueue(task)
        syncQueue.enqueue(task)
        if (sync) deferredQueue.enqueue(task)
    }
    /**
     * Reaches only the public and internal group dispatchers; syncQueue, the feed queues and
     * cacheOnlyQueue never see these callbacks.
     */
    fun enqueueUiTask(task: (BaseChannelHandler) -> Unit) {
        uiQueue.enqueue(task)
        eventQueue.enqueue(task)
    }
    /**
     * Reaches the two public typed dispatchers plus cacheOnlyQueue, and no internal dispatcher.
     */
    fun enqueueCacheTask(block: (BaseChannelHandler) -> Unit) {
        uiQueue.enqueue(block)
        renderQueue.enqueue(block)
        cacheOnlyQueue.enqueue(block)
    }

    /**
     * Builds a channel object of the given type from JSON, sharing the single ChannelSender. Only
     * open channels get extra setup: the operator list is reset to an empty list, and then
     * updateFrom re-applies the JSON with its flag set to true.
     */
    fun createChannel(type: ChannelType, obj: JsonObject): BaseChannel {
        LogLevel.debug("createChannelInstance(type: $type, obj: $obj)")
        return when (type) {
            ChannelType.OPEN -> {
                val messageManager = getMessageManager()
                val openChannel = OpenChannel(this, context, messageManager, obj)
                openChannel.operatorList = ArrayList()
                openChannel.updateFrom(obj, true)
                openChannel
            }
            ChannelType.GROUP -> GroupChannel(this, context, getMessageManager(), obj)
            ChannelType.FEED -> FeedChannel(this, context, getMessageManager(), obj)
        }
    }

    /**
     * Fetches app settings through the request queue supplied by the context's request provider
     * and blocks on the result. A failure is logged and turns into null, so callers must handle a
     * missing result.
     */
    fun getAppSettings(tsOrToken: TimestampOrToken): AppSettings? {
        LogLevel.debug("getAppSettings() tsOrToken = [$tsOrToken]")
        // The cast throws ClassCastException if the provider isn't a RequestProvider; this request
        // uses that queue, not the one passed to the constructor.
        val queue = (context.requestProvider as RequestProvider).requestQueue()
        return when (val response = queue.send(GetAppSettingsRequest(tsOrToken), null).get()) {
            is Success -> AppSettings(response.value)
            is Failure -> {
                LogLevel.debug("Failed to get app settings")
                null
            }
        }
    }

    /**
     * The first call creates the CachedChannelManager; every cache and storage access in this
     * class goes through here.
     */
    fun getDb() = dbDelegate.value
    fun getMessageManager(): ChannelSender {
        return messageManagerDelegate.value
    }

    /**
     * Applies one channel event to the channel, stores the result and queues callbacks by
     * category. Each branch filters channel types and returns early when required event data is
     * missing; those returns leave the channel and storage untouched and queue nothing.
     */
    fun handleChannelEvent(command: ChannelEventCommand, channel: BaseChannel, cacheExisted: Boolean) {
        val event = command.event
        LogLevel.debug("handleChannelEvent(command: $command, category: ${event.category}, channel: ${channel.summary()})")
        // Events that cannot rely on the cached copy refetch the channel first.
        val target: BaseChannel = if (cacheExisted && event.category.useWithoutCache()) {
            try {
                getChannel(channel.channelType, true, channel.url, false, useWithoutCache = event.category.useWithoutCache())
            } catch (e: ChatException) {
                return
            }
        } else {
            channel
        }
        when (event.category) {
            ChannelEventCategory.CHANNEL_INVITE -> {
                LogLevel.debug("handleInviteEvent(event: $event, channel: ${target.summary()})")
                // Open channels ignore invitations.
                if (target is OpenChannel) return
                // Super channels take member counts from the event data instead of recounting
                // members.
                if (target is GroupChannel && target.isSuper) {
                    val data = event.data
                    if (data != null) {
                        target.updateMemberCountFromJson(data, event.ts)
                    }
                }
                val inviter = event.inviter
                val invitees = event.invitees
                val addedInvitees = ArrayList<Member>()
                for (invitee in invitees) {
                    // Invitees that addMember does not return, and every invitee of a non-group
                    // channel, are left out of the list given to handlers.
                    val member = ChannelExtensions.withChannel(target) { ch -> (ch as? GroupChannel)?.addMember(invitee, event.ts) }
                    if (member != null) {
                        addedInvitees.add(member)
                    }
                }
                // The inviter, when present, is stored along with the invitees.
                upsertUsers(addedInvitees + listOfNotNull(inviter), event.ts)
                if (target is GroupChannel) {
                    val isPublic = event.isPublic
                    if (isPublic != null) {
                        target.isPublic = isPublic
                    }
                    val isDiscoverable = event.isDiscoverable
                    if (isDiscoverable != null) {
                        target.isDiscoverable = isDiscoverable
                    }
                }
                upsertChannel(target)
                if (target is GroupChannel) {
                    enqueueUiTask { it.onUserReceivedInvitation(target, inviter, addedInvitees) }
                }
            }
            ChannelEventCategory.CHANNEL_DECLINE_INVITE -> {
                LogLevel.debug("handleDeclineInviteEvent(event: $event, channel: ${target.summary()})")
                if (target is OpenChannel) return
                val inviter = event.inviter
                // Without an invitee the event is dropped.
                val invitee = event.invitee ?: return
                upsertUsers(listOfNotNull(invitee, inviter), event.ts)
                ChannelExtensions.withChannel(target) { ch ->
                    if (ch is GroupChannel) {
                        ch.removeMember(invitee)
                        ch.refreshMemberCount()
                    }
                }
                upsertChannel(target)
                if (target is GroupChannel) {
                    enqueueUiTask { it.onUserDeclinedInvitation(target, inviter, invitee) }
                }
            }
            ChannelEventCategory.CHANNEL_JOIN -> {
                LogLevel.debug("handleJoinEvent(event: $event, channel: ${target.summary()})")
                if (target !is GroupChannel) return
                val joinedMembers = event.joinedMembers
                // An event with no joined members is dropped before anything changes.
                if (joinedMembers.isEmpty()) return
                val ts = event.ts
                if (target.isSuper) {
                    val data = event.data
                    if (data != null) {
                        target.updateMemberCountFromJson(data, ts)
                    }
                }
                val isPublic = event.isPublic
                if (isPublic != null) {
                    target.isPublic = isPublic
                }
                val isDiscoverable = event.isDiscoverable
                if (isDiscoverable != null) {
                    target.isDiscoverable = isDiscoverable
                }
                for (member in joinedMembers) {
                    // Super channels skip per-member bookkeeping and rely on the counts read
                    // above; other channels add each member and recount.
                    if (!target.isSuper) {
                        target.addMember(member, ts)
                        target.refreshMemberCount()
                    }
                    // The current user joining sets their member state to JOINED.
                    if (context.currentUser?.data?.userId == member.data.userId) {
                        target.setMyMemberState(MemberState.JOINED)
                    }
                }
                upsertUsers(joinedMembers, ts)
                upsertChannel(target)
                enqueueUiTask { it.onUserJoined(target, joinedMembers) }
                // Broadcast channels also get a member-count notice for this single channel.
                if (target.isBroadcast) {
                    enqueueUiTask { it.onMemberCountChanged(listOf(target)) }
                }
            }
            ChannelEventCategory.CHANNEL_LEAVE -> {
                LogLevel.debug("handleLeaveEvent(event: $event, channel: ${target.summary()})")
                if (target !is GroupChannel) return
                val data = event.data ?: return
                val leftMember = Member(context, data)
                val ts = event.ts
                upsertUsers(listOf(leftMember), ts)
                val channelData = event.channelData
                // A channel snapshot in the event replaces the member list; otherwise super
                // channels take counts from the member data, and other channels remove the member
                // and recount.
                if (channelData != null) {
                    target.updateMemberList(channelData)
                } else if (target.isSuper) {
                    target.updateMemberCountFromJson(data, ts)
                } else {
                    target.removeMember(leftMember)
                    target.refreshMemberCount()
                }
                val isPublic = event.isPublic
                if (isPublic != null) {
                    target.isPublic = isPublic
                }
                val isDiscoverable = event.isDiscoverable
                if (isDiscoverable != null) {
                    target.isDiscoverable = isDiscoverable
                }
                // When the current user left, unread counts, last-read time and invitation time
                // are reset to zero, and the local cache settings decide the channel's fate.
                // keepLeftChannels and persistLeftChannels both true → state LEFT and stored;
                // keepLeftChannels alone → state LEFT but deleted from storage; otherwise, or once
                // the context is terminated → state NONE and deleted.
                if (context.currentUser?.data?.userId == leftMember.data.userId) {
                    target.setUnreadMessageCount(0)
                    target.setUnreadMentionCount(0)
                    target.myLastRead = 0L
                    target.invitedAt = 0L
                    if (!context.isTerminated.get() && context.localCacheConfig?.keepLeftChannels == true) {
                        target.setMyMemberState(MemberState.LEFT)
                        if (!context.isTerminated.get() && context.localCacheConfig?.persistLeftChannels == true) {
                            upsertChannel(target)
                        } else {
                            getDb().deleteChannel(target.url, target.isEphemeral)
                        }
                    } else {
                        target.setMyMemberState(MemberState.NONE)
                        getDb().deleteChannel(target.url, target.isEphemeral)
                    }
                } else {
                    upsertChannel(target)
                }
                // The departed member is cleared from typing, and a typing notice follows only if
                // that changed anything. Callbacks are queued even when the channel was just
                // deleted from storage.
                val typingChanged = target.updateTypingStatus(leftMember, false)
                enqueueUiTask { it.onUserLeft(target, leftMember) }
                if (target.isBroadcast) {
                    enqueueUiTask { it.onMemberCountChanged(listOf(target)) }
                }
                if (typingChanged) {
                    enqueueUiTask { it.onTypingStatusUpdated(target) }
                }
            }
            ChannelEventCategory.TYPING_START, ChannelEventCategory.TYPING_END -> {
                LogLevel.debug("handleTypingEvent(event: $event, channel: ${target.summary()})")
                // Typing applies only to group channels and needs user data; TYPING_START marks
                // the user as typing, TYPING_END clears it, and a notice is always sent.
                if (target !is GroupChannel) return
                val data = event.data ?: return
                val user = User(context, data)
                upsertUsers(listOf(user), event.ts)
                target.updateTypingStatus(user, event.category == ChannelEventCategory.TYPING_START)
                enqueueUiTask { it.onTypingStatusUpdated(target) }
            }
            ChannelEventCategory.CHANNEL_ENTER, ChannelEventCategory.CHANNEL_EXIT -> {
                LogLevel.debug("handleEnterExitEvent(event: $event, channel: ${target.summary()}) participantCount: ${event.participantCount}")
                // Enter and exit concern only open channels, and nothing happens without user
                // data. The count is replaced only when the event carries one, yet the
                // count-changed notice fires every time.
                if (target !is OpenChannel) return
                val data = event.data
                if (data != null) {
                    upsertUsers(listOf(User(context, data)), event.ts)
                    val participantCount = event.participantCount
                    if (participantCount != null) {
                        target.participantCount = participantCount
                    }
                    if (event.category == ChannelEventCategory.CHANNEL_ENTER) {
                        syncQueue.enqueue { it.onParticipantEntered() }
                    } else {
                        syncQueue.enqueue { it.onParticipantExited() }
                    }
                    syncQueue.enqueue { it.onParticipantCountChanged() }
                }
            }
            ChannelEventCategory.USER_CHANNEL_MUTE, ChannelEventCategory.USER_CHANNEL_UNMUTE -> {
                LogLevel.debug("handleMuteEvent(event: $event, channel: ${target.summary()})")
                if (target is FeedChannel) return
                val isMute = event.category == ChannelEventCategory.USER_CHANNEL_MUTE
                val data = event.data
                if (data != null) {
                    // Muting stores the user as a RestrictedUser with MUTED and unmuting as a
                    // plain User, so the stored user follows the latest event.
                    val user: User = if (isMute) {
                        RestrictedUser(context, data, RestrictionType.MUTED)
                    } else {
                        User(context, data)
                    }
                    upsertUsers(listOf(user), event.ts)
                    // Only group channels keep muted state and are persisted; open channels are
                    // just notified.
                    if (target is GroupChannel) {
                        target.updateMutedState(user, isMute)
                        upsertChannel(target)
                    }
                    if (isMute) {
                        enqueueTask(false) { it.onUserMuted(target, user) }
                        return
                    }
                    enqueueTask(false) { it.onUserUnmuted(target, user) }
                }
            }
            ChannelEventCategory.USER_CHANNEL_BAN, ChannelEventCategory.USER_CHANNEL_UNBAN -> {
                LogLevel.debug("handleBanEvent(event: $event, channel: ${target.summary()})")
                if (target is FeedChannel) return
                val isBan = event.category == ChannelEventCategory.USER_CHANNEL_BAN
                val data = event.data ?: return
                val user: User = if (isBan) {
                    RestrictedUser(context, data, RestrictionType.BANNED)
                } else {
                    User(context, data)
                }
                val ts = event.ts
                upsertUsers(listOf(user), ts)
                // For group channels a ban mirrors the leave flow, including the current user's
                // reset and the keep-or-persist choice; an unban changes no channel state, and
                // only stores the user and notifies.
                if (isBan) {
                    if (target is GroupChannel) {
                        if (target.isSuper) {
                            target.updateMemberCountFromJson(data, ts)
                        } else {
                            target.removeMember(user)
                            target.refreshMemberCount()
                        }
                        val isPublic = event.isPublic
                        if (isPublic != null) {
                            target.isPublic = isPublic
                        }
                        val isDiscoverable = event.isDiscoverable
                        if (isDiscoverable != null) {
                            target.isDiscoverable = isDiscoverable
                        }
                        if (context.currentUser?.data?.userId == user.data.userId) {
                            target.setUnreadMessageCount(0)
                            target.setUnreadMentionCount(0)
                            target.myLastRead = 0L
                            target.invitedAt = 0L
                            if (!context.isTerminated.get() && context.localCacheConfig?.keepLeftChannels == true) {
                                target.setMyMemberState(MemberState.LEFT)
                                if (!context.isTerminated.get() && context.localCacheConfig?.persistLeftChannels == true) {
                                    upsertChannel(target)
                                } else {
                                    getDb().deleteChannel(target.url, target.isEphemeral)
                                }
                            } else {
                                target.setMyMemberState(MemberState.NONE)
                                getDb().deleteChannel(target.url, target.isEphemeral)
                            }
                        } else {
                            upsertChannel(target)
                        }
                    } else {
                        if (context.currentUser?.data?.userId == user.data.userId) {
                            // A ban of the current user from an open channel drops it from
                            // OpenChannelCache; bans of other users change nothing for open
                            // channels.
                            OpenChannelCache.remove(target.url)
                        }
                    }
                }
                if (isBan) {
                    enqueueTask(false) { it.onUserBanned(target, user) }
                    return
                }
                enqueueTask(false) { it.onUserUnbanned(target, user) }
            }
            ChannelEventCategory.CHANNEL_FREEZE, ChannelEventCategory.CHANNEL_UNFREEZE -> {
                LogLevel.debug("handleFreezeEvent(event: $event, channel: ${target.summary()})")
                if (target is FeedChannel) return
                val isFrozen = event.isFrozen
                // The frozen flag is applied and stored only when the event carries it, but the
                // frozen or unfrozen notice follows the category either way.
                if (isFrozen != null) {
                    target.isFrozen = isFrozen
                    upsertChannel(target)
                }
                if (event.category == ChannelEventCategory.CHANNEL_FREEZE) {
                    enqueueTask(false) { it.onChannelFrozen(target) }
                    return
                }
                enqueueTask(false) { it.onChannelUnfrozen(target) }
            }
            ChannelEventCategory.CHANNEL_PROP_CHANGED -> {
                LogLevel.debug("handleChannelPropChanged(event: $event, channel: ${target.summary()})")
                // Nothing from the event is applied here; the channel, possibly refetched above,
                // is stored as it is, and then every queue except cacheOnlyQueue is notified with
                // sync.
                ChannelExtensions.withChannel(target) { upsertChannel(target) }
                enqueueTask(true) { it.onChannelChanged(target) }
            }
            ChannelEventCategory.CHANNEL_META_DATA_CHANGED -> {
                LogLevel.debug("handleMetaDataEvent(event: $event, channel: ${target.summary()})")
                if (target is FeedChannel) return
                val createdMetaData = event.createdMetaData
                val updatedMetaData = event.updatedMetaData
                val deletedKeys = event.deletedMetaDataKeys
                // Created and updated entries both go through upsertMetaData with the event
                // timestamp.
                target.upsertMetaData(createdMetaData, event.ts)
                target.upsertMetaData(updatedMetaData, event.ts)
                val ts = event.ts
                if (deletedKeys.isNotEmpty()) {
                    val store = target.metaDataStore
                    val keys = deletedKeys.toList()
                    val removed = LinkedHashMap<String, String>()
                    // Deletions run under the store's lock, and removeIfNewer decides each key
                    // against the event timestamp; the deleted-keys notice below still lists every
                    // key in the event, removed or not.
                    synchronized(store.lock) {
                        for (key in keys) {
                            val value = store.removeIfNewer(ts, key)
                            if (value != null) {
                                removed[key] = value
                            }
                        }
                    }
                }
                // Stored when any of the three sets is non-empty, and each non-empty set gets its
                // own notice.
                if (createdMetaData.isNotEmpty() || updatedMetaData.isNotEmpty() || deletedKeys.isNotEmpty()) {
                    upsertChannel(target)
                }
                if (createdMetaData.isNotEmpty()) {
                    enqueueTask(false) { it.onMetaDataCreated(target, createdMetaData) }
                }
                if (updatedMetaData.isNotEmpty()) {
                    enqueueTask(false) { it.onMetaDataUpdated(target, updatedMetaData) }
                }
                if (deletedKeys.isNotEmpty()) {
                    enqueueTask(false) { it.onMetaDataDeleted(target, deletedKeys) }
                }
            }
            ChannelEventCategory.CHANNEL_META_COUNTERS_CHANGED -> {
                LogLevel.debug("handleMetaCountersEvent(event: $event, channel: ${target.summary()})")
                if (target is FeedChannel) return
                val createdCounters = event.createdMetaCounters
                val updatedCounters = event.updatedMetaCounters
                val deletedKeys = event.deletedMetaCounterKeys
                // Counters are only reported to handlers; nothing is applied to the channel or
                // storage.
                if (createdCounters.isNotEmpty()) {
                    enqueueTask(false) { it.onMetaCountersCreated(target, createdCounters) }
                }
                if (updatedCounters.isNotEmpty()) {
                    enqueueTask(false) { it.onMetaCountersUpdated(target, updatedCounters) }
                }
                if (deletedKeys.isNotEmpty()) {
                    enqueueTask(false) { it.onMetaCountersDeleted(target, deletedKeys) }
                }
            }
            ChannelEventCategory.CHANNEL_PINNED_MESSAGE_UPDATED -> {
                LogLevel.debug("handlePinMessageUpdatedEvent(event: $event, channel: ${target.summary()})")
                if (target is FeedChannel) return
                val data = event.data
                // Missing pinned data, or data that updatePinnedMessages reports as no change,
                // ends the event without storage or callbacks.
                if (data == null || !target.updatePinnedMessages(data, event.ts)) return
                upsertChannel(target)
                // Group channels send both pinned and channel-changed notices through
                // enqueueUiTask; open channels reach only syncQueue.
                if (target is GroupChannel) {
                    enqueueUiTask { it.onPinnedMessageUpdated(target) }
                    enqueueUiTask { it.onChannelChanged(target) }
                    return
                }
                if (target is OpenChannel) {
                    syncQueue.enqueue { it.onPinnedMessageChanged() }
                    syncQueue.enqueue { it.onOpenChannelChanged() }
                }
            }
            ChannelEventCategory.CHANNEL_HIDDEN -> {
                LogLevel.debug("handleHiddenEvent(event: $event, channel: ${target.summary()})")
                if (target !is GroupChannel) return
                // With hidePreviousMessages, unread counts are zeroed and a message offset is
                // applied, built from the event JSON or a fixed one when the JSON is not an
                // object.
                if (event.hidePreviousMessages) {
                    target.setUnreadMessageCount(0)
                    target.setUnreadMentionCount(0)
                    try {
                        val offsetJson = JsonParsing.asJsonObject(event.json)
                        // get() waits for the offset to be applied before the hidden state is set.
                        target.applyMessageOffset(
                                if (offsetJson == null) MessageOffset(7, 0L, 0L)
                                else MessageOffset(4,
                                        a_2.M(offsetJson, "ts_message_offset", -1L),
                                        a_2.M(offsetJson, "message_purge_offset", -1L)),
                                false
                        ).get()
                    } catch (e: Exception) {
                        // Ignored; the hidden state below is applied either way.
                    }
                }
                val allowAutoUnhide = event.allowAutoUnhide
                // A missing allowAutoUnhide is treated the same as true.
                val hiddenState = when (allowAutoUnhide) {
                    true -> HiddenState.HIDDEN_ALLOW_AUTO_UNHIDE
                    false -> HiddenState.HIDDEN_PREVENT_AUTO_UNHIDE
                    null -> HiddenState.HIDDEN_ALLOW_AUTO_UNHIDE
                }
                target.setHiddenState(hiddenState)
                upsertChannel(target)
                enqueueUiTask { it.onChannelHidden(target) }
            }
            ChannelEventCategory.CHANNEL_UNHIDDEN -> {
                LogLevel.debug("handleUnhiddenEvent(event: $event, channel: ${target.summary()})")
                if (target !is GroupChannel) return
                target.setHiddenState(HiddenState.UNHIDDEN)
                upsertChannel(target)
                // Unhiding stores the UNHIDDEN state and sends a channel-changed notice to every
                // queue except cacheOnlyQueue.
                enqueueTask(true) { it.onChannelChanged(target) }
            }
            ChannelEventCategory.CHANNEL_OPERATOR_CHANGED -> {
                LogLevel.debug("handleOperatorChanged(event: $event, channel: ${target.summary()})")
                if (target is FeedChannel) return
                val operators = event.operators
                val ts = event.ts
                if (target is GroupChannel) {
                    val currentUser = context.currentUser
                    if (currentUser != null) {
                        // The current user's role becomes OPERATOR when they are listed among the
                        // operators and NONE otherwise, so being dropped from the list demotes
                        // them; without a current user the role is left as it is.
                        target.myRole = if (operators.any { it.data.userId == currentUser.data.userId }) {
                            MemberRole.OPERATOR
                        } else {
                            MemberRole.NONE
                        }
                    }
                    // Both group and open channels record the operator list with the event
                    // timestamp before the channel is stored.
                    target.updateOperators(operators, ts)
                } else if (target is OpenChannel) {
                    target.updateOperators(operators, ts)
                }
                upsertChannel(target)
                enqueueTask(false) { it.onOperatorUpdated(target) }
            }
            else -> {}
        }
    }

    /**
     * Registers a public handler under key by its runtime type: group handlers go to uiQueue, feed
     * handlers to renderQueue and all others to cacheOnlyQueue. A handler of both group and feed
     * type goes only to uiQueue, because the group check comes first.
     */
    fun addChannelHandler(key: String, handler: ChannelHandler) {
        if (handler is GroupChannelHandler) {
            uiQueue.add(key, handler, false)
        } else if (handler is FeedChannelHandler) {
            renderQueue.add(key, handler, false)
        } else {
            cacheOnlyQueue.add(key, handler, false)
        }
    }

    /**
     * Removes key from either the public or the internal set of dispatchers. Public removal clears
     * all three public queues and returns the group handler if there was one, else the feed
     * handler; a handler held only in cacheOnlyQueue is removed but null is returned. Internal
     * removal works the same way over eventQueue, syncQueue and deferredQueue.
     */
    fun removeChannelHandler(key: String, isPublic: Boolean): BaseChannelHandler? {
        return if (isPublic) {
            val groupHandler = uiQueue.remove(key)
            val feedHandler = renderQueue.remove(key)
            cacheOnlyQueue.remove(key)
            groupHandler ?: feedHandler
        } else {
            val internalHandler = eventQueue.remove(key)
            syncQueue.remove(key)
            val feedHandler = deferredQueue.remove(key)
            internalHandler ?: feedHandler
        }
    }

    /**
     * Writes through the storage layer, to memory and database by default, and returns the channel
     * the storage layer yields.
     */
    fun upsertChannel(channel: BaseChannel, channelUpsertType: StorageMode = StorageMode.MEMORY_AND_DB): BaseChannel {
        LogLevel.debug("upsertChannel: ${channel.url}, ${channel.name}, mode: $channelUpsertType")
        return getDb().upsertChannel(channel, channelUpsertType)
    }

    fun upsertChannels(channels: List<BaseChannel>, channelUpsertType: StorageMode): List<BaseChannel> {
        LogLevel.debug("upsertChannels: ${channels.size}, mode: $channelUpsertType")
        return getDb().upsertChannelsByType(channels, channelUpsertType)
    }

    /**
     * Stores group channels given as JSON and returns their URLs. DB mode builds new channel
     * objects with createChannel, while the memory modes let getDb().getChannelsByType produce the
     * instances.
     */
    fun upsertGroupChannels(
            list: List<JsonObject>,
            channelUpsertType: StorageMode
    ): List<String> {
        val groupChannelHandler = when (channelUpsertType) {
            StorageMode.DB -> {
                list.map { createChannel(ChannelType.GROUP, it) }
            }
            StorageMode.MEMORY, StorageMode.MEMORY_AND_DB -> {
                getDb().getChannelsByType(ChannelType.GROUP, list)
            }
        }

        return upsertChannels(groupChannelHandler, channelUpsertType).map {
            it.url
        }
    }

    /**
     * Stores each user paired with ts in memory right away and queues the same updates for the
     * database on singleExecutor, so the caller does not wait for the database write.
     */
    fun upsertUsers(users: List<User>, ts: Long) {
        val userUpdates = users.map { UserUpdate(it, ts) }
        getDb().upsertUsers(userUpdates, StorageMode.MEMORY)
        ExecutorExtensions.submitSafely(singleExecutor) { getDb().upsertUsers(userUpdates, StorageMode.DB) }
    }
}
