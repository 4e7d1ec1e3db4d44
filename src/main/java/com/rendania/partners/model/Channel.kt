package com.rendania.partners.model

import chat.channel.GroupChannel
import com.google.gson.annotations.SerializedName
import java.util.UUID

data class Channel(
    val id: String = UUID.randomUUID().toString(),
    val channelName: String = "",
    val channelUrl: String = "",
    val channelType: Int = 1,
    var createDate: String = "",
    var unreadCount: Int = 0,
    var lastMessage: String = "",
    @SerializedName("lastMessageCreateAt")
    var lastMessageCreatedAt: Long = 0,
    val estimateInfo: EstimateInfo = EstimateInfo(),
    val partnerInfo: PartnerInfo = PartnerInfo(),
    @SerializedName("userInfo")
    val user: User = User(),
    val groupChannel: GroupChannel? = null
)
