/*
 * Holds the channel object nested in a Sendbird push, with each field read by Gson from its
 * annotated key.
 */
package com.rendania.partners.model

import com.google.gson.annotations.SerializedName

data class SendbirdPushChannel(
    @field:SerializedName("custom_type")
    val customType: String,
    @field:SerializedName("name")
    val name: String,
    @field:SerializedName("channel_url")
    val channelUrl: String
)
