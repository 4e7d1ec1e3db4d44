package chat.channel

import app.auth.ApplicationConfig
import app.chat.PushTokenRegistrationHandler
import app.compose.ComposerHelperKt
import app.error.ExhaustiveWhenError
import app.groupchannel.ChannelManager
import app.preference.PreferenceStore
import app.push.PushTokenType
import app.push2.PushTokenTask
import app.pushtype.PushProvider
import app.pushtype.PushState
import app.ui.callbacks.UiLambda
import app.util2.AppUtils
import java.util.concurrent.Callable

/**
 * kind picks the branch in call(). A private primary constructor keeps kind matched to the
 * argument types.
 */
class ChannelCallable private constructor(
    val kind: Int,
    val receiver: Any,
    val argument: Any,
    val flag: Boolean
) : Callable<Any> {

    constructor(channel: GroupChannel, updateResult: AssignedInfoContinuation, forceBroadcast: Boolean) : this(0, channel, updateResult, forceBroadcast)

    constructor(gcmRegToken: String, handler: PushTokenRegistrationHandler) : this(1, gcmRegToken, handler, false)

    override fun call(): Any {
        when (kind) {
            0 -> {
                val channel = receiver as GroupChannel
                val updateResult = argument as AssignedInfoContinuation
                val forceBroadcast = flag

                val manager = channel.channelManager
                // The channel is stored before offsets and broadcasts, so listeners read persisted
                // state.
                ChannelManager.upsertInMemoryAndDb(manager, channel)

                val offsets = listOf(channel.url to channel.messageOffset.value())
                manager.cacheManager().channelDao.updateMessageOffsets(offsets)

                // Cache listeners are always notified. Other handlers are notified only for PUBLIC
                // or when forced.
                manager.enqueueCacheTask(BroadcastAction(channel, 0))
                if (updateResult == AssignedInfoContinuation.PUBLIC || forceBroadcast) {
                    manager.enqueueTask(true, BroadcastAction(channel, 1))
                }
                return Unit
            }
            else -> {
                val pushToken = receiver as String
                val handler = argument as PushTokenRegistrationHandler
                val newToken = flag

                val pushNetwork = (PreferenceStore.instance(true).context.config as ApplicationConfig).pushNetwork
                // Fixed to GCM, so the when below always resolves to PushProvider.GCM here.
                val tokenType = PushTokenType.GCM
                val tokenTypeResolved = when (tokenType) {
                    PushTokenType.GCM -> PushProvider.GCM
                    PushTokenType.APNS -> PushProvider.APNS
                    PushTokenType.APNS_VOIP -> PushProvider.APNS_VOIP
                    PushTokenType.HMS -> PushProvider.HMS
                    else -> throw ExhaustiveWhenError(22)
                }
                val callback = UiLambda(23, handler)

                val pushManager = pushNetwork.sessionStore.value
                val session = pushNetwork.context.pushSession
                // Without a push session the callback reports PENDING and no task is submitted.
                if (session == null) {
                    callback.invoke(PushState.PENDING, null)
                } else {
                    val executor = ComposerHelperKt.newNamedSingleThreadExecutor("pm_rPT", "newSingleThreadExecutor(\u2026actory(threadNamePrefix))")
                    AppUtils.submitIfActive(executor, PushTokenTask(pushManager, newToken, tokenTypeResolved, pushToken, callback, session))
                    // shutdown() lets the submitted task finish and then ends the thread. A new
                    // executor is created on every call.
                    executor.shutdown()
                }
                return Unit
            }
        }
    }
}
