/*
 * Holds a page of Channel entries with a total count; JSON key "token" fills nextKey.
 */
package com.rendania.partners.data.dto

import com.rendania.partners.model.Channel
import com.google.gson.annotations.SerializedName

data class ChannelsDto(
    val totalCount: Int,
    @field:SerializedName("token")
    val nextKey: String?,
    val channelList: List<Channel>
)
