/*
 * Stands in for a response handler of the Sendbird Chat SDK (com.sendbird.sdk:sendbird-chat, not served
 * here), under the name ChatManager uses: the answer to markAsRead's READ command. On success the
 * connected user's read time is kept on the channel; handler hears the outcome on the main thread.
 */
package chat.channel

import app.exception.SendbirdException
import app.rendania.util.UiHelpers
import chat.sdk.PreferenceStore
import com.sendbird.android.handler.CompletionHandler

class FileUploadTask(private val channel: GroupChannel, private val handler: CompletionHandler) {

    fun onResult(readAt: Long?, e: SendbirdException?) {
        val userId = PreferenceStore.appConfig?.currentUser?.userId
        if (e == null && readAt != null && userId != null) channel.applyRead(userId, readAt)
        UiHelpers.deliverResult({ h: CompletionHandler -> h.onResult(e) }, handler)
    }
}
