/*
 * Stands in for the Sendbird Chat SDK's UserMessage (com.sendbird.sdk:sendbird-chat, not served here): a
 * text message. The tree's app.message.UserMessage is a copy of the SDK's own class built on its
 * internals and is not used by the stand-in. The stand-in chat server keeps text messages only.
 */
package com.sendbird.android.message

import app.message.BaseMessage
import com.sendbird.android.user.User

class UserMessage(
    messageId: Long,
    channelUrl: String,
    sender: User?,
    message: String,
    customType: String,
    data: String,
    createdAt: Long,
) : BaseMessage(messageId, channelUrl, sender, message, customType, data, createdAt)
