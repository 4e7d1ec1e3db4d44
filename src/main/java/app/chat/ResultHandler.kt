package app.chat

import app.exception.SendbirdException
import app.message.BaseMessage
import com.sendbird.android.collection.MessageCollectionInitHandler

/**
 * Hands a message collection's initialization on: the server's messages to onSuccess, or its error to
 * actionCallback and then onFailure. The cache result is not used.
 */
class ResultHandler(
    private val actionCallback: (Any) -> Unit,
    private val onSuccess: (List<BaseMessage>) -> Unit,
    private val onFailure: (SendbirdException) -> Unit
) : MessageCollectionInitHandler {
    override fun onCacheResult(cachedList: List<BaseMessage>?, e: SendbirdException?) {
    }

    override fun onApiResult(apiResultList: List<BaseMessage>?, e: SendbirdException?) {
        if (e != null) {
            actionCallback(e)
            onFailure(e)
        } else {
            onSuccess(apiResultList.orEmpty())
        }
    }
}
