/*
 * Stands in for SendbirdChat, the entry of the Sendbird Chat SDK v4 (com.sendbird.sdk:sendbird-chat,
 * not served here), and the SDK state behind it, under the name ChatManager uses: init and the
 * initialised state (init params: app id, context, caching, log level, cache config; the two flags), the
 * SDK's worker thread, the connected session (appConfig, set by connect) and the channel manager. It
 * contacts no Sendbird server: channels and messages are kept by the stand-in chat server (ChatServer).
 */
package chat.sdk

import android.os.Handler
import android.os.Looper
import app.auth.ApplicationConfig
import app.exception.SendbirdException
import app.rendania.util.UiHelpers
import chat.event.EventRecord
import chat.params.ChatInitParams
import com.sendbird.android.handler.InitResultHandler
import com.sendbird.android.handler.PushTokenWithStatusHandler
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object PreferenceStore {
    /** Set by initialize; connect() refuses to run before it. */
    @Volatile
    @JvmStatic
    var isInitialized = false
        private set

    /** Set once the SDK's local set-up is done and the handler has been told. */
    @Volatile
    @JvmStatic
    var initCompleted = false
        private set

    @JvmStatic
    var initParams: ChatInitParams? = null
        private set

    @JvmStatic
    val appId: String?
        get() = initParams?.appId

    /**
     * Like SendbirdChat.init: keeps the params and answers the handler on the main thread. A second
     * call with the same app id keeps the state it has; another app id starts over with the new params.
     */
    @JvmStatic
    fun initialize(params: ChatInitParams, handler: InitResultHandler): Boolean {
        synchronized(this) {
            if (!isInitialized || initParams?.appId != params.appId) {
                initParams = params
                initCompleted = false
                isInitialized = true
            }
        }
        Handler(Looper.getMainLooper()).post {
            initCompleted = true
            handler.onInitSucceed()
        }
        return true
    }

    /** The SDK's worker thread: connect and push token registration run on it. */
    @JvmStatic
    val worker: ExecutorService = Executors.newSingleThreadExecutor { Thread(it, "sb-worker").apply { isDaemon = true } }

    /** The connected session; null until connect succeeds. */
    @Volatile
    @JvmStatic
    var appConfig: ApplicationConfig? = null
        private set

    private val channelManager = ChannelManager()

    /** The connected session's key (the SDK's sessionKey); null until connect succeeds and after disconnect. */
    @JvmStatic
    fun sessionId(): String? = appConfig?.authToken

    /** This SDK; with checkInit it throws unless init has been called. */
    @JvmStatic
    fun getInstance(checkInit: Boolean): PreferenceStore {
        if (checkInit && !isInitialized) {
            throw RuntimeException("SendbirdChat instance hasn't been initialized. Try SendbirdChat.init().")
        }
        return this
    }

    fun getChannelManager(): ChannelManager = channelManager

    /** connect succeeded: session is the connection, and the chat server's events for its user reach the channel handlers. */
    internal fun connected(session: ApplicationConfig) {
        synchronized(this) {
            appConfig?.let { ChatServer.listen(it.currentUser.userId, null) }
            appConfig = session
            ChatServer.listen(session.currentUser.userId, channelManager.serverListener)
        }
    }

    /** Like SendbirdChat.disconnect: the session ends and its user's events no longer reach the handlers. */
    @JvmStatic
    fun disconnect(handler: () -> Unit) {
        synchronized(this) {
            appConfig?.let { ChatServer.listen(it.currentUser.userId, null) }
            appConfig = null
        }
        UiHelpers.deliverResult({ h: () -> Unit -> h() }, handler)
    }

    /**
     * Like SendbirdChat.getTotalUnreadMessageCount: on the worker, the unread messages of the connected
     * user's channels. Without a connection the handler gets an error. It hears the outcome on the main thread.
     */
    @JvmStatic
    fun getTotalUnreadMessageCount(handler: (Int, SendbirdException?) -> Unit) {
        worker.submit {
            val session = appConfig
            val count = if (session == null) 0 else ChatServer.totalUnreadCount(session.currentUser.userId)
            val error = if (session == null) SendbirdException("Connection must be made.", 800101) else null
            UiHelpers.deliverResult({ h: (Int, SendbirdException?) -> Unit -> h(count, error) }, handler)
        }
    }

    /**
     * Like SendbirdChat.registerPushToken: on the worker, registers token for the connected user. Without a
     * connection the status is PENDING and nothing is sent. The handler hears the outcome on the main thread.
     */
    @JvmStatic
    fun registerPushToken(token: String, handler: PushTokenWithStatusHandler) {
        worker.submit {
            val session = appConfig
            var error: SendbirdException? = null
            val status = if (session == null) {
                EventRecord.PENDING
            } else {
                try {
                    ChatServer.registerPushToken(session.currentUser.userId, token)
                    EventRecord.SUCCESS
                } catch (e: SendbirdException) {
                    error = e
                    EventRecord.ERROR
                }
            }
            UiHelpers.deliverResult({ h: PushTokenWithStatusHandler -> h.onRegistered(status, error) }, handler)
        }
    }
}
