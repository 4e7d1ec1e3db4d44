/*
 * Routes callbacks from many listener, task, observer and API interfaces through one class whose
 * constructor fixes an integer kind plus two captured values, primary and secondary. Each
 * overridden method casts those two values to the types its branch expects. It then either
 * forwards them, with the callback's own argument, to another method or does the work inline.
 * Several methods choose their branch by kind while the rest ignore it, so nothing ties a kind to
 * the interface that fires, and a mismatch surfaces as a ClassCastException. The inline branches
 * do DAO read-modify-write steps inside a transaction, persist channel and message change-log
 * results, record local cache statistics, release a timeout lock, and refresh an open channel
 * after an API reply.
 */
package app.session2

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import kotlinx.coroutines.CoroutineScope
import android.content.Context
import android.content.Intent
import app.analytics.AnalyticsLogger
import app.auth.GsonHolder
import app.callback.ChannelEventHandler
import app.channel.MessageDaoImpl
import app.channel.MessageRepository
import app.channel.event.ChangeLogAction
import app.channel.event.ChangeLogCallback
import app.channel.event.InitPolicy
import app.channel.event.MessageCollection
import app.concurrent.ExecutorUtils
import app.context.AppContext
import app.debug.DebugLog
import app.detail.ServiceAdapter
import app.estimate.util.EstimateContext
import app.exception.InvalidParamException
import app.exception.SendbirdException
import app.groupchannel.GroupChannelSortEntry
import app.handler.TransactionTask
import app.listener.FileActionListener
import app.listener.TranslationListener
import logging.ChatLogger
import logging.LogCategory
import app.message.BaseMessage2
import app.message.FailureStatus
import app.message.MessageEvent
import app.message.ThreadInfoEvent
import app.params.AppConfig
import app.prefs.PrefStore
import app.push2.PushDeviceInfo
import app.push2.PushManager
import app.reactive.ChannelChangeLogsResult
import app.reactive.MessageChangeLogsResult
import app.reactive.Observer
import app.reactive.Task
import app.settings.getString
import app.settings.putString
import app.stats.store.CacheManager
import app.stats.store.CacheResultType
import app.stats.store.LoadType
import app.stats.store.LocalCacheEventStat
import app.storage.MessageDao
import app.storage.StorageTask
import app.store.PreferenceStore
import app.sync.ChannelSyncManager
import app.text.format.DbTransaction
import app.rendania.util.UiHelpers
import app.units.ApiFailure
import app.units.ApiResponse
import app.units.ApiSuccess
import app.units.Callback
import app.units.TimeoutLock
import app.units.TokenChangeToken
import chat.channel.BaseChannel
import chat.channel.ChannelErrorResult
import chat.channel.ChannelType
import chat.channel.ChatState
import chat.channel.GetChannelTask
import chat.channel.GroupChannel
import chat.channel.OpenChannel
import chat.channel.ResultErrorAction
import chat.channel.filter.ChannelListOrder
import com.dordavel.channel.plugin.android.action.ChatAction
import com.dordavel.channel.plugin.android.activity.chat.ChatActivity
import com.dordavel.channel.plugin.android.activity.chat.model.ChatLanguageChangeLogItem
import com.dordavel.channel.plugin.android.activity.chat.model.ChatMessageItem
import com.dordavel.channel.plugin.android.activity.chat.model.SendFilesItem
import com.dordavel.channel.plugin.android.activity.chat.model.SendTextItem
import com.dordavel.channel.plugin.android.activity.chat.viewholder.HostMessageHolder
import com.dordavel.channel.plugin.android.manager.VideoSignal
import com.dordavel.channel.plugin.android.model.etc.TranslationInfo
import com.dordavel.channel.plugin.android.model.repo.UserRepo
import com.dordavel.channel.plugin.android.model.rest.File
import com.dordavel.channel.plugin.android.model.rest.User
import com.dordavel.channel.plugin.android.model.rest.UserChat
import com.dordavel.channel.plugin.android.network.ApiCaller
import com.dordavel.channel.plugin.android.network.RetrofitException
import com.dordavel.channel.plugin.android.selector.TranslationSelector
import com.dordavel.channel.plugin.android.view.dialog.bottom_sheet.listener.OnIconButtonClickListener
import com.dordavel.channel.plugin.android.view.video_player.AbsVideoPlayerView
import io.channel.plugin.android.feature.chat.ChatPresenter
import io.channel.plugin.android.feature.lounge.screens.chats.ChatsScreenPresenter
import io.channel.plugin.android.model.api.Channel
import io.channel.plugin.android.open.model.Appearance
import io.channel.plugin.android.selector.ColorSelector
import io.channel.plugin.android.selector.SettingsScreenSelector
import kotlin.jvm.internal.Ref
import poll.PollEvent

/**
 * The properties are read-only, so an instance always serves the same pair of captured values;
 * kind is read only by the two call overloads, applyOperation, execute(transaction), onNext and
 * handleResponse.
 */
class ChannelCallbackDispatcher(
    val kind: Int,
    val primary: Any?,
    val secondary: Any?,
) : TransactionTask, TranslationListener, Callback, StorageTask, Observer, OnCompleteListener<Any?>, Continuation<Any?, Any?>,
    OnIconButtonClickListener, ApiCaller.SuccessFunction, ApiCaller.CompleteFunction,
    ApiCaller.ErrorFunction, FileActionListener {

    /**
     * kind 21 pairs a ChatPresenter with a SendTextItem; every other kind is taken as a
     * ChatsScreenPresenter with a String.
     */
    override fun call() = when (kind) {
        21 -> ChatPresenter.o(primary as ChatPresenter, secondary as SendTextItem)
        else -> ChatsScreenPresenter.g(primary as ChatsScreenPresenter, secondary as String)
    }

    /**
     * Ignores kind: primary must be a ChatActivity and secondary a File.
     */
    override fun onButtonClick() = ChatActivity.T(primary as ChatActivity, secondary as File)

    /**
     * Ignores kind and returns the incoming task unchanged, so the only effect of this
     * continuation is the removal keyed by secondary.
     */
    override fun then(task: com.google.android.gms.tasks.Task<Any?>): Any? {
        val deduplicator = primary as com.google.firebase.messaging.h_2
        val key = secondary as String
        // The removal runs while holding primary's monitor, so it cannot overlap with other code
        // that synchronizes on the same object.
        synchronized(deduplicator) {
            (deduplicator.b as t.e_2<String, Any?>).remove(key)
            return task
        }
    }

    /**
     * Ignores kind: the RetrofitException from the failed request is passed on together with the
     * ChatPresenter and ChatMessageItem captured at construction.
     */
    override fun call(exception: RetrofitException) = ChatPresenter.k(primary as ChatPresenter, secondary as ChatMessageItem, exception)

    /**
     * kind 24 expects a UserChat and two maps as the operation's arguments; any other kind expects
     * a Context, a Channel and an Appearance. In both branches secondary is a function value that
     * is forwarded unchanged.
     */
    override fun applyOperation(first: Any?, second: Any?) {
        if (kind == 24) {
            io.channel.plugin.android.selector.d(primary as UserChat, secondary as Function1<*, *>, first as Map<*, *>, second as Map<*, *>)
        } else {
            ColorSelector.b(primary as Context, secondary as Function1<*, *>, first as Channel, second as Appearance)
        }
    }

    override fun execute() {
        val _this = primary as MessageCollection
        val finishedCb = secondary as Callback
        ChatLogger.info("timeout handler timed out")
        // Cleared before the stored callback runs, so code inside finishedCb already sees no
        // pending timeout handler on the collection.
        _this.timeoutHandler = null
        finishedCb.execute()
    }

    /**
     * Every branch casts the transaction to MessageDaoImpl and returns whatever the DAO call
     * returns; for kind 8 and the fallback that is the updated message, or null when nothing was
     * written.
     */
    override fun execute(transaction: DbTransaction): Any? = when (kind) {
        5 -> (transaction as MessageDaoImpl).upsertMetadata(primary as String, secondary as PollEvent)
        // The whole list is upserted under the url of the BaseChannel in primary, not under a
        // string key as in the other branches.
        6 -> (transaction as MessageDaoImpl).upsertAllMessages((primary as BaseChannel).url, secondary as List<BaseMessage2>)
        // A null FailureStatus is passed straight through to the DAO.
        7 -> (transaction as MessageDaoImpl).countMessages(primary as String, secondary as FailureStatus?)
        8 -> {
            val dao = transaction as MessageDaoImpl
            val channelUrl = primary as String
            val event = secondary as MessageEvent
            // Read-modify-write: the stored message is loaded by the event's id, the reaction
            // event is applied, and the message is written back only when applyReactionEvent
            // returns true. A missing message or a false return yields null and no write.
            dao.getMessage2(event.messageId, channelUrl, false)
                ?.takeIf { it.applyReactionEvent(event) }
                ?.also { dao.upsertMessage(channelUrl, it) }
        }
        // primary is a list of channel URLs, so one transaction covers several channels.
        9 -> (transaction as MessageDaoImpl).deleteAllByChannels(primary as List<String>, secondary as FailureStatus?)
        10 -> (transaction as MessageDaoImpl).removeMetadata(primary as String, secondary as PollEvent)
        else -> {
            val dao = transaction as MessageDaoImpl
            val channelUrl = primary as String
            val event = secondary as ThreadInfoEvent
            // Same read-modify-write as kind 8 but for thread info. Any kind outside 5 to 10 lands
            // here, so secondary must then be a ThreadInfoEvent.
            dao.getMessage2(event.messageId, channelUrl, false)
                ?.takeIf { it.applyThreadInfoUpdate(event) }
                ?.also { dao.upsertMessage(channelUrl, it) }
        }
    }

    /**
     * Ignores kind and the task's outcome: the Intent in secondary is handed on whether the task
     * succeeded or failed.
     */
    override fun onComplete(task: com.google.android.gms.tasks.Task<Any?>) = (primary as com.google.firebase.messaging.g_2).b(secondary as Intent)

    /**
     * value is the result delivered to the callback and is cast per kind: a Map for 2, a nullable
     * Int for 15, TranslationInfo for 17, VideoSignal for 18, UserRepo for 20 and a User for the
     * fallback.
     */
    override fun call(value: Any?) = when (kind) {
        2 -> TranslationSelector.b(primary as TranslationListener, secondary as String, value as Map<*, *>)

        15 -> ChatAction.b(primary as SendFilesItem, secondary as FileActionListener, value as Int?)

        17 -> HostMessageHolder.g(primary as HostMessageHolder, secondary as List<*>, value as TranslationInfo)

        18 -> AbsVideoPlayerView.a(primary as AbsVideoPlayerView, secondary as String, value as VideoSignal)

        19 -> io.channel.plugin.android.extension.a(primary as CoroutineScope, secondary as Function1<*, *>, value as ja.h_2)

        // Unlike the other ChatPresenter branches, the change-log item is primary and the
        // presenter is secondary.
        20 -> ChatPresenter.u(primary as ChatLanguageChangeLogItem, secondary as ChatPresenter, value as UserRepo)

        else -> SettingsScreenSelector.a(primary as List<*>, secondary as TranslationListener, value as User)
    }

    /**
     * kind 12 handles channel change logs, kind 28 handles message change logs, and any other kind
     * only records a back-sync cache statistic.
     */
    override fun onNext(value: Any?) {
        when (kind) {
            12 -> {
                val channelSyncManager = primary as ChannelSyncManager
                val syncOrder = secondary as ChannelListOrder
                val result = value as ChannelChangeLogsResult

                ChatLogger.debug(LogCategory.CHANNEL_SYNC, "channel changelogs callback. result: $result")

                // A null token leaves the stored one untouched. Each sort order has its own key,
                // and every order other than the two named ones shares the chronological key.
                result.token?.let {
                    PrefStore.SYNC.putString(
                        when (syncOrder) {
                            ChannelListOrder.LATEST_LAST_MESSAGE -> "KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_LASTMESSAGE"
                            ChannelListOrder.CHANNEL_NAME_ALPHABETICAL -> "KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_ALPHABETICAL"
                            else -> "KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_CHRONOLOGICAL"
                        }, it
                    )
                }

                // Cheap check without the lock; once sync is complete, the result is neither
                // merged nor persisted, though the statistic below is still recorded.
                if (!ChannelSyncManager.isSyncCompleted()) {
                    // Ensure the operation is executed atomically using mutex
                    synchronized(channelSyncManager) {
                        // Re-read under the lock because another callback may have completed the
                        // sync between the outer check and acquiring the monitor.
                        val isDone = ChannelSyncManager.isSyncCompleted()

                        ChatLogger.debug(
                            LogCategory.CHANNEL_SYNC, "syncDone: $isDone, order : $syncOrder" +
                                    ", updated: ${result.updated.size}" +
                                    ", deleted: ${result.deleted.size}"
                        )

                        // Ensure that the changes are only applied when the synchronization is not completed
                        if (result.updated.isNotEmpty() || result.deleted.isNotEmpty()) {
                            if (!isDone) {
                                // Retrieve the updated GroupChannel objects and group them by change-log action
                                val updatedGroupChannels = result.updated
                                    .mapNotNull { (channelSyncManager.channelCache as MessageDao).findChannel(it) as? GroupChannel }

                                // Sort data is loaded once per callback and shared by every entry
                                // built below.
                                val currentSortData = channelSyncManager.loadSortData(syncOrder)

                                // Each channel is wrapped with the current order, sort data and
                                // flags, and AnalyticsLogger.classify picks the ChangeLogAction
                                // bucket for it. listAtTop is true when the stored string for this
                                // order is null or empty.
                                val channelsGroupedByAction = updatedGroupChannels.groupBy { groupChannel ->
                                    val entry = GroupChannelSortEntry(
                                        order = syncOrder,
                                        channel = groupChannel,
                                        referenceData = currentSortData,
                                        hasNext = !ChannelSyncManager.isSyncCompleted(),
                                        listAtTop = PrefStore.SYNC
                                            .getString(io.channel.com.bumptech.glide.d_2.H(syncOrder))
                                            .isNullOrEmpty(),
                                        containsChannel = androidx.navigation.compose.g_2(8, channelSyncManager, syncOrder)
                                    )
                                    AnalyticsLogger.classify(entry)
                                }

                                // Only channels classified as ADD are merged into the synced set;
                                // channels in other buckets are not added here.
                                val addedChannels = channelsGroupedByAction[ChangeLogAction.ADD] ?: emptyList()
                                // Copies the existing set for this order, or starts an empty
                                // LinkedHashSet, so insertion order is kept and duplicates
                                // collapse. Example: synced {a, b}, added [b, c], deleted [a]
                                // gives {b, c}.
                                val mergedChannelUrls = channelSyncManager.syncedUrls[syncOrder]?.toMutableSet() ?: LinkedHashSet()
                                mergedChannelUrls.addAll(addedChannels.map { it.url })

                                // Deletions are applied after additions, so a URL that appears
                                // both as added and as deleted ends up removed.
                                mergedChannelUrls.removeAll(result.deleted.toSet())
                                // The in-memory set is replaced first, and then the same set is
                                // persisted as a comma-joined string under the order's key.
                                channelSyncManager.syncedUrls[syncOrder] = mergedChannelUrls

                                PrefStore.SYNC.putString(
                                    when (syncOrder) {
                                        ChannelListOrder.LATEST_LAST_MESSAGE -> "KEY_SYNCED_CHANNEL_URLS_BY_LASTMESSAGE"
                                        ChannelListOrder.CHANNEL_NAME_ALPHABETICAL -> "KEY_SYNCED_CHANNEL_URLS_BY_ALPHABETICAL"
                                        else -> "KEY_SYNCED_CHANNEL_URLS_BY_CHRONOLOGICAL"
                                    },
                                    zc.m_2.B(mergedChannelUrls).joinToString(",")
                                )

                                // Notification happens while holding the lock stored at this
                                // order's numValue index, so the list needs an entry for that
                                // index; the !! throws if that slot is null.
                                synchronized((channelSyncManager.syncLocks as ArrayList<*>)[syncOrder.numValue]!!) {
                                    channelSyncManager.notifySynced(syncOrder)
                                }
                            }
                        }
                    }
                }

                // Reached for every change-log callback, including ones that arrive after sync
                // completion or carry no changes.
                val updatedSize = result.updated.size
                val deleted = result.deleted
                ChatLogger.info("appendChannelChangelogSyncLocalCacheEventStat(updated: $updatedSize, deleted: ${deleted.size})")
                val appContext = channelSyncManager.context as AppContext
                // Nothing is recorded without a current member and a session key. An empty result
                // counts as CACHE_HIT and any change as CACHE_MISS; for example, 3 updated and 2
                // deleted gives CACHE_MISS with 3L as the count and "2" as the string field.
                appContext.currentMember()?.let { member ->
                    member.session.sessionKey?.let { sessionKey ->
                        val isEmptyResult = (updatedSize + deleted.size) == 0

                        (channelSyncManager.cacheManager as CacheManager).record(
                            LocalCacheEventStat(
                                "",
                                0L,
                                LoadType.CHANNEL_CHANGE_LOG_SYNC,
                                if (isEmptyResult) CacheResultType.CACHE_HIT else CacheResultType.CACHE_MISS,
                                updatedSize.toLong(),
                                deleted.size.toString(),
                                appContext.localCacheFlag.get(),
                                sessionKey
                            )
                        )
                    }
                }
            }

            // Splits updated messages by whether they still match the repository's params:
            // matching ones stay as updates, and non-matching ones are reported by id as deleted.
            28 -> {
                val changeLogResult = value as MessageChangeLogsResult
                val messageRepository = primary as MessageRepository
                val updatedChangeLogs = ArrayList<BaseMessage2>()
                val deletedChangeLogMessageIds = ArrayList<BaseMessage2>()

                val changeLogUpdatedMessages = changeLogResult.updated
                val updatedChangeLogCount = changeLogUpdatedMessages.size
                val changeLogDeletedMessageIds = changeLogResult.deleted
                val deletedChangeLogCount = changeLogDeletedMessageIds.size
                val token = changeLogResult.token

                ChatLogger.verbose("++ updatedMessages size=$updatedChangeLogCount, deletedMessageIds size=$deletedChangeLogCount, token=$token")

                for (message in changeLogUpdatedMessages) {
                    if (messageRepository.params.matches(message)) {
                        updatedChangeLogs.add(message)
                    } else {
                        deletedChangeLogMessageIds.add(message)
                    }
                }

                // Example: updated [m1, m2], where only m1 matches, plus deleted ids [7] gives
                // updated [m1] and deleted [id of m2, 7].
                val deletedChangeLogIds =
                    deletedChangeLogMessageIds.map { it.messageId } + changeLogDeletedMessageIds

                // Matching updates are dispatched before the callback is invoked. secondary may be
                // null, in which case the dispatch still happens but no result is reported.
                ServiceAdapter.dispatchEvent(messageRepository.params, updatedChangeLogs)

                (secondary as ChangeLogCallback?)?.onResult(TokenChangeToken(
                    MessageChangeLogsResult(
                        updated = updatedChangeLogs,
                        deleted = deletedChangeLogIds,
                        hasMore = changeLogResult.hasMore,
                        token = token,
                        timestamp = changeLogResult.timestamp
                    )
                ))
            }

            else -> {
                // Records a back-sync CACHE_FETCH statistic keyed by the source of the Task in
                // primary; value is not read in this branch.
                val eventHandler = secondary as EstimateContext
                val channelKey = (primary as Task).source.key()
                val loadType = LoadType.BACK_SYNC
                val cacheResultType = CacheResultType.CACHE_FETCH
                // The sync-settings timestamp and the policy name fill the slots that the channel
                // branch uses for the updated count and the deleted count.
                val timestamp = ((eventHandler.context as AppContext).config as AppConfig).syncSettings.timestamp
                val policyKey = InitPolicy.CACHE_AND_REPLACE_BY_API.name

                (eventHandler.cacheManager as CacheManager).record(
                    LocalCacheEventStat(
                        channelKey,
                        -1L,
                        loadType,
                        cacheResultType,
                        timestamp,
                        policyKey,
                        true,
                        null
                    )
                )
            }
        }
    }

    override fun handleResponse(response: ApiResponse) {
        when (kind) {
            // Hands an async API result to a waiting thread: the success value is stored in the
            // shared ref, and the ref is left unchanged on failure.
            0 -> {
                val ref = primary as Ref.ObjectRef<Any?>
                val lock = secondary as TimeoutLock
                if (response is ApiSuccess) {
                    ref.element = response.value
                }
                DebugLog.debug(">> TimeoutLock::release($lock)")
                // release() and countDown() run for every response, success or failure, so the
                // waiter is woken either way, after the ref has been written.
                lock.release()
                lock.latch.countDown()
            }

            // Only a successful reply updates the in-memory device info and its JSON copy in the
            // PUSH prefs; a failure is logged and leaves both as they were.
            1 -> {
                val pushManager = primary as PushManager
                val deviceInfo = secondary as PushDeviceInfo
                if (response is ApiSuccess) {
                    DebugLog.info("updating device push info succeeded " + response.value)
                    pushManager.deviceInfo = deviceInfo
                    PrefStore.PUSH.putString("KEY_PUSH_DEVICE_INFO", GsonHolder.gson.toJson(deviceInfo))
                } else if (response is ApiFailure) {
                    DebugLog.info("updating device push info failed " + response.value)
                }
            }

            else -> {
                // On success the channel is cached and then fetched again on the worker. On
                // failure the error is posted to the UI thread for the handler in secondary.
                val openChannel = primary as OpenChannel
                val openChannelAction = secondary as ChannelEventHandler
                if (response is ApiSuccess) {
                    // The cache write happens only when PreferenceStore.instance() is non-null,
                    // and it is made under the CACHE monitor so concurrent writers to that shared
                    // object do not interleave.
                    PreferenceStore.instance()?.let {
                        synchronized(OpenChannel.CACHE) {
                            OpenChannel.CACHE[openChannel.url] = openChannel
                        }
                    }
                    val handler = ChatState(openChannelAction)
                    val channelType = ChannelType.OPEN
                    val channelUrl = openChannel.url
                    ChatLogger.info("getChannel(channelType: $channelType, isInternal: false, channelUrl: $channelUrl, allowCache: false)")
                    val errorResult: ChannelErrorResult
                    // An empty URL short-circuits to an InvalidParamException with code 5 without
                    // touching the worker.
                    if (channelUrl.isEmpty()) {
                        val exception = InvalidParamException("channelUrl shouldn't be empty.", 5)
                        ChatLogger.warning(exception.message)
                        errorResult = ChannelErrorResult(exception, 0)
                    } else {
                        val channelManager = openChannel.channelManager
                        // The lookup runs on the worker; only fall through when it could not be scheduled
                        if (ExecutorUtils.trySubmit(
                                channelManager.workerExecutor,
                                GetChannelTask(channelManager, channelType, channelUrl, handler, 1)
                            ) != null
                        ) {
                            // A non-null result from trySubmit means the task was queued with
                            // handler, so nothing is posted from here.
                            return
                        }
                        // Reached only when submission returned null; the error goes through the
                        // same ChatState handler as the empty-URL case.
                        val exception = SendbirdException("Couldn't handle getChannel() in worker.", 800220)
                        errorResult = ChannelErrorResult(exception, 0)
                    }
                    // Both error paths are delivered on the UI thread through the ChatState
                    // wrapper.
                    UiHelpers.postToUiThread(errorResult, handler)
                } else if (response is ApiFailure) {
                    // The raw failure is wrapped and posted to the caller-supplied handler
                    // directly, without the ChatState wrapper.
                    UiHelpers.postToUiThread(ResultErrorAction(response, 1), openChannelAction)
                }
            }
        }
    }
}
