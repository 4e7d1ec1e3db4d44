package app.chat

import app.exception.SendbirdException
import chat.channel.GroupChannel
import chat.event.EventRecord
import com.sendbird.android.handler.GetGroupChannelHandler
import com.sendbird.android.handler.PushTokenWithStatusHandler

/**
 * Answers ChatManager.getChannel (with the channel) and ChatManager.registerPushToken (with the
 * registration status): onFailure gets the error, otherwise onSuccess gets the result. A PENDING status
 * comes without an error, so it reaches onSuccess.
 */
class ResultCallback(
    private val onFailure: (Any?) -> Unit,
    private val onSuccess: (Any?) -> Unit
) : GetGroupChannelHandler, PushTokenWithStatusHandler {
    override fun onResult(groupChannel: GroupChannel?, e: SendbirdException?) {
        if (e != null) {
            onFailure.invoke(e)
        } else {
            onSuccess.invoke(groupChannel)
        }
    }

    override fun onRegistered(status: EventRecord, e: SendbirdException?) {
        if (e != null) {
            onFailure.invoke(e)
        } else {
            onSuccess.invoke(status)
        }
    }
}
