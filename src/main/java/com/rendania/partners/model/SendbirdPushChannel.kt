package com.rendania.partners.model

import y5.b_2

/**
 * Being a data class, equality and hashing compare all three strings.
 */
data class SendbirdPushChannel(
    @field:b_2("custom_type")
    val customType: String,
    @field:b_2("name")
    val name: String,
    @field:b_2("channel_url")
    val channelUrl: String
)
