/*
 * Stands in for the Sendbird Chat SDK's connect task (com.sendbird.sdk:sendbird-chat, not served here),
 * which the app's shrinker merged into this package under this name; the real firebase-messaging has no
 * such class. On the SDK's worker it logs userId in on the stand-in chat server with the session token the
 * partner API issued (accessToken), keeps the session (PreferenceStore.appConfig) and answers handler on
 * the main thread with the user or the error.
 */
package com.google.firebase.messaging

import app.auth.ApplicationConfig
import app.exception.SendbirdException
import app.rendania.util.UiHelpers
import chat.sdk.ChatServer
import chat.sdk.PreferenceStore
import com.sendbird.android.handler.ConnectHandler
import com.sendbird.android.user.User
import java.util.concurrent.Callable

@Suppress("ClassName")
class s_2(private val handler: ConnectHandler, private val userId: String, private val accessToken: String?) : Callable<Unit> {

    override fun call() {
        var user: User? = null
        var error: SendbirdException? = null
        try {
            val record = ChatServer.authenticate(userId, accessToken)
            user = User(record.userId, record.nickname, record.profileUrl)
            PreferenceStore.connected(ApplicationConfig(user, accessToken))
        } catch (e: SendbirdException) {
            error = e
        }
        UiHelpers.deliverResult({ h: ConnectHandler -> h.onConnected(user, error) }, handler)
    }
}
