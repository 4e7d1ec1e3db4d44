/*
 * Describes the JSON payload of a Sendbird push notification for Gson to parse, with channel,
 * sender, recipient and session key nested as their own model types.
 */
package com.rendania.partners.model

import com.google.gson.annotations.SerializedName

data class SendbirdPush(
    @field:SerializedName("push_tracking_id")
    val pushTrackingId: String,
    @field:SerializedName("sqs_ts")
    val sqsTs: String,
    @field:SerializedName("custom_type")
    val customType: String,
    val channel: SendbirdPushChannel,
    @field:SerializedName("createdAt")
    val createdAt: Long,
    @field:SerializedName("message_id")
    val messageId: Long,
    val message: String,
    val type: String,
    @field:SerializedName("unread_message_count")
    val unreadMessageCount: Int,
    @field:SerializedName("push_title")
    val pushTitle: String,
    @field:SerializedName("audience_type")
    val audienceType: String,
    val sender: Sender,
    @field:SerializedName("push_sound")
    val pushSound: String,
    val recipient: Recipient,
    val sessionKey: SessionKey,
    @field:SerializedName("notification_action")
    val notificationAction: String,
    val category: String,
    val channelType: String,
    @field:SerializedName("app_id")
    val appId: String
)
