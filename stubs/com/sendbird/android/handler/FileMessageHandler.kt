/*
 * Stands in for the Sendbird Chat SDK's FileMessageHandler (com.sendbird.sdk:sendbird-chat, not served here):
 * the answer to sendFileMessage(), the stored message on success or the error.
 */
package com.sendbird.android.handler

import app.exception.SendbirdException
import app.message.FileMessage

fun interface FileMessageHandler {
    fun onSent(message: FileMessage?, e: SendbirdException?)
}
