package app.chat

import android.util.Log
import com.sendbird.android.handler.InitResultHandler

/**
 * The handler ChatManager.init passes to the chat SDK; the outcome is only logged.
 */
class InitListener : InitResultHandler {
    override fun onInitSucceed() {
        Log.d("ChatManager", "chat SDK initialized")
    }
}
