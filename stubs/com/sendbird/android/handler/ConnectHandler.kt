/*
 * Stands in for the Sendbird Chat SDK's ConnectHandler (com.sendbird.sdk:sendbird-chat, not served here):
 * the answer to connect(), the user on success or the error.
 */
package com.sendbird.android.handler

import app.exception.SendbirdException
import com.sendbird.android.user.User

interface ConnectHandler {
    fun onConnected(user: User?, e: SendbirdException?)
}
