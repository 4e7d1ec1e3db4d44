package app.chat

import app.exception.SendbirdException
import com.sendbird.android.handler.CompletionHandler

/**
 * Answers ChatManager.markAsRead: onFailure gets the error, otherwise onSuccess runs. kind 0 is the only
 * kind passed.
 */
class ViewerTarget(
    private val kind: Int,
    private val onFailure: (SendbirdException) -> Unit,
    private val onSuccess: () -> Unit
) : CompletionHandler {
    override fun onResult(e: SendbirdException?) {
        if (e != null) {
            onFailure.invoke(e)
        } else {
            onSuccess.invoke()
        }
    }
}
