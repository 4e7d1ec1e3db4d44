package com.rendania.partners.model

import y5.b_2

/**
 * Every property is non-null, including nested channel, sender, recipient and sessionKey, so each
 * must be supplied. Ids and createdAt are Long, while sqsTs stays a String.
 */
data class SendbirdPush(
    @field:b_2("push_tracking_id")
    val pushTrackingId: String,
    @field:b_2("sqs_ts")
    val sqsTs: String,
    @field:b_2("custom_type")
    val customType: String,
    val channel: SendbirdPushChannel,
    @field:b_2("createdAt")
    val createdAt: Long,
    @field:b_2("message_id")
    val messageId: Long,
    val message: String,
    val type: String,
    @field:b_2("unread_message_count")
    val unreadMessageCount: Int,
    @field:b_2("push_title")
    val pushTitle: String,
    @field:b_2("audience_type")
    val audienceType: String,
    val sender: Sender,
    @field:b_2("push_sound")
    val pushSound: String,
    val recipient: Recipient,
    val sessionKey: SessionKey,
    @field:b_2("notification_action")
    val notificationAction: String,
    val category: String,
    val channelType: String,
    @field:b_2("app_id")
    val appId: String
)
