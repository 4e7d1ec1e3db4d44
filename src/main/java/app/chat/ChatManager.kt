/*
 * Groups the app's entry points into the chat SDK, along with a few Android and Compose helpers.
 * init builds ChatInitParams under a lock on PreferenceStore and starts SDK initialization.
 * connectUser refuses to run until PreferenceStore.isInitialized is set, and getChannel,
 * connectHandler and markAsRead reach the SDK through the channel manager or request queue. Caller
 * lambdas are wrapped in callback objects such as ConnectResultCallback and ResultCallback, and
 * results go either to a worker or straight to UiHelpers.deliverResult.
 */
package app.chat

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.util.TypedValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import app.auth.ApplicationConfig
import app.rendania.util.UiHelpers
import app.util2.AppUtils
import chat.cache.ClearOrder
import chat.cache.LocalCacheConfig
import chat.channel.ChannelType
import chat.channel.FileUploadTask
import chat.channel.GetChannelTask
import chat.channel.GroupChannel
import chat.config.ChatOptions
import app.exception.InvalidParamException
import app.exception.SendbirdException
import chat.params.ChatInitParams
import chat.result.ResultHolder
import chat.sdk.ExternalLogLevel
import chat.sdk.PreferenceKey
import chat.sdk.PreferenceStore
import com.rendania.partners.model.Channel
import com.rendania.partners.model.Chat
import core.command.CommandRequest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import logging.ChatLogger

object ChatManager {

    /**
     * Scales by the display density and then drops the fraction with toInt, so 10 dp at density
     * 1.5 gives 15, while 3 dp gives 4.5, returned as 4.
     */
    fun dpToPx(context: Context, dp: Int): Int {
        val metrics = context.resources.displayMetrics
        val px = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            metrics
        )
        return px.toInt()
    }

    /**
     * LocalDensity.current ties this to a composition; inside the Density scope, Float.toSp treats
     * the float as pixels, so at density 2 and font scale 1, 20f becomes 10.sp.
     */
    @Composable
    fun toSp(sp: Float): TextUnit {
        val density = LocalDensity.current
        return with(density) { sp.toSp() }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in rather than placing the call; any
     * exception while building the intent yields null.
     */
    @JvmStatic
    fun dialIntent(phoneNumber: String): Intent? {
        return try {
            Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
        } catch (e: Exception) {
            null
        }
    }

    suspend fun loadBitmap(url: String, context: Context): Bitmap? {
        // Any failure other than cancellation returns null instead of throwing, including a
        // drawable that is not a BitmapDrawable.
        return try {
            // A new ImageLoader is built on every call, so calls share no loader instance.
            val loader = coil.ImageLoader(context)
            val builder = coil.request.ImageRequest.Builder(context)
            builder.data(url)
            // Disabling hardware bitmaps keeps Coil from returning a hardware-backed bitmap, whose
            // pixels cannot be read from the CPU.
            builder.allowHardware(false)
            val req = builder.build()
            val result = loader.execute(req)
            (result.drawable as BitmapDrawable).bitmap
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the calling coroutine still stops; otherwise the generic
            // catch below would swallow it.
            throw e
        } catch (e: Exception) {
            null
        }
    }

    var reconnectDelay: Long = 0

    fun connectHandler(
        id: String,
        onMessageReceived: Function2<Channel, Chat, Unit>,
        onReadStatusUpdated: (Channel) -> Unit
    ) {
        val handler = ChannelEventHandler(onMessageReceived, onReadStatusUpdated)
        ChatLogger.debug("id: $id, handler: $handler")
        // With an empty id, the handler is only logged and never registered.
        if (id.isNotEmpty()) {
            PreferenceStore.getInstance(true).getChannelManager().handlerRegistry.register(
                id,
                handler,
                false
            )
        }
    }

    @JvmStatic
    fun connectUser(
        userId: String,
        accessToken: String?,
        onSuccess: (Any?) -> Unit,
        onFailure: (Any?) -> Unit
    ) {
        // The failure lambda comes before the success lambda in this constructor.
        val callback = ConnectResultCallback(0, onFailure, onSuccess)
        ChatLogger.debug(
            "-- isInitialized=(${PreferenceStore.isInitialized}, " +
                "${PreferenceStore.isInitialized && PreferenceStore.initCompleted})"
        )
        // The logged line also reports initCompleted, but only isInitialized gates this; when it
        // is unset, the method throws instead of reporting through onFailure.
        if (!PreferenceStore.isInitialized) {
            val message =
                "SendbirdChat.init() should be called with returning true prior to connect()."
            ChatLogger.warn(message)
            throw RuntimeException(message)
        }
        // An empty userId never reaches the worker; the prepared empty-user-id result is delivered
        // to the callback directly.
        if (userId.isEmpty()) {
            UiHelpers.deliverResult(PreferenceKey.EMPTY_USER_ID_RESULT, callback)
        } else {
            val task = com.google.firebase.messaging.s_2(callback, userId, accessToken)
            AppUtils.submitOrRun(PreferenceStore.worker, task)
        }
    }

    fun getChannel(
        channelUrl: String,
        onSuccess: (Any?) -> Unit,
        onFailure: (Any?) -> Unit
    ) {
        val callback = ResultCallback(onFailure, onSuccess)
        val channelManager = PreferenceStore.getInstance(true).getChannelManager()
        val channelType = ChannelType.GROUP
        ChatLogger.debug(
            "getChannel(channelType: $channelType, isInternal: false, channelUrl: $channelUrl" +
                ", allowCache: true)"
        )
        val result: ResultHolder
        // An empty URL is answered at once through deliverResult with an InvalidParamException
        // carrying code 5.
        if (channelUrl.isEmpty()) {
            val error: Throwable = InvalidParamException("channelUrl shouldn't be empty.", 5)
            ChatLogger.notice(error.message)
            result = ResultHolder(19, null, error)
        } else {
            // A non-null result means the task was handed to the worker, which answers the callback itself
            if (AppUtils.submitIfActive(
                    channelManager.executor,
                    GetChannelTask(channelManager, channelType, channelUrl, callback, 0)
                ) != null
            ) {
                return
            }
            // Reached only when submitIfActive returns null; the callback then receives a
            // SendbirdException with code 800220.
            val exception = SendbirdException("Couldn't handle getChannel() in worker.", 800220)
            result = ResultHolder(19, null, exception)
        }
        UiHelpers.deliverResult(result, callback)
    }

    /**
     * Takes no caller callbacks; the outcome reaches only the shared MARK_AS_READ and
     * MEMBER_ACTION objects through ViewerTarget and FileUploadTask.
     */
    fun markAsRead(groupChannel: GroupChannel) {
        val onSuccess = CompletionCallback.MARK_AS_READ
        val onFailure = ActionCallback.MEMBER_ACTION
        val callback = ViewerTarget(0, onFailure, onSuccess)
        ChatLogger.info("markAsRead")
        val markAsReadRequest = CommandRequest(groupChannel.url,
            1
        )
        // The cast throws ClassCastException if the channel's appConfig is not an
        // ApplicationConfig.
        val requestQueueService = (groupChannel.context.appConfig as ApplicationConfig).getRequestQueue()
        requestQueueService.send(true, markAsReadRequest, FileUploadTask(groupChannel, callback))
    }

    fun init(context: Context) {
        val logLevel = ExternalLogLevel.WARN
        val localCacheConfig0 = LocalCacheConfig()
        val options = ChatOptions()
        val initListener = InitListener()

        // Locking the PreferenceStore class serializes concurrent init calls while the params are
        // built and initialize is called.
        synchronized(PreferenceStore::class.java) {
            // Raises maxSize to at least 64, so a configured 32 becomes 64 while 100 stays 100.
            val maxSize = maxOf(localCacheConfig0.maxSize, 64L)
            // A CUSTOM clear order with no comparator is replaced by
            // MESSAGE_COLLECTION_ACCESSED_AT, and a notice is logged.
            val localCacheConfig =
                if (localCacheConfig0.clearOrder == ClearOrder.CUSTOM &&
                    localCacheConfig0.customClearOrderComparator == null
                ) {
                    ChatLogger.notice("LocalCacheConfig.clearOrder is set to 'custom', but the LocalCacheConfig.customClearOrderComparator was not set. SDK will use default clearOrder.")
                    localCacheConfig0.copy(
                        maxSize = maxSize,
                        clearOrder = ClearOrder.MESSAGE_COLLECTION_ACCESSED_AT
                    )
                } else {
                    localCacheConfig0.copy(maxSize = maxSize)
                }
            val initParams = ChatInitParams(
                "YOUR_SENDBIRD_APP_ID",
                context,
                true,
                logLevel,
                false,
                null,
                localCacheConfig,
                false
            )
            initParams.options = options
            initParams.extension = null
            PreferenceStore.initialize(initParams, initListener)
        }
    }

    /**
     * Hands the token to PreferenceStore.registerPushToken, with the lambdas wrapped in a
     * ResultCallback that takes failure first and success second.
     */
    fun registerPushToken(
        token: String,
        onSuccess: (Any?) -> Unit,
        onFailure: (Any?) -> Unit
    ) {
        val callback = ResultCallback(
            onFailure,
            onSuccess
        )
        PreferenceStore.registerPushToken(token, callback)
    }
}
