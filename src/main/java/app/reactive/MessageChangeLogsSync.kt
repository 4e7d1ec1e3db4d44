/*
 * Reads a channel's message changelog page by page, starting from a token or timestamp supplied by
 * a TokenDataSource, and passes each page to an observer. checkValid2 rejects a source that has
 * neither a token nor a positive default timestamp. run then resolves the starting token, calls
 * fetchChangeLogs in a loop and replaces the token with the one each page returns. fetchChangeLogs
 * executes a MessageChangelogsRequest and parses the updated messages and deleted ids into a
 * MessageChangeLogsResult. It writes them to the channel manager's database before returning.
 * retryCount is instance state that is reset at the start of each run.
 */
package app.reactive

import android.support.v4.media.session.a_2
import app.context.AppContext
import app.exception.InvalidParamException
import app.exception.SendbirdException
import app.groupchannel.ChannelManager
import app.message.BaseMessage2
import app.message.MessageReplyType
import app.message.request.MessageChangelogsRequest
import app.message2.MessagePayloadFilter
import app.params.ChangelogParams
import app.request.CachePolicy
import app.sync.resolveToken
import app.token.TokenDataSource
import app.units.Failure
import app.units.Outcome
import app.units.ResultCallbackAdapter
import app.units.Success
import app.units.TokenChangeToken
import app.util6.MessageJsonParser
import chat.channel.BaseChannel
import chat.channel.OpenChannel
import logging.ChatLogger

/**
 * A command that returns all messages (and deletions) found at the given channel from the provided token or timestamp.
 */
internal class MessageChangeLogsSync(
    context: AppContext,
    channelManager: ChannelManager,
    val channel: BaseChannel,
    val params: ChangelogParams,
    val tokenDataSource: TokenDataSource,
) : ChannelCommand(context, channelManager) {
    companion object {
        /**
         * Limits the retries after a 400111 error. With 3, the first error in a run raises
         * retryCount to 1 and the second to 2, and both continue. The third raises it to 3 and is
         * rethrown.
         */
        private const val MAX_COUNT = 3
    }

    override val tag: String
        get() = MessageChangeLogsSync::class.simpleName ?: ""
    private var retryCount = 0

    override fun checkValid2() {
        super.checkValid2()
        // Before running, check if we can continue
        ChatLogger.debug(">> MessageChangeLogsSync::checkValid()")
        tokenDataSource.run {
            // A null defaultTs counts as -1. With no token, defaultTs 0 or null throws, while
            // defaultTs 5 passes.
            if (token.isNullOrEmpty() && (defaultTs ?: -1) <= 0) {
                ChatLogger.debug("token is null or empty ($token) and defaultTimestamp is less than 0 ($defaultTs).")
                throw SendbirdException("Invalid token and ts", 400111)
            }
        }
    }

    @Synchronized
    override fun run(observer: Observer) {
        retryCount = 0
        ChatLogger.debug(">> MessageChangeLogsSync::run() $this")
        setState(LifecycleState.RUNNING)

        // A null token ends run here, before the try block. The finally block's state change is
        // therefore not applied, and the state stays RUNNING.
        var token = tokenDataSource.resolveToken() ?: return
        var hasMore = true
        try {
            while (hasMore && canContinue()) {
                ChatLogger.debug("retryCount: $retryCount")
                // A ResultCallbackAdapter token carries a numeric value, and a negative one is
                // rejected before any request. Since hasMore is still true, the finally block then
                // marks the run DISPOSED.
                if(token is ResultCallbackAdapter && token.value < 0) {
                    val invalidParamException = InvalidParamException("ts should not be a negative value.")
                    ChatLogger.error(invalidParamException.message)
                    throw invalidParamException
                }

                val result = try {
                    val changeLogs = fetchChangeLogs(channel, token, params.filter, params.replyType)
                    token = TokenChangeToken(changeLogs.token)
                    // The next request always uses the returned token. An empty token ends the
                    // loop even when the server reports hasMore as true.
                    if (changeLogs.token.isEmpty()) {
                        ChatLogger.debug("token is [${changeLogs.token}]. turning off hasMore (actual ${changeLogs.hasMore}).")
                        hasMore = false
                    } else {
                        hasMore = changeLogs.hasMore
                    }
                    changeLogs
                } catch (e: Exception) {
                    ChatLogger.debug("message changelog api error: $e")
                    // An invalid token (400111) resets the token source and retries up to MAX_COUNT times.
                    if ((e as? SendbirdException)?.code != 400111) {
                        throw SendbirdException(cause = e)
                    }
                    // If no token can be resolved after the reset, the original error is rethrown.
                    // Otherwise retryCount is checked, and below MAX_COUNT the loop runs again
                    // with the new token without emitting a result.
                    tokenDataSource.reset()
                    token = tokenDataSource.resolveToken() ?: throw e
                    if (++retryCount >= MAX_COUNT) {
                        // Retried too many times.
                        ChatLogger.debug("exceeded max retry count.")
                        throw e
                    }
                    continue
                }
                // Only pages that were fetched successfully reach the observer.
                observer.onNext(result)
            }
        } finally {
            // hasMore still true means the loop stopped through canContinue or an exception, so
            // the run is DISPOSED. It is DONE only after the last page was read.
            if (hasMore) {
                setState(LifecycleState.DISPOSED)
            } else {
                setState(LifecycleState.DONE)
            }
        }

        ChatLogger.debug("retryCount: $retryCount")
    }

    /**
     * Fetch all messages and message deletions from server using change log API.
     */
    fun fetchChangeLogs(
        channel: BaseChannel,
        token: Outcome,
        filter: MessagePayloadFilter?,
        replyType: MessageReplyType
    ): MessageChangeLogsResult {
        val isOpenChannel = channel is OpenChannel
        val cachePolicy = CachePolicy.BACK_SYNC
        val request = MessageChangelogsRequest(
            isOpenChannel,
            channelUrl = channel.url,
            token, filter, replyType, cachePolicy
        )

        when (val outcome = execute(request)) {
            is Success -> {
                val result = outcome.value
                val updatedArray = a_2.w("updated", result)
                val messageList = mutableListOf<BaseMessage2>()
                // Starts at 0 and ends as the largest createdAt or updatedAt of any parsed
                // message, or any larger deleted_at read below. For example, messages (100, 150)
                // and (120, 0) with a deletion at 200 give 200. Entries for which
                // MessageJsonParser returns null add nothing.
                var lastUpdatedTs = 0L
                for (json in updatedArray) {
                    val message = MessageJsonParser.parse(context, channelManager, json, channel.url, channel.type)
                    if (message != null) {
                        messageList.add(message)
                        lastUpdatedTs = maxOf(message.createdAt, message.updatedAt, lastUpdatedTs)
                    }
                }

                val deletedArray = a_2.w("deleted", result)
                for (json in deletedArray) {
                    val deletedAt = a_2.N("deleted_at", json) ?: continue
                    if (lastUpdatedTs < deletedAt) {
                        lastUpdatedTs = deletedAt
                    }
                }
                // The deleted entries are walked a second time to collect ids. An entry that
                // yields no message_id is left out of the list.
                val deletedIdList = mutableListOf<Long>()
                for (json in deletedArray) {
                    val messageId = a_2.N("message_id", json) ?: continue
                    deletedIdList.add(messageId)
                }

                val hasMore = a_2.C(result, "has_more", false)
                val token = a_2.O("next", "", result)

                val messageChangeLogsResult = MessageChangeLogsResult(
                    updatedMessages = messageList,
                    deletedMessageIds = deletedIdList,
                    hasMore = hasMore,
                    token = token,
                    latestUpdatedTs = lastUpdatedTs,
                )

                // Cache updated messages.
                channelManager.db.upsertMessages(channel, messageList)
                // Cache deleted message ids.
                if (channel.isMutable) {
                    // Deleted ids are removed from the database only when the channel's isMutable
                    // is true. The updated messages above are upserted for every channel.
                    channelManager.db.deleteMessages(channel.url, deletedIdList)
                }
                return messageChangeLogsResult
            }

            is Failure -> {
                val error = outcome.error
                // A Failure surfaces as its own error, and run's catch checks that error for code
                // 400111.
                throw error
            }

            else -> {
                throw NoWhenBranchMatchedException()
            }
        }
    }

    override fun toString(): String {
        return "MessageChangeLogsSync(channel=${channel.url}, params=$params, " +
                "tokenDataSource=$tokenDataSource) ${super.toString()}"
    }
}
