/*
 * Coordinates one user's traffic. It owns the config, the chat and API queue gates, a lazily built
 * ApiClient, the session cache, three executors and the current ChannelState. send2 can trigger a
 * reconnect, records the request id and runs a task on the five-thread API pool, while
 * sendApiRequest performs the call itself and retries after a session key is refreshed. Commands
 * from sendCommand run one at a time on eventExecutor, and sendFallback moves failed commands onto
 * the API pool. Connection state is created, disposed and cleared through createConnectionState,
 * handleLogout2 and disconnect.
 */
package dns

import androidx.fragment.app.g_2
import api.ApiClient
import api.ApiRouter
import api.ExchangeRequest
import app.auth.ApplicationConfig
import app.auth.AuthConfig
import app.auth.SwitchAction
import app.command.SendSBCommand
import app.runnables.BackgroundTask
import app.runnables.ChannelState
import app.runnables.ConnectionInfo
import app.runnables.LogoutReason
import app.runnables.ReconnectRunnable
import app.session2.SessionManager2
import app.session2.SessionRefreshError
import app.session2.SessionRefreshFailure
import app.session2.SessionRefreshed
import app.session3.WebSocketSession
import app.stats.store.CacheManager
import app.units.ApiFailure
import app.units.ApiResult
import app.units.ApiSuccess
import app.units.NamedThreadFactory
import app.units.TaskTracker
import app.util2.AppUtils
import callbacks.CallbackWrapper
import calls.CallHolder
import com.google.firebase.messaging.s_2
import errors.RetryErrorCodes
import events.LogoutCommand
import exceptions.InvalidParamException
import exceptions.SendbirdException
import holders.StateHolder
import logging.DebugLog
import requests.PushUpdateRequest
import services.ServiceType
import states.DisconnectedState
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

class RequestQueue(
    val config: AuthConfig,
    val apiRouter: ApiRouter,
    val webSocketSession: WebSocketSession,

    val statCollectorManager: CacheManager,

    val commandDispatcher: ApplicationConfig,
    val userCacheDelegate: SessionManager2
) {
    /**
     * Gates opened, closed and cleared by ConnectionEventListener as authentication events arrive.
     */
    val chatQueue: StateHolder = StateHolder(config)
    val apiQueue: StateHolder = StateHolder(config)

    /**
     * Built on the first getApiClient call; later calls return the same client.
     */
    val lazyApiClient: Lazy<ApiClient> =
        lazy(SwitchAction(14, this))
    val userCache: SessionManager2 = SessionManager2(config)

    var pendingLogin: Boolean = false
    val apiExecutor: ExecutorService = Executors.newFixedThreadPool(5, NamedThreadFactory("rq-at"))
    val eventExecutor: ExecutorService = Executors.newSingleThreadExecutor(NamedThreadFactory("rq-wt"))
    /**
     * disconnect locks this tracker before it looks at the connection state.
     */
    val connectLock: TaskTracker = TaskTracker(Executors.newSingleThreadExecutor(NamedThreadFactory("scm-ce")))
    /**
     * Null while no connection state exists. ConnectTask replaces it, and handleLogout2 disposes
     * and clears it.
     */
    var connectionStateManager: ChannelState? = null

    // Ids of requests that were queued.
    val pendingRequestIds: CopyOnWriteArraySet<String?> = CopyOnWriteArraySet()

    /**
     * Handed to every ChannelState built here; init gives userCache a second, separate listener
     * instance.
     */
    val stateListener = ConnectionEventListener(this)

    init {
        // Only the API gate starts open.
        apiQueue.setOpen(true)
        userCache.eventBus = ConnectionEventListener(this)
    }

    fun createConnectionState(userId: String, sessionKey: String?, websocketUrl: String?): ChannelState {
        val connectionInfo = ConnectionInfo(
            sessionKey,
            websocketUrl ?: "wss://ws-${config.appId}.sendbird.com"
        )
        val callHolder = CallHolder(statCollectorManager)
        return ChannelState(
            config, userId, webSocketSession, connectionInfo, callHolder, userCache, stateListener, userCacheDelegate
        )
    }

    fun handleLogout2() {
        DebugLog.debug("handleLogout()")
        // Session id and socket are cleared before the state is disposed, and the API client is
        // reset even when no state existed.
        config.sessionId = ""
        config.socket = null
        val connectionState = connectionStateManager
        if (connectionState != null) {
            connectionState?.dispose()
            connectionStateManager = null
        }

        getApiClient().reset()
    }

    fun getApiClient(): ApiClient {
        return lazyApiClient.value
    }


    fun disconnect(reason: LogoutReason, onDisconnected: () -> Unit) {
        connectLock.setLocked(true)

        val connectionManager = connectionStateManager
        DebugLog.trace("Disconnect - connectionStateManager exists:" + (connectionManager != null))
        // With a live state, logout runs as a BackgroundTask on the state's executor, and get()
        // blocks until it ends. onDisconnected goes to that task wrapped in CallbackWrapper rather
        // than being called here.
        if (connectionManager != null) {
            val runnable = BackgroundTask(
                connectionManager,
                reason,
                CallbackWrapper(onDisconnected, 4),
                0
            )
            AppUtils.submitIfActive(connectionManager.executor, runnable)?.get()
        } else {
            // Without a connection, log out locally if a session key or a current user remains.
            val hasSessionKey = userCache.hasSession()
            val hasSavedSessionKey = userCache.sessionStore.value.loadSessionKey() != null
            DebugLog.debug(
                ">> deAuthenticateBlocking(), reason: "
                        + reason + ", hasSessionKey="
                        + hasSessionKey
                        + " hasSavedSessionKey="
                        + hasSavedSessionKey
                        + ", currentUser=" + (config.socket == null)
            )

            // The LogoutCommand goes through stateListener, so the same cleanup as for any logout
            // runs: pending ids and the chat queue are cleared, the API client is reset and
            // handleLogout2 runs. onDisconnected is called whether or not a logout was needed.
            if (hasSessionKey
                || hasSavedSessionKey
                || config.socket != null
            ) {
                val logoutCommand = LogoutCommand(reason)
                stateListener.onEvent(logoutCommand)
            }
            onDisconnected()
        }
    }

    fun reconnectIfDisconnected2() {
        DebugLog.trace(
            "++ reconnectIfDisconnected(), isAvailableWebSocket=${
                userCache.session?.sessionKeyInfo?.services?.contains(
                    ServiceType.Chat) ?: false

            }"
        )
        // Does nothing unless the session lists the Chat service, a session exists and the current
        // state is a DisconnectedState.
        if (userCache.session?.sessionKeyInfo?.services?.contains(ServiceType.Chat) == true && userCache.hasSession()) {
            val connectionState = connectionStateManager
            if (connectionState != null) {
                DebugLog.trace("reconnectIfDisconnected() state: " + connectionState.stateRef.get())
                if (connectionState.stateRef.get() is DisconnectedState) {
                    val runnable = ReconnectRunnable(connectionState, 2)
                    AppUtils.executeSafely(connectionState.executor, runnable)
                }
            }
        }
    }

    fun send2(request: PushUpdateRequest, requestId: String?): Future<*> {
        DebugLog.trace("send(request: $request). requestId: $requestId")
        reconnectIfDisconnected2()
        // A null id is not recorded, so such requests are never tracked as pending.
        if (requestId != null) {
            pendingRequestIds.add(requestId).also {
                DebugLog.trace("add requestId: %s", requestId)
            }

        }
        val callback =
            BackgroundTask(
                this,
                request,
                requestId,
                12
            )
        // The Future lets a caller wait for the request; ConnectionEventListener ignores it.
        return apiExecutor.submit(callback)
    }

    fun sendCommand(isLazy: Boolean, command: SendSBCommand, handler: ExchangeRequest?) {
        DebugLog.trace("Send: ${command.commandType}${command.toJsonPayload()} (lazy: $isLazy)")
        val callback =
            g_2(
                this,
                isLazy,
                handler,
                command
            )
        // Commands are sent one after another on the single event executor.
        eventExecutor.execute(callback)
    }

    // api
    fun sendApiRequest(request: PushUpdateRequest): ApiResult {
        val requiredSessionKey = request.isSessionKeyRequired()
        DebugLog.debug("sendApiRequest. isSessionKeyRequired: $requiredSessionKey, hasSessionKey: ${userCache.hasSession()}")
        // A null URL fails at once, before any gating or network call.
        if (request.url == null) {
            val message = "Mock internet failure when sending a request. (" + request.url + ")"
            val exception = InvalidParamException(message, null)
            DebugLog.warn(exception.message)
            return ApiFailure(exception, false)
        }

        // The hold is applied before the session check, whatever that check decides.
        if (request.requiresHold()) {
            apiQueue.setHeld(true)
        }

        // Rejected only if the session key is required, no session is active, and either the
        // Session-Key header or the saved key is missing. With both present, the request goes
        // ahead without a session.
        if (request.isSessionKeyRequired() && !userCache.hasSession()
            && (request.headers()["Session-Key"] == null || userCache.sessionStore.value.loadSessionKey() == null)
        ) {
            val message = "Can't send a request (" + request.url + ") when the user is logged out."
            val exception = InvalidParamException(message, 4)
            DebugLog.warn(exception.message)
            return ApiFailure(exception, false)
        }

        return try {
            // The active session key is passed along, or null when there is none.
            val response = getApiClient().send(
                request,
                userCache.session?.sessionKeyInfo?.key
            )
            ApiSuccess(response)
        } catch (exception: SendbirdException) {
            DebugLog.trace("api exception: $exception")
            // Session errors refresh the session key and retry the request.
            if (request.canRefreshSession() && request.isSessionKeyRequired()) {
                val code = exception.code
                val sessionResult = when {
                    // Only codes 400302 and 400309, and codes that RetryErrorCodes.isRefreshable
                    // accepts, start a refresh; any other code returns the original failure at
                    // once.
                    code == 400302 || code == 400309 || RetryErrorCodes.isRefreshable(code) -> try {
                        // get() blocks until the refresh ends. An exception thrown while waiting
                        // becomes a SessionRefreshError with code 800502.
                        userCache.refreshSession(code)?.get()
                    } catch (error: Exception) {
                        DebugLog.debug("handleSessionRefresh().get() error: $error")
                        SessionRefreshError(
                            SendbirdException(
                                800502,
                                error
                            )
                        )
                    }

                    else ->
                        return ApiFailure(exception, false)
                }

                DebugLog.warn("Session key refreshed: $sessionResult")

                // A null refresh result falls back to the original exception.
                return sessionResult?.let {
                    when (sessionResult) {
                        is SessionRefreshed -> {
                            DebugLog.debug("Session key has been changed. Request api again")
                            // The retry reruns the whole method, including the hold and session
                            // checks, so a new failure with a refreshable code can refresh again.
                            sendApiRequest(request)
                        }

                        is SessionRefreshFailure ->
                            ApiFailure(sessionResult.error, false)

                        is SessionRefreshError ->
                            ApiFailure(sessionResult.error, false)
                    }
                } ?: ApiFailure(exception, false)
            }

            // Requests that cannot refresh the session, or need no session key, fail with the
            // original exception.
            ApiFailure(exception, false)
        }
    }


    fun sendFallback(exception: SendbirdException, command: SendSBCommand, handler: ExchangeRequest?) {
        DebugLog.trace("sendFallback. command: [" + command.commandType + "], fallback: " + command.getResponseCommand() + ", cause: " + exception)
        val fallback = command.getResponseCommand()
        // A fallback runs only when the command defines a response command and the error code is
        // in RetryErrorCodes.codes. Otherwise a non-null handler gets the failure directly.
        if (fallback != null && RetryErrorCodes.codes.contains(exception.code)) {
            val requestId = command.requestId
            // The id is recorded before the fallback is submitted to the API pool.
            pendingRequestIds.add(requestId)
                .also { DebugLog.trace("add requestId: %s", requestId) }
            val fallbackRunnable =
                s_2(
                    fallback,
                    handler,
                    exception,
                    this,
                    command,
                    4
                )
            AppUtils.submitIfActive(apiExecutor, fallbackRunnable)
        } else handler?.onResult(ApiFailure(exception, false))
    }
}
