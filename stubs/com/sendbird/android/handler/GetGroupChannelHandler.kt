/*
 * Stands in for the Sendbird Chat SDK's GroupChannelCallbackHandler (com.sendbird.sdk:sendbird-chat, not
 * served here): the answer to getChannel(), the channel on success or the error.
 */
package com.sendbird.android.handler

import app.exception.SendbirdException
import chat.channel.GroupChannel

interface GetGroupChannelHandler {
    fun onResult(groupChannel: GroupChannel?, e: SendbirdException?)
}
