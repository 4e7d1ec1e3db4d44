package com.rendania.partners.model

import S6.B_2
import y5.b_2
import java.util.UUID

data class Channel(
    val id: String = UUID.randomUUID().toString(),
    val channelName: String = "",
    val channelUrl: String = "",
    val channelType: Int = 1,
    var createDate: String = "",
    var unreadCount: Int = 0,
    var lastMessage: String = "",
    @b_2("lastMessageCreateAt")
    var lastMessageCreatedAt: Long = 0,
    val estimateInfo: EstimateInfo = EstimateInfo(),
    val partnerInfo: PartnerInfo = PartnerInfo(),
    @b_2("userInfo")
    val user: User = User(),
    val groupChannel: B_2? = null
)
