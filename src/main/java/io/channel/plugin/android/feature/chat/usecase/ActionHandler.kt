/*
 * Turns chat actions and web-view events into results published on a shared flow for a collector
 * to act on. Command actions are resolved by calling the app store API repeatedly until it returns
 * a Wam or Web action. Wam actions are then packed into a payload together with an auth token, and
 * Web actions into a URL result. Auth tokens come from AuthTokenStore: a token is reused while its
 * access token is valid, refreshed while its refresh token is valid, and created otherwise, and
 * each new token is written back. Failures other than cancellation are emitted as Fail.Error
 * results rather than thrown.
 */
package io.channel.plugin.android.feature.chat.usecase

import com.dordavel.channel.plugin.android.ChannelIO
import com.dordavel.channel.plugin.android.global.PrefSupervisor
import io.channel.plugin.android.feature.chat.model.ActionHandledResult
import io.channel.plugin.android.feature.chat.model.ActionHandlerErrorType
import io.channel.plugin.android.feature.chat.model.CommandActionResult
import io.channel.plugin.android.feature.chat.model.WamDataRequestBody
import io.channel.plugin.android.model.api.Action
import io.channel.plugin.android.model.api.AuthToken
import io.channel.plugin.android.model.api.ParamDefinition
import io.channel.plugin.android.model.event.Trigger
import io.channel.plugin.android.model.request_body.CallCommandRequestBody
import io.channel.plugin.android.model.request_body.CreateAuthTokenRequestBody
import io.channel.plugin.android.model.request_body.RefreshAuthTokenRequestBody
import io.channel.plugin.android.model.web_view.WamEvent
import io.channel.plugin.android.network.ApiService
import io.channel.plugin.android.store.AuthTokenStore
import io.channel.plugin.android.store.SettingsStore
import io.channel.plugin.android.store.UserStore
import io.channel.plugin.android.store.model.AuthTokenEntity
import io.channel.plugin.android.util.AppearanceProvider
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

internal class ActionHandler(
    private val appearanceProvider: AppearanceProvider,
) {
    /**
     * Created with no replay and no buffer, so a result emitted while nobody collects is dropped,
     * and emit suspends until every active collector has taken the value.
     */
    private val _actionHandledSharedFlow =
        MutableSharedFlow<ActionHandledResult>()
    val actionHandledSharedFlow: SharedFlow<ActionHandledResult> = _actionHandledSharedFlow.asSharedFlow()

    private suspend fun createAuthToken(
        pluginKey: String,
        appId: String,
    ): AuthToken {
        // Sends the stored launch JWT, falling back to an empty string when none is stored.
        val authToken = ApiService.appStoreApi
            .createAuthToken(
                pluginKey = pluginKey,
                appId = appId,
                createAuthTokenRequestBody = CreateAuthTokenRequestBody(
                    launchJwt = PrefSupervisor.getJwt(ChannelIO.getAppContext()) ?: ""
                )
            )

        // The new token is stored for this app so that later getOrCreateAuthToken calls can reuse
        // it instead of hitting the API again.
        AuthTokenStore.get()
            .authTokens
            .upsert(AuthTokenEntity.of(authToken, appId))
        return authToken
    }

    private suspend fun emitError(
        errorType: ActionHandlerErrorType
    ) {
        _actionHandledSharedFlow.emit(
            ActionHandledResult.Fail.Error(errorType)
        )
    }

    private suspend fun getOrCreateAuthToken(
        pluginKey: String,
        memberId: String,
        appId: String,
    ): AuthToken {
        val authTokens = AuthTokenStore.get().authTokens
        // The lookup key joins the three ids with dashes, so plugin "p", member "m" and app "a"
        // give "p-m-a".
        val authToken = authTokens[
            "$pluginKey-$memberId-$appId"
        ]

        // A token with a valid access token is returned as is. One with only a valid refresh token
        // is refreshed. Anything else, including no stored token, leads to a fresh token.
        return when {
            authToken != null && !authToken.isAccessTokenExpired -> {
                AuthToken.fromEntity(authToken)
            }
            authToken != null && !authToken.isRefreshTokenExpired -> {
                refreshToken(authToken.refreshToken, appId)
            }
            else -> {
                // The fully expired entry is removed before a replacement is created.
                if (authToken != null) authTokens.remove(authToken)
                createAuthToken(pluginKey, appId)
            }
        }
    }

    private suspend fun refreshToken(
        refreshToken: String,
        appId: String,
    ): AuthToken {
        val authToken =
            ApiService.appStoreApi.refreshAuthToken(
                RefreshAuthTokenRequestBody(refreshToken = refreshToken)
            )
        AuthTokenStore.get()
            .authTokens
            .upsert(AuthTokenEntity.of(authToken, appId))
        return authToken
    }

    // Follows chained command actions until a Wam or Web action is returned.
    private suspend fun resolveCommandAction(
        pluginKey: String,
        memberId: String,
        chatId: String?,
        appId: String,
        actionName: String,
        trigger: Trigger,
        command: Map<String, ParamDefinition.TypedValue<*>> = emptyMap(),
    ): CommandActionResult {
        // These change on each round as command actions point onward to another app and action
        // name.
        var targetAppId = appId
        var targetAction = actionName
        while (true) {
            // Every round sends the same chat input, command values and trigger, with the user's
            // language or "en" when no user or language is set.
            val action = ApiService.appStoreApi.awaitCallCommand(
                pluginKey = pluginKey,
                appId = targetAppId,
                action = targetAction,
                body = CallCommandRequestBody(
                    input = chatId?.let { CallCommandRequestBody.Input(it, "userChat") },
                    command = command.mapValues { it.value.value },
                    trigger = trigger,
                    language = UserStore.get().user.get()?.language ?: "en",
                )
            )
            // A Command result reassigns the target and continues the loop. A chain A→B→Wam
            // therefore makes three API calls and returns the Wam.
            return when (action) {
                is Action.Command -> {
                    targetAppId   = action.attributes.appId
                    targetAction  = action.attributes.name
                    continue
                }
                is Action.Wam -> CommandActionResult.Wam(action)
                is Action.Web -> CommandActionResult.Web(action)
            }
        }
    }

    suspend fun handleCommandAction(
        pluginKey: String,
        memberId: String,
        chatId: String?,
        appId: String,
        actionName: String,
        trigger: Trigger,
        command: Map<String, ParamDefinition.TypedValue<*>>,
    ) {
        // Cancellation is rethrown so coroutine cancellation still propagates. Any other failure
        // while resolving becomes an Exception error emission and ends the call.
        val result = try {
            resolveCommandAction(pluginKey, memberId, chatId, appId, actionName, trigger, command)
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            emitError(ActionHandlerErrorType.Exception(t))
            return
        }
        // The branch covers both result kinds. Only the Wam branch goes on to fetch an auth token.
        when (result) {
            is CommandActionResult.Wam -> handleWamAction(pluginKey, memberId, chatId, result.wamAction)
            is CommandActionResult.Web -> handleWebAction(result.webAction)
        }
    }

    suspend fun handleWamAction(
        pluginKey: String,
        memberId: String,
        chatId: String?,
        wamAction: Action.Wam,
    ) {
        val result = try {
            // The token is fetched for the Wam's own app id, which can differ from the app that
            // issued the original command.
            val authToken = getOrCreateAuthToken(pluginKey, memberId, wamAction.attributes.appId)
            // A random id is generated once and placed in both the payload and the success result,
            // so the two carry matching ids.
            val requestId = UUID.randomUUID().toString()
            val payload = WamDataRequestBody(
                wamArgs = wamAction.attributes.wamArgs,
                agentArgs = WamDataRequestBody.AgentArgs(
                    requestId = requestId,
                    language = SettingsStore.get().language.get().toString(),
                    appearance = appearanceProvider.getAppearance(),
                ),
                primitive = WamDataRequestBody.Primitive(
                    behaviorName = wamAction.attributes.name,
                    pluginKey = pluginKey,
                    appId = wamAction.attributes.appId,
                    accessToken = authToken.accessToken,
                    refreshToken = authToken.refreshToken,
                    triggerElement = "userChat",
                    triggerId = chatId,
                )
            )
            ActionHandledResult.Success.Wam(wamAction.attributes.appId, requestId, payload)
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            emitError(ActionHandlerErrorType.Exception(t))
            return
        }
        // The emission sits outside the try, so a suspended or failing collector is not reported
        // as a Wam error.
        _actionHandledSharedFlow.emit(result)
    }

    suspend fun handleWamEvent(
        pluginKey: String,
        memberId: String,
        chatId: String,
        accountId: String,
        wamEvent: WamEvent,
    ) {
        // Close first emits a Close result and then, if the event carries a follow-up action, runs
        // it as a command with a Wam trigger. Command runs its named action the same way.
        // AuthTokenUpdated stores the pushed tokens with the account id and emits nothing.
        when (wamEvent) {
            is WamEvent.Close -> {
                // The Close result is emitted before the follow-up command is resolved, so the
                // collector sees the close before any new result.
                _actionHandledSharedFlow.emit(ActionHandledResult.Close(wamEvent.wamId))
                wamEvent.attributes.wamEvent?.let {
                    handleCommandAction(
                        pluginKey = pluginKey,
                        memberId = memberId,
                        chatId = chatId,
                        appId = it.attributes.appId,
                        actionName = it.attributes.name,
                        trigger = Trigger.Wam,
                        command = emptyMap(),
                    )
                }
            }

            is WamEvent.Command ->
                handleCommandAction(
                    pluginKey = pluginKey,
                    memberId = memberId,
                    chatId = chatId,
                    appId = wamEvent.attributes.appId,
                    actionName = wamEvent.attributes.name,
                    trigger = Trigger.Wam,
                    command = emptyMap(),
                )

            is WamEvent.AuthTokenUpdated ->
                AuthTokenStore.get()
                    .authTokens
                    .upsert(
                        AuthTokenEntity(
                            pluginKey = pluginKey,
                            memberId = memberId,
                            accountId = accountId,
                            accessToken = wamEvent.attributes.accessToken,
                            accessTokenExpiresAt = wamEvent.attributes.expiresAt,
                            refreshToken = wamEvent.attributes.refreshToken,
                            refreshTokenExpiresAt = wamEvent.attributes.refreshTokenExpiresAt,
                        )
                    )
        }
    }

    suspend fun handleWebAction(
        webAction: Action.Web,
    ) {
        // Web actions need no auth token. Only the URL is passed on.
        val result = ActionHandledResult.Success.Web(url = webAction.attributes.url)
        _actionHandledSharedFlow.emit(result)
    }

    suspend fun triggerAppWidget(
        pluginKey: String,
        memberId: String,
        appId: String,
    ) {
        // A failure here is emitted as Unknown rather than wrapping the exception, unlike the
        // command path.
        val action: Action = try {
            ApiService.appStoreApi.awaitTriggerAppWidget(pluginKey, appId)
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            emitError(ActionHandlerErrorType.Unknown)
            return
        }
        // Only a Wam reply is handled, with no chat id, so its payload's trigger id is null.
        // Command and Web replies are reported as NotSupportedVersion.
        if (action is Action.Wam) {
            handleWamAction(pluginKey, memberId, null, action)
        } else if (action is Action.Command || action is Action.Web) {
            emitError(ActionHandlerErrorType.NotSupportedVersion)
        }
    }
}
