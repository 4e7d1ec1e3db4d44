/*
 * Stands in for the Sendbird Chat SDK's internal connection state (com.sendbird.sdk:sendbird-chat, not
 * served here), under the name the app's files cast to: the session connect opened for currentUser
 * with the session token it logged in with (PreferenceStore.appConfig), with the queue its commands go
 * through to the stand-in chat server.
 */
package app.auth

import chat.channel.FileUploadTask
import chat.sdk.PreferenceStore
import com.sendbird.android.user.User
import core.command.CommandRequest

class ApplicationConfig(val currentUser: User, val authToken: String?) {

    private val requestQueue = RequestQueue()

    fun getRequestQueue(): RequestQueue = requestQueue

    inner class RequestQueue internal constructor() {
        /**
         * Sends request as currentUser on the SDK's worker; handler hears the server's answer there. Every
         * command is acknowledged by the stand-in server, so ackRequired changes nothing.
         */
        fun send(@Suppress("UNUSED_PARAMETER") ackRequired: Boolean, request: CommandRequest, handler: FileUploadTask) {
            PreferenceStore.worker.submit { request.send(currentUser.userId, handler) }
        }
    }
}
