/*
 * Carries a chat message as a Gson request body, writing each property under its @SerializedName
 * key.
 */
package com.rendania.partners.data.dto

import com.google.gson.annotations.SerializedName

data class TalkInfoRequest(
    @SerializedName("dstuser")
    val users: List<String> = listOf(),
    @SerializedName("user_name")
    val userName: String,
    @SerializedName("partner_id")
    val partnerId: Int,
    @SerializedName("channel_url")
    val channelUrl: String,
    @SerializedName("text")
    val message: String
)
