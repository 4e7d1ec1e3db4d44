package app.chat

import app.exception.SendbirdException
import com.sendbird.android.handler.ConnectHandler
import com.sendbird.android.user.User

/**
 * Answers ChatManager.connectUser: onFailure gets the error, otherwise onSuccess gets the user. kind 0 is
 * the only kind passed.
 */
class ConnectResultCallback(
    private val kind: Int,
    private val onFailure: (Any?) -> Unit,
    private val onSuccess: (Any?) -> Unit
) : ConnectHandler {
    override fun onConnected(user: User?, e: SendbirdException?) {
        if (e != null) {
            onFailure.invoke(e)
        } else {
            onSuccess.invoke(user)
        }
    }
}
