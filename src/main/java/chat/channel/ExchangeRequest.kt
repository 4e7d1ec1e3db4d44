package chat.channel

import android.content.Context
import android.content.Intent
import app.auth.ApplicationConfig
import app.cache.CacheEntry
import app.cache.TaskCache
import app.chat.ViewerTarget
import app.command.CommandProvider
import app.command.ReceiveSBCommand
import app.command.type.CommandType
import app.context.AppContext
import app.error.ExhaustiveWhenError
import app.event.ChannelEventHandler
import app.exception.SendbirdException
import app.executor.TaskExecutor
import app.groupchannel.ChannelManager
import app.groupchannel.DispatchAdapter
import logging.ChatLogger
import app.request.ResponseHandler
import app.units.Failure
import app.units.Response
import app.units.Success
import app.rendania.util.UiHelpers
import com.google.android.gms.common.util.PlatformVersion
import com.sendbird.android.internal.message.UploadableFileUrlInfo
import core.command.PlainCommand
import core.command.SendFileMessageCommand

// Shared implementation whose role depends on the constructor used.
class ExchangeRequest(
    val receiver: Any,
    val argument: Any,
    val flag: Boolean
) : ResponseHandler, M3.a_2, CommandProvider, M3.h_2 {

    /**
     * The cache constructor always sets flag to true. The channel constructor always sets it to
     * false.
     */
    constructor(cache: TaskCache, entry: CacheEntry) : this(cache, entry, true)

    constructor(channel: GroupChannel, handler: ViewerTarget) : this(channel, handler, false)

    /**
     * Needs receiver and argument from the primary constructor. Each override casts them to its
     * own types, so calling a method built for another role throws ClassCastException.
     */
    @Throws(SendbirdException::class)
    override fun provide(): ReceiveSBCommand {
        val svc = receiver as com.google.firebase.messaging.o_2
        val cmd = argument as SendFileMessageCommand
        val ctx = svc.d as AppContext
        val clientId = ctx.clientId()

        // Only the first upload entry is used. first() throws NoSuchElementException when the list
        // is empty.
        val fileInfo = cmd.fileUrlInfos.first() as UploadableFileUrlInfo
        // -1 means the upload entry has no size. For example, -1 with a command size of 2048 sends
        // 2048.
        val fileSize = if (fileInfo.fileSize == -1) cmd.fileSize else fileInfo.fileSize
        val fileUrl = fileInfo.fileUrl
        val fileName = fileInfo.fileName
        val fileType = fileInfo.fileType
        val thumbnails = fileInfo.thumbnails
        val requireAuth = fileInfo.requireAuth

        val msg = app.message.request.FileMessageRequest(
            flag, cmd.requestId, cmd.parentMessageId, cmd.channelUrl, cmd.data, fileUrl, fileName, fileSize, fileType,
            cmd.customType, cmd.mentionType, thumbnails, requireAuth, cmd.mentionScope, cmd.mentionedUserIds, cmd.pushOption, cmd.metaArrays,
            cmd.alertOptions, cmd.replyToChannel, cmd.pinned, cmd.fileUrlInfos, cmd.pollId, clientId
        )

        // get() blocks until a response arrives. Any exception from sending or waiting is rethrown
        // as SendbirdException with code 0.
        val result = try {
            (ctx.config as ApplicationConfig).requestQueue().send(msg, cmd.requestId).get() as Response
        } catch (ex: Exception) {
            throw SendbirdException(0, ex)
        }
        // Success becomes a FILE command built from the response text. Failure rethrows the
        // server's error.
        return when (result) {
            is Success -> PlainCommand(
                CommandType.FILE,
                (result.value as x5.t_2).toString(),
                true
            )
            is Failure -> throw result.error
            else -> throw ExhaustiveWhenError(22)
        }
    }

    override fun onResponse(result: Response) {
        val channel = receiver as GroupChannel
        val success = result is Success
        val handler = argument as ChannelEventHandler

        if (success) {
            val currentUser = channel.context.currentUser()
            if (currentUser != null) {
                val ts = android.support.v4.media.session.a_2.N(
                    "ts",
                    ((result as Success).value as ReceiveSBCommand).json
                )
                // A read receipt is recorded only when there is a current user and the response
                // carries ts.
                if (ts != null) {
                    channel.updateReadReceipt(ts.toLong(), currentUser.userInfo.userId, false)
                }
            }

            val count = channel.unreadMessageCount
            val broadcastFlag = flag
            val chanManager = channel.channelManager

            ChatLogger.debug("unreadMessageCount: $count, broadcast: $broadcastFlag")

            // flag forces the reset and broadcast even when the count is already 0. Counts are
            // zeroed and stored before the broadcast, so listeners read zero.
            if (count > 0 || broadcastFlag) {
                channel.unreadMessageCount = 0
                channel.unreadMentionCount = 0
                ChannelManager.upsertInMemoryAndDb(chanManager, channel)
                chanManager.enqueueTask(true, BroadcastAction(channel, 2))
            }
            if (currentUser != null) {
                chanManager.enqueueUiTask(RemoveMemberAction(channel, currentUser, 1))
            }
            // On success the handler always gets null, whether or not anything was reset.
            UiHelpers.postToUiThread(ResetCallback, handler)
        } else if (result is Failure) {
            val failure = result
            UiHelpers.postToUiThread(FailureCallback(failure, 0), handler)
        }
    }

    /**
     * Ignores result. When flag is true the cached task is replaced while holding the holder's
     * lock. J(entry) is called again for the return value.
     */
    override fun then(result: Any?): M3.i_2 {
        val holder = receiver as TaskCache
        val updateCache = flag
        val entry = argument as CacheEntry

        if (updateCache) {
            synchronized(holder) {
                holder.cachedTask = io.channel.com.bumptech.glide.e_2.J(entry)
            }
        }
        return io.channel.com.bumptech.glide.e_2.J(entry)
    }

    /**
     * A new task is chained only on API O and later, and only when the code is 402. Otherwise the
     * input task is returned unchanged.
     */
    override fun then(task: M3.i_2): Any {
        if (PlatformVersion.isAtLeastO()) {
            val resultCode = task.g() as Int
            if (resultCode == 402) {
                val intent = argument as Intent
                val args = flag
                val ctx = receiver as Context

                return com.google.firebase.messaging.h_2.a(ctx, intent, args).m(
                    TaskExecutor(),
                    DispatchAdapter(1)
                )
            }
        }
        return task
    }
}
