package com.rendania.partners.data.dto

import com.rendania.partners.model.Channel
import y5.b_2

/**
 * nextKey may be null; totalCount is set on its own and is not derived from channelList.
 */
data class ChannelsDto(
    val totalCount: Int,
    @field:b_2("token")
    val nextKey: String?,
    val channelList: List<Channel>
)
