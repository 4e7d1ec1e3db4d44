/*
 * Pages through the server's group channel list for the query in a ChannelHandle, stores each page
 * and hands it to an observer. run loops while canContinue holds. Each pass calls nextBlocking2,
 * which builds a ChannelListRequest from the query, executes it, moves query.token and
 * query.hasNext forward and upserts the channels through ChannelManager. The query object is the
 * shared state: its token and hasNext decide both the next request and when the loop ends. run is
 * synchronized, and its final lifecycle state tells whether the whole list was read.
 */
package app.reactive

import android.support.v4.media.session.a_2
import app.chat.ui.ChatUiUtils
import app.context.AppContext
import app.exception.SendbirdException
import app.groupchannel.ChannelManager
import app.prefs.PrefStore
import app.request.CachePolicy
import app.request.channel.ChannelListRequest
import app.storage.StorageMode
import app.units.Failure
import app.units.Success
import chat.channel.BaseChannel
import chat.channel.filter.ChannelHandle
import io.channel.com.bumptech.glide.d_2
import logging.ChatLogger
import logging.LogCategory

/**
 * A command that fetches GroupChannel list from server, stores to the db, and passes them to the listener.
 */
internal class ChannelSync(
    context: AppContext,
    channelManager: ChannelManager,
    val query: ChannelHandle,
    val syncTag: String
) : ChannelCommand(context, channelManager) {
    /**
     * Copied onto every ChannelListRequest as its firstPage flag before it is executed.
     */
    private var firstPage: Boolean = true
    private val useMemoryCache = false

    override val tag: String
        get() = ChannelSync::class.simpleName ?: ""

    /**
     * Each loop turn sends the observer one ChannelSyncResult. It holds the fetched page plus the
     * query's token and hasNext as they stand after that fetch. Any other exception leaves run
     * wrapped in SendbirdException, after the finally block has set the state.
     */
    @Synchronized
    override fun run(observer: Observer) {
        ChatLogger.info(
            LogCategory.CHANNEL_SYNC,
            "[$syncTag] query order: ${query.order}, limit: ${query.limit}, hasNext: ${query.hasNext}"
        )
        setState(LifecycleState.RUNNING)
        try {
            while (canContinue()) {
                val urlList = try {
                    nextBlocking2()
                } catch (e: Exception) {
                    // An invalid token (400111) resets the stored token and restarts the query from the beginning.
                    if ((e as? SendbirdException)?.code != 400111) {
                        throw SendbirdException(cause = e)
                    }
                    // Clearing the token both in memory and in the preference keyed from the query
                    // order means the next request is sent with no token. Forcing hasNext to true
                    // keeps canContinue from ending the loop before that retry. No result is
                    // emitted for the failed page.
                    query.token = ""
                    ChatUiUtils.putStringPreference(
                        PrefStore.prefStore,
                        d_2.H(query.order),
                        ""
                    )
                    query.hasNext = true
                    continue
                }
                ChatLogger.info(
                    LogCategory.CHANNEL_SYNC,
                    "[$syncTag] next() result list : ${urlList.size}, hasNext: ${query.hasNext}, token: ${query.token}"
                )
                val syncResult = ChannelSyncResult(
                    urlList = urlList,
                    token = query.token,
                    hasNext = query.hasNext
                )
                observer.onNext(syncResult)
            }
        } finally {
            // hasNext false means the last page was read, so the run is DONE. Otherwise
            // canContinue turned false or an exception escaped, and the run is DISPOSED.
            if (!query.hasNext) {
                setState(LifecycleState.DONE)
            } else {
                setState(LifecycleState.DISPOSED)
            }
        }
        ChatLogger.info(LogCategory.CHANNEL_SYNC, "[$syncTag] Finished running")
    }

    /**
     * All three checks must pass: the base check, the context's useCache flag and the query's
     * hasNext. Turning useCache off therefore stops the sync between pages. The locals above are
     * read only for the debug log.
     */
    override fun canContinue(): Boolean {
        val lifeCycle = getLifeCycle()
        val useCache = context.useCache.get()
        val hasNext = query.hasNext
        ChatLogger.debug(
            LogCategory.CHANNEL_SYNC,
            "lifeCycle: $lifeCycle, useCache: $useCache, hasNext: $hasNext"
        )
        return super.canContinue() &&
                context.useCache.get() &&
                query.hasNext
    }

    /**
     * Fetches one page from the query's current token and returns the channels as upserted by
     * ChannelManager. A Failure outcome is rethrown as its own error, which run inspects for the
     * reset case.
     */
    fun nextBlocking2(): List<BaseChannel> {
        ChatLogger.debug(
            LogCategory.CHANNEL_SYNC,
            ">> ChannelSync[$syncTag]::nextBlocking(). hasNext: ${query.hasNext}, token: ${query.token}"
        )

        val queryToken = query.token
        val queryOrder = query.order.value
        val queryMemberFilter = query.filterOptions.memberFilter
        val queryCustomType = query.customTypes?.toList()
        val queryUserId = query.userIds?.toList()
        val queryChannelUrl = query.channelUrls?.toList()
        val queryMemberId = query.memberIds?.toList()
        var queryFromTs = query.fromTs
        // A value whose decimal form has exactly 13 characters is divided by 1000, and any other
        // value is passed unchanged. For example, 1234567890123 becomes 1234567890, while
        // 1234567890 stays as it is.
        if (queryFromTs != null && queryFromTs.toString().length == 13)
            queryFromTs /= 1000
        var queryToTs = query.toTs
        if (queryToTs != null && queryToTs.toString().length == 13)
            queryToTs /= 1000
        val userId = context.getUserId()
        val cachePolicy = CachePolicy.BACK_SYNC

        val request = ChannelListRequest(
            token = queryToken,
            limit = query.limit,
            includeEmpty = query.includeEmpty,
            showFrozen = query.includeFrozen,
            order = queryOrder,
            nameFilter = query.nameFilter,
            urlStartsWithFilter = query.url,
            urlExactMatchFilter = null,
            superMode = query.operator,
            nicknameFilter = query.nickname,
            customTypes = queryCustomType,
            channelUrls = queryChannelUrl,
            includePublic = query.includePublic,
            channelTypeFilter = query.channelTypeFilter,
            accessFilter = query.accessFilter,
            unreadFilter = query.unreadFilter,
            hiddenFilter = query.hiddenFilter,
            searchKeyword = query.searchKeyword,
            memberIds = queryMemberId,
            tag = query.tag,
            includeMembers = query.includeMembers,
            fromTs = queryFromTs,
            toTs = queryToTs,
            userId = userId,
            cachePolicy = cachePolicy,
            sortOrder = query.sortOrder,
            queryMode = query.queryMode,
            memberFilter = queryMemberFilter,
            showFreezeAfterLeft = query.showFreezeAfterLeft,
            customType = query.customType,
            userIdsFilter = queryUserId
        )
        request.firstPage = firstPage
        val outcome= execute(request)
        when (outcome) {
            is Success -> {
                val jsonResult = outcome.value
                val token = a_2.O("next", "", jsonResult)
                // An empty next token marks the last page. The token is written back either way,
                // so the following call continues from it.
                if (token.isEmpty()) {
                    query.hasNext = false
                }
                query.token = token
                val ts = a_2.N("ts", jsonResult)
                val channels = a_2.w("channels", jsonResult)
                for (channel in channels) {
                    a_2.g(channel, "ts", ts)
                }
                val storageMode = if (useMemoryCache) StorageMode.MEMORY_AND_DB else StorageMode.DB
                return channelManager.upsertGroupChannels(channels, storageMode)
            }
            is Failure -> {
                val error = outcome.error
                throw error
            }
            else -> {
                throw NoWhenBranchMatchedException()
            }
        }
    }

    override fun toString(): String {
        return "ChannelSync(query=$query) ${super.toString()}"
    }
}
