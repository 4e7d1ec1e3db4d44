/*
 * Runs a connect request for one user on whatever thread calls it. It first drops the stored API
 * host preference and points the API router at the custom host or an appId-based default. It then
 * takes one of three paths, chosen by the manager's current connection state: none, the same user,
 * or a different user. Each path ends by calling connect on a ChannelState, with connectCallback
 * wrapped in ScreenLambda.
 */
package dns

import app.chat.ui.ChatUiUtils
import app.compose.ScreenLambda
import app.prefs.PrefStore
import app.push2.AuthUser
import app.runnables.BackgroundTask
import app.runnables.ConnectionInfo
import app.runnables.LogoutReason
import app.util2.AppUtils
import logging.DebugLog
import java.util.concurrent.Callable

class ConnectTask(
    val manager: RequestQueue,
    val customHost: String?,
    val connectId: String,
    val userId: String,
    val cachedUser: AuthUser?,
    val logoutHandler: () -> Unit,
    val sessionKey: String?,
    val webSocketUrl: String?,
    val connectCallback: (Any?, Any?) -> Unit) : Callable<Unit> {

    @Throws(java.lang.Exception::class)
    override fun call() {
        ChatUiUtils.removePreference(PrefStore.alcpStore, "KEY_CURRENT_API_HOST")
        val apiHost = customHost ?: "https://api-${manager.config.appId}.sendbird.com"
        manager.apiRouter.setHost(apiHost)
        val connectionManager = manager.connectionStateManager
        val appConfig = manager.config
        DebugLog.trace("[$connectId] SendbirdChatMain connect with $userId")

        if (connectionManager == null) {
            DebugLog.trace("[$connectId] No connected user")
            if (appConfig.useLocalCache) {
                val cachedUser = cachedUser
                // With local caching on, a missing cached user or one with another id clears saved
                // session data through handleLogout2 and logoutHandler before a new state is made.
                if (cachedUser == null || cachedUser.userId != userId) {
                    DebugLog.trace("[$connectId] Had different user cache saved. clearing data")
                    manager.handleLogout2()
                    logoutHandler()
                }
            }

            manager.createConnectionState(userId, sessionKey, webSocketUrl)
                .also { manager.connectionStateManager = it }
                .connect(connectId, ScreenLambda(connectCallback, 7))
        } else if (connectionManager.userId == userId) {
            DebugLog.trace("[$connectId] Connect with same user $userId")
            val connectionInfo = ConnectionInfo(
                sessionKey,
                webSocketUrl ?: "wss://ws-${appConfig.appId}.sendbird.com"
            )
            // The info is replaced only when it compares unequal; connect then runs on the
            // existing state either way.
            if (connectionManager.connectionInfo != connectionInfo) {
                connectionManager.connectionInfo = connectionInfo
            }
            connectionManager.connect(connectId, ScreenLambda(connectCallback, 8))
        } else if (connectionManager.userId != userId) {
            DebugLog.trace("[$connectId] Connect with different user ${connectionManager.userId}, $userId")
            // The old state is disposed inside the task, on its own executor, before the new state
            // is created and stored.
            val runnable = BackgroundTask(
                connectionManager,
                LogoutReason.NORMAL,
                {
                    connectionManager.dispose()
                    manager.createConnectionState(userId, sessionKey, webSocketUrl)
                        .also { manager.connectionStateManager = it }
                        .connect(connectId, ScreenLambda(connectCallback, 9))
                },
                0
            )
            // get() blocks this call until the switch finishes. When submitIfActive returns null,
            // nothing is waited on.
            AppUtils.submitIfActive(connectionManager.executor, runnable)?.get()
        }
    }
}
