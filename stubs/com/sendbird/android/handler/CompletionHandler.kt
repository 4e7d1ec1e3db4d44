/*
 * Stands in for the Sendbird Chat SDK's CompletionHandler (com.sendbird.sdk:sendbird-chat, not served
 * here): the answer to a call that returns nothing, such as markAsRead(); e is null on success.
 */
package com.sendbird.android.handler

import app.exception.SendbirdException

interface CompletionHandler {
    fun onResult(e: SendbirdException?)
}
