/*
 * Stands in for constants of the Sendbird Chat SDK (com.sendbird.sdk:sendbird-chat, not served here),
 * under the name ChatManager uses.
 */
package chat.sdk

import app.exception.InvalidParamException
import com.sendbird.android.handler.ConnectHandler

object PreferenceKey {
    /** connect()'s answer to an empty user id. */
    @JvmField
    val EMPTY_USER_ID_RESULT: (ConnectHandler) -> Unit = { it.onConnected(null, InvalidParamException("userId is empty.")) }
}
