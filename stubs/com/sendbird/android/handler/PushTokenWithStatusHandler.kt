/*
 * Stands in for the Sendbird Chat SDK's PushTokenWithStatusHandler (com.sendbird.sdk:sendbird-chat, not
 * served here): the answer to registerPushToken().
 */
package com.sendbird.android.handler

import app.exception.SendbirdException
import chat.event.EventRecord

interface PushTokenWithStatusHandler {
    fun onRegistered(status: EventRecord, e: SendbirdException?)
}
