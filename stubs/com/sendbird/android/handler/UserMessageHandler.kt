/*
 * Stands in for the Sendbird Chat SDK's UserMessageHandler (com.sendbird.sdk:sendbird-chat, not served here):
 * the answer to sendUserMessage(), the stored message on success or the error.
 */
package com.sendbird.android.handler

import app.exception.SendbirdException
import com.sendbird.android.message.UserMessage

fun interface UserMessageHandler {
    fun onSent(message: UserMessage?, e: SendbirdException?)
}
