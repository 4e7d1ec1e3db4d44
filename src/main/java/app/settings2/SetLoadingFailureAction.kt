/*
 * Adapter handed to the password validators. It turns a (success, message) report into two Compose
 * state writes: loadingState gets the inverse of success and messageState gets the message.
 */
package app.settings2

import androidx.compose.runtime.MutableState

class SetLoadingFailureAction(
    val loadingState: MutableState<Boolean>,
    val messageState: MutableState<String>,
    val caseId: Int
) : (Boolean, String) -> Unit {
    /**
     * Every branch, else included, does the same writes. For example, invoke(false, "Too short")
     * sets loadingState to true and messageState to "Too short", which blocks the password-change
     * guards.
     */
    override fun invoke(success: Boolean, message: String) {
        when (caseId) {
            0 -> {
                loadingState.value = !success
                messageState.value = message
            }
            1 -> {
                loadingState.value = !success
                messageState.value = message
            }
            2 -> {
                loadingState.value = !success
                messageState.value = message
            }
            3 -> {
                loadingState.value = !success
                messageState.value = message
            }
            4 -> {
                loadingState.value = !success
                messageState.value = message
            }
            else -> {
                loadingState.value = !success
                messageState.value = message
            }
        }
    }

}
