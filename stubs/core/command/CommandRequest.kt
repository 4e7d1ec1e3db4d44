/*
 * Stands in for the Sendbird Chat SDK's internal READ command (com.sendbird.sdk:sendbird-chat, not served
 * here), under the name ChatManager uses: marks channelUrl read for the sending user on the stand-in chat
 * server. The Int after the url is the flags word of the compiled default-argument call; it selects nothing.
 */
package core.command

import app.exception.SendbirdException
import chat.channel.FileUploadTask
import chat.sdk.ChatServer

class CommandRequest(val channelUrl: String, @Suppress("UNUSED_PARAMETER") flags: Int = 0) {

    internal fun send(userId: String, handler: FileUploadTask) {
        try {
            handler.onResult(ChatServer.markAsRead(channelUrl, userId), null)
        } catch (e: SendbirdException) {
            handler.onResult(null, e)
        }
    }
}
