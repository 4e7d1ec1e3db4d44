/*
 * Runs one background job chosen by taskType on a target cast to the type that job needs, and
 * returns the job's value or Unit. The largest job is one auto-resend step. It peeks at the
 * resender's pending queue, fetches the message's channel and resends the message through that
 * channel's ChannelSender according to its kind. It then blocks on a latch until a callback stores
 * the outcome in a shared reference, classifies that outcome, and either drops the message and
 * continues or leaves it queued. Other jobs record a read receipt, sync change logs, post to a
 * handler, fetch a token, load a cached entry, run a delayed retry and report a file's length.
 */
package app.runnables

import app.bridge2.DispatchAdapter
import app.channel.AutoResendableFailed
import app.channel.ChannelCommandImpl
import app.channel.ChannelSender
import app.channel.FileSendRequest
import app.channel.MessageChangeLogsSyncTask
import app.channel.MultipleFilesSendTask
import app.channel.NonAutoResendableFailed
import app.channel.SenderMethodReference
import app.channel.Succeeded
import app.chat.CompletionHandler
import app.chat.RequestHandler
import app.concurrent.ThreadPools
import app.config.FirebaseTokenProvider
import app.config.storage.CacheEntry
import app.config.storage.CachedStore
import app.error.ResendErrorCodes
import app.exception.InvalidParamException
import app.exception.SendbirdException
import app.message2.MessagePayloadFilter
import app.info.HandlerRunnable
import logging.ChatLogger
import logging.LogCategory
import app.message.BaseMessage2
import app.message.FailureStatus
import app.message.FileMessage
import app.message.MessageReplyType
import app.message.MultipleFilesMessage
import app.message.ReceiptType
import app.message.UserMessage
import app.params.MessageChangeLogsParams
import app.reactive.MessageChangeLogsSync
import app.resend.AutoResender
import app.storage.ReadStatusRunnable
import app.storage.ReferenceInvoker
import app.units.ResultCallbackAdapter
import app.units.RetryTask
import app.util2.AppUtils
import app.util.FileUtils
import chat.channel.BaseChannel
import chat.channel.FeedChannel
import chat.channel.GroupChannel
import chat.channel.LatchResultListener
import chat.channel.MultipleFilesSendCallback
import chat.channel.ResultHandlerWrapper
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.params.UserMessageCreateParams
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref
import org.json.JSONException
import org.json.JSONObject

/**
 * taskType picks the branch in call and decides what target must be; a target of the wrong type
 * fails with ClassCastException at the cast, and any taskType outside 0 to 7, negative ones
 * included, falls through to the File branch.
 */
class PendingTaskCallable(
    val taskType: Int,
    val target: Any
) : Callable<Any?> {
    /**
     * The declared exceptions come from latch.await, Thread.sleep and the cache file read, and
     * they leave call uncaught. Most branches return Unit, while branches 5 and 6 and the default
     * branch return a value.
     */
    @Throws(IOException::class, InterruptedException::class)
    override fun call(): Any? {
        when (taskType) {
            0 -> {
                val channelState = target as ChannelState
                // The listener is read through connectionListenerRef and called with no null
                // check, so it must be set when this job runs.
                channelState.connectionListenerRef.get().process(channelState)
                return Unit
            }

            1 -> {
                val channel = target as FeedChannel
                ChatLogger.debug(">> FeedChannel::notifyMyLastReadUpdated()")
                // The wrapped group channel's myLastRead is copied into mlrTimestamp, stored as a
                // READ receipt under the channel URL, and posted in a ReadStatusRunnable to the
                // render queue. All three therefore use the same timestamp value.
                val groupChannel = channel.data2
                val mlr = groupChannel.myLastRead
                channel.mlrTimestamp = mlr
                val channelManager = channel.channelManager
                channelManager.getDb().updateReceipt(groupChannel.url, mlr, ReceiptType.READ)
                channelManager.renderQueue.post(ReadStatusRunnable(channel, mlr, 11))
                return Unit
            }

            2 -> {
                val autoResender = target as AutoResender
                val pendingQueue = autoResender.pendingQueue
                // The code uses peek and not poll, so the message stays at the head until its
                // outcome is known and is only removed by the handling at the end of this branch.
                val message = pendingQueue.peek()
                // When the queue is empty or the resender is disabled, nothing runs and resendNext
                // is not called, so the chain of resends stops at this point.
                if (message != null && autoResender.enabled.get()) {
                    // This block yields exactly one of Succeeded, AutoResendableFailed or
                    // NonAutoResendableFailed for the head message.
                    val sendingResUnsafe = run sendingRes@{
                        val channel: BaseChannel
                        try {
                            // The channel is looked up by type and URL. A SendbirdException here
                            // ends the attempt as NonAutoResendableFailed, and the code below then
                            // polls the message off the queue.
                            channel = autoResender.channelManager.getChannel(
                                message.channelType,
                                true,
                                message.channelUrl,
                                true
                            )
                        } catch (e: SendbirdException) {
                            ChatLogger.warn("Channel is not available when auto-resending (${e})")
                            return@sendingRes NonAutoResendableFailed(message, e)
                        }
                        // Every send path below reports asynchronously. Each callback object gets
                        // ref and latch, and this thread waits on the latch and then reads ref, so
                        // a path has to fill ref before it counts down or ref.element!! throws.
                        val latch = CountDownLatch(1)
                        val ref = Ref.ObjectRef<Pair<BaseMessage2?, SendbirdException?>>()
                        val isUser = message is UserMessage
                        val channelSender = channel.channelSender
                        val result = run resendResult@{
                            if (isUser) {
                                val userMessage = message as UserMessage
                                // CompletionHandler kind 1 holds the shared ref and latch, and
                                // ResultHandlerWrapper kind 1 adapts it to the callback form that
                                // resendUserMessage takes.
                                val requestHandler = CompletionHandler(1, ref, latch)
                                // Only a message with messageId 0 or below can be resent. A
                                // positive id takes the else path, where the handler receives an
                                // InvalidParamException with code 5 and no request is made.
                                if (userMessage.messageId <= 0L) {
                                    userMessage.updateSenderRole(channel.currentUserId())
                                    // Stored create params are dropped when the review state
                                    // reports the message as coming from the server. In that case,
                                    // or when no params were stored, they are rebuilt from the
                                    // message itself.
                                    val params: UserMessageCreateParams? =
                                        if (userMessage.reviewState.isFromServer()) null
                                        else userMessage.userMessageCreateParams
                                    channelSender.resendUserMessage(
                                        channel,
                                        params ?: UserMessageCreateParams(userMessage),
                                        userMessage,
                                        ResultHandlerWrapper(requestHandler, 1)
                                    )
                                } else {
                                    ChatLogger.warn("Invalid arguments. Cannot resend a succeeded message.")
                                    requestHandler.onResult(
                                        null,
                                        InvalidParamException(
                                            "Cannot resend a succeeded user message.",
                                            5
                                        )
                                    )
                                }
                            } else if (message is FileMessage) {
                                // File messages report through a LatchResultListener on the same
                                // ref and latch.
                                val fileMessage = message as FileMessage
                                val requestHandler = LatchResultListener(ref, latch)
                                if (fileMessage.messageId <= 0L) {
                                    fileMessage.updateSenderRole(channel.currentUserId())
                                    // Stored file create params are used when present; otherwise
                                    // params are built from the message with a null second
                                    // argument.
                                    val fileMessageCreateParams: FileMessageCreateParams =
                                        fileMessage.fileMessageCreateParams?.also { fileMessage.getFileUrl() }
                                            ?: FileMessageCreateParams(fileMessage, null)
                                    // A resend needs a local file or a URL. With neither set, the
                                    // listener gets code 5 and resendFileMessage is never called.
                                    if (fileMessageCreateParams.file == null && fileMessageCreateParams.fileUrl == null) {
                                        val invalidParamException = InvalidParamException(
                                            "At least one of file or fileUrl in FileMessageCreateParams should be set.",
                                            5
                                        )
                                        ChatLogger.error(invalidParamException.message)
                                        requestHandler.onResult(null, invalidParamException)
                                    } else {
                                        // The outcome comes back through requestHandler, which
                                        // releases the latch this thread waits on below.
                                        channelSender.resendFileMessage(
                                            channel,
                                            fileMessageCreateParams,
                                            fileMessage,
                                            requestHandler
                                        )
                                    }
                                } else {
                                    val invalidParamException = InvalidParamException(
                                        "Cannot resend a succeeded file message.",
                                        5
                                    )
                                    ChatLogger.error(invalidParamException.message)
                                    requestHandler.onResult(null, invalidParamException)
                                }
                            } else if (message is MultipleFilesMessage) {
                                // Multiple-files messages are only sent in group channels. For any
                                // other channel the result is written to ref and the latch is
                                // released here, and the early return skips the await because the
                                // outcome is already known.
                                val groupChannel = channel as? GroupChannel ?: run {
                                    ref.element = Pair(
                                        null,
                                        SendbirdException(
                                            "MultipleFilesMessage can only be sent in GroupChannel", 800111
                                        )
                                    )
                                    latch.countDown()
                                    return@resendResult ref.element!!
                                }
                                val multipleFilesMessage = message as MultipleFilesMessage
                                // This listener receives every outcome on the multiple-files path.
                                // It gets the validation errors directly and is also passed to
                                // handleSendFailure, ResultCallbackAdapter and
                                // MultipleFilesSendTask.
                                val resultListener = MultipleFilesSendCallback(ref, latch)
                                if (multipleFilesMessage.messageId <= 0L) {
                                    // The sender role comes from the group channel's myRole here,
                                    // where the other message kinds use currentUserId.
                                    multipleFilesMessage.updateSenderRole(groupChannel.myRole)
                                    val params = multipleFilesMessage.params
                                    // With no stored params there is nothing to rebuild the
                                    // request from, so the listener gets code 5.
                                    if (params == null) {
                                        resultListener.onResult(null, InvalidParamException("Cannot send a message without params.", 5))
                                    } else {
                                        val fileCount = params.uploadableFileInfoList.size
                                        val chatContext = channelSender.chatContext

                                        val validateSendMultipleFilesParams: SendbirdException? = run validateSendMultipleFilesParams@{
                                            // The file count must lie between 2 and the app's
                                            // limit, which is 30 when appInfo is null. With the
                                            // default, 1 or 31 files are rejected and 2 to 30
                                            // pass. A limit below 2 makes the range empty and
                                            // rejects every count.
                                            if (fileCount !in 2..(chatContext.appInfo?.multipleFilesMessageFileCountLimit ?: 30)) {
                                                return@validateSendMultipleFilesParams InvalidParamException(
                                                    "The number of params.uploadableFileInfoList must be greater than or equal to 2 and must be less than or equal to SendbirdChat.multipleFilesMessageFileCountLimit.", 5
                                                )
                                            }
                                            val files = mutableListOf<File>()
                                            for (uploadfileInfo in params.uploadableFileInfoList) {
                                                // Only entries whose right side holds a File are
                                                // collected, so entries that carry only a URL never
                                                // reach the size check.
                                                val file: File? = uploadfileInfo.fileUrlOrFile.rightOrNull() as File?
                                                if (file != null) {
                                                    files.add(file)
                                                }
                                            }

                                            if (files.isNotEmpty()) {
                                                // Every file is checked on its own against the upload limit.
                                                for (file in files) {
                                                    // With a limit of 10 MB, two 6 MB files both pass
                                                    // while a single 11 MB file fails with code 800260.
                                                    // With no appInfo the limit is Long.MAX_VALUE, so no
                                                    // file can exceed it.
                                                    val isInValidFileSize = FileUtils.getFileSize(file) > (chatContext.appInfo?.uploadSizeLimit ?: Long.MAX_VALUE)
                                                    if (isInValidFileSize) {
                                                        return@validateSendMultipleFilesParams SendbirdException(
                                                            "The size of all files must be less than or equal to `SendbirdChat.appInfo?.uploadSizeLimit`.",
                                                            800260
                                                        )
                                                    }
                                                }
                                            }

                                            // A null result means the params passed both checks.
                                            return@validateSendMultipleFilesParams null
                                        }
                                        if (validateSendMultipleFilesParams != null) {
                                            resultListener.onResult(null, validateSendMultipleFilesParams)
                                        } else {
                                            // The resend works on a new instance built from the
                                            // message's JSON. Extras are copied over separately,
                                            // and the copy is marked PENDING with a fresh
                                            // createdAt.
                                            val multipleFilesMessageCopy: MultipleFilesMessage = MultipleFilesMessage(
                                                multipleFilesMessage.getContext(),
                                                multipleFilesMessage.getChannelManager(),
                                                multipleFilesMessage.toJson()
                                            )
                                            multipleFilesMessageCopy.extras.putAll(multipleFilesMessage.extras)
                                            multipleFilesMessageCopy.setSendingStatus(FailureStatus.PENDING)
                                            multipleFilesMessageCopy.createdAt = System.currentTimeMillis()
                                            // The copy is registered as pending before the
                                            // connection check, so the no-connection path below
                                            // reports its failure on a message that is already
                                            // pending.
                                            channelSender.addPendingMessage(groupChannel, multipleFilesMessageCopy)
                                            val connection = chatContext.getConnection()

                                            // With no connection the failure goes through
                                            // handleSendFailure with code 4, and that call also
                                            // receives the listener.
                                            if (connection == null) {
                                                channelSender.handleSendFailure(
                                                    groupChannel, multipleFilesMessageCopy,
                                                    InvalidParamException(
                                                        "Connection must be made before you send message.",
                                                        4
                                                    ),
                                                    resultListener
                                                )
                                            } else {
                                                // The success and failure callbacks are bound by
                                                // name to ChannelSender.onSendMessageSucceeded and
                                                // ChannelSender.onSendMessageFailed, and the string
                                                // gives each method's full signature.
                                                val requestHandler = SenderMethodReference(
                                                    4,
                                                    channelSender,
                                                    ChannelSender::class.java,
                                                    "onSendMessageSucceeded",
                                                    "onSendMessageSucceeded(Lcom/sendbird/android/channel/BaseChannel;Lcom/sendbird/android/message/BaseMessage;ZLjava/lang/Object;)V",
                                                    0,
                                                    2
                                                )
                                                val messageSendingTask = SenderMethodReference(
                                                    4,
                                                    channelSender,
                                                    ChannelSender::class.java,
                                                    "onSendMessageFailed",
                                                    "onSendMessageFailed(Lcom/sendbird/android/channel/BaseChannel;Lcom/sendbird/android/message/BaseMessage;Lcom/sendbird/android/exception/SendbirdException;Ljava/lang/Object;)V",
                                                    0,
                                                    3
                                                )
                                                val multipleFilesSendResultListener =
                                                    ResultCallbackAdapter(
                                                        resultListener
                                                    )
                                                // The command ties the copied message, the adapted
                                                // listener and both sender callbacks together. Its
                                                // onFileMessageSent method is bound below as the
                                                // upload listener.
                                                val messageCommand =
                                                    ChannelCommandImpl(
                                                        groupChannel,
                                                        multipleFilesMessageCopy,
                                                        multipleFilesSendResultListener,
                                                        requestHandler,
                                                        messageSendingTask
                                                    )
                                                // useFallbackApi is carried over from params into
                                                // the FileSendRequest.
                                                val useFallbackApi = params.useFallbackApi
                                                val fileUploaderListener = ReferenceInvoker(
                                                    2,
                                                    messageCommand,
                                                    ChannelCommandImpl::class.java,
                                                    "onFileMessageSent",
                                                    "onFileMessageSent(Lcom/sendbird/android/auth/internal/utils/Either;Z)V",
                                                    0,
                                                    2
                                                )
                                                val requestHolder =
                                                    FileSendRequest(
                                                        messageCommand,
                                                        useFallbackApi,
                                                        null,
                                                        fileUploaderListener
                                                    )
                                                // The request is queued per group channel in
                                                // fileUploadQueue before any task is submitted.
                                                channelSender.fileUploadQueue.add(groupChannel, requestHolder)
                                                // Each message gets its own single-thread executor
                                                // named "mfm_" followed by its requestId, and the
                                                // executor is stored in multipleFilesExecutors under
                                                // that same requestId.
                                                val threadNamePrefix =
                                                    "mfm_" + multipleFilesMessageCopy.requestId
                                                val executorService =
                                                    ThreadPools.newSingleThreadExecutor(
                                                        threadNamePrefix,
                                                        "newSingleThreadExecutor(\u2026actory(threadNamePrefix))"
                                                    )
                                                channelSender.multipleFilesExecutors.put(
                                                    multipleFilesMessageCopy.requestId,
                                                    executorService
                                                )
                                                // The upload list is copied into a new ArrayList, so
                                                // the task keeps its own list even if the list in
                                                // params changes later.
                                                val uploadableFileInfoList =
                                                    ArrayList(params.uploadableFileInfoList)
                                                val uploadCount = uploadableFileInfoList.size
                                                // The MultipleFilesSendTask is submitted to that
                                                // executor and this thread moves on to the latch
                                                // wait.
                                                AppUtils.executeSafely(
                                                    executorService,
                                                    MultipleFilesSendTask(
                                                        uploadCount,
                                                        uploadableFileInfoList,
                                                        multipleFilesMessageCopy,
                                                        executorService,
                                                        channelSender,
                                                        requestHolder,
                                                        messageCommand,
                                                        params,
                                                        groupChannel,
                                                        resultListener
                                                    )
                                                )
                                            }
                                        }
                                    }
                                } else {
                                    // A multiple-files message that already has a positive id is
                                    // rejected with code 5, like the other kinds.
                                    ChatLogger.warn("Invalid arguments. Cannot resend a succeeded message.")
                                    resultListener.onResult(null, InvalidParamException("Cannot resend a succeeded multiple files message.", 5))
                                }
                            }
                            // This blocks until a callback counts the latch down. If the thread is
                            // interrupted, the InterruptedException propagates out of call.
                            latch.await()
                            ref.element!!
                        }
                        // first holds the message returned by the sender and second holds the
                        // error; either of them may be null.
                        val sentMessage = result.first
                        val e = result.second
                        ChatLogger.log(
                            LogCategory.AUTO_RESENDER,
                            "resend result status:${sentMessage?.getSendingStatus()}, e:$e"
                        )
                        // A returned message with no error counts as Succeeded. A message with an
                        // error is split by isAutoResendable. With no message at all, the error
                        // must be present and the outcome is always NonAutoResendableFailed.
                        if (sentMessage != null) {
                            if (e == null) Succeeded(sentMessage)
                            else if (sentMessage.isAutoResendable()) AutoResendableFailed(sentMessage, e)
                            else NonAutoResendableFailed(sentMessage, e)
                        } else NonAutoResendableFailed(null, e!!)
                    }

                    ChatLogger.log(
                        LogCategory.AUTO_RESENDER, "auto resend result : ${sendingResUnsafe}"
                    )
                    // Only Succeeded and NonAutoResendableFailed remove the head and call
                    // resendNext. An AutoResendableFailed outcome does neither, so the next pass
                    // retries the same message.
                    if (sendingResUnsafe is Succeeded) {
                        pendingQueue.poll()
                        autoResender.resendNext()
                    } else if (sendingResUnsafe is NonAutoResendableFailed) {
                        pendingQueue.poll()
                        // If the error code is in discardCodes, every pending message of that
                        // channel is cleared from the database and from the in-memory queue, so
                        // none of them is tried again.
                        if (ResendErrorCodes.discardCodes.contains(sendingResUnsafe.error.code)) {
                            autoResender.channelManager.getDb()
                                .clearPendingMessages(message.channelUrl, false)
                            pendingQueue.removeAll { it.channelUrl == message.channelUrl }
                        }
                        autoResender.resendNext()
                    } else if (sendingResUnsafe is AutoResendableFailed) {
                        // The message stays queued for a later attempt.
                    }
                }
                return Unit
            }

            3 -> {
                val task = target as MessageChangeLogsSyncTask
                val channelUrl = task.channelUrl
                try {
                    // The channel lookup and the sync share one try block. A SendbirdException
                    // from either is logged as an interruption and swallowed, and the branch
                    // returns Unit either way.
                    val group = task.channelManager.getChannel(
                        task.channelType,
                        true,
                        channelUrl,
                        true
                    )
                    // The payload filter is built with all four flags set to true, and the reply
                    // type takes every kind of reply.
                    val payloadFilter = MessagePayloadFilter(true, true, true, true)
                    val replyType = MessageReplyType.ALL
                    val changeLogsParams = MessageChangeLogsParams()
                    changeLogsParams.messagePayloadFilter = payloadFilter
                    changeLogsParams.replyType = replyType
                    changeLogsParams.messagePayloadFilter = MessagePayloadFilter.copy(payloadFilter)
                    // The task is passed both to the DispatchAdapter given to the sync and to the
                    // argument of run.
                    MessageChangeLogsSync(
                        task.chatContext,
                        task.channelManager,
                        group,
                        changeLogsParams,
                        DispatchAdapter(4, task, group)
                    ).run(com.dordavel.channel.plugin.android.view.layout.a_2(18, task))
                    ChatLogger.debug("MessageChangeLogsSync done: ".plus(channelUrl))
                } catch (e: SendbirdException) {
                    ChatLogger.debug("MessageChangeLogsSync interrupted: ${channelUrl}, e: $e")
                }
                return Unit
            }

            4 -> {
                val requestHandler = target as RequestHandler
                // The handler is wrapped in HandlerRunnable kind 1 and run through
                // FileUtils.runOnHandler, which receives the same handler a second time.
                FileUtils.runOnHandler(HandlerRunnable(requestHandler, 1), requestHandler)
                return Unit
            }

            5 -> {
                // This branch returns a value: whatever the provider gives for the "firebase" key
                // becomes the result of call.
                return (target as FirebaseTokenProvider).get("firebase")
            }

            6 -> {
                val cachedStore = target as CachedStore
                // The read is locked on the CachedStore itself, so it cannot overlap other code
                // that synchronizes on the same store.
                synchronized(cachedStore) {
                    var entry: CacheEntry? = null
                    var inputStream: FileInputStream? = null

                    try {
                        inputStream = cachedStore.context.openFileInput(cachedStore.fileName)
                        // The buffer is sized from available() and filled with one read, and its
                        // bytes are then decoded as UTF-8 and parsed into a CacheEntry.
                        val i = inputStream.available()
                        val arrayOfByte = ByteArray(i)
                        inputStream.read(arrayOfByte, 0, i)
                        val jsonObject = JSONObject(String(arrayOfByte, charset("UTF-8")))
                        entry = CacheEntry.fromJson(jsonObject)
                        inputStream.close()

                        // The stream is set to null after a successful close so the finally block
                        // does not close it a second time; on any exception, finally closes it.
                        inputStream = null
                    } catch (jSONException: JSONException) {
                        // ignore
                    } catch (e: FileNotFoundException) {
                        // ignore
                    } finally {
                        inputStream?.close()
                    }
                    // The result is null when the file does not exist or its contents are not
                    // valid JSON, because both of those exceptions are caught and ignored.
                    return entry
                }
            }

            7 -> {
                val retryTask = target as RetryTask
                // This sleeps on the calling thread, so the thread running this callable is held
                // for the whole delay before the action runs.
                Thread.sleep(retryTask.delayMillis)
                retryTask.pendingAction?.execute()
                // The flag is cleared only after the action, so it reads true through both the
                // delay and the action. If execute throws, the reset is skipped and the exception
                // leaves call.
                retryTask.scheduled.set(false)
                return Unit
            }

            else -> {
                val file = target as File
                // The length is narrowed from Long to Int. A missing file gives 0, and a
                // 3,000,000,000-byte file wraps around to -1,294,967,296.
                return file.length().toInt()
            }
        }
    }
}
