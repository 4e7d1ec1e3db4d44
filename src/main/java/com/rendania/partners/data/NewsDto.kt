/*
 * One page of news from the server, where the list field may be absent or null.
 */
package com.rendania.partners.data

import com.google.gson.annotations.SerializedName

data class NewsDto(
        val total_count: Int,
        @SerializedName("list")
        val news_list: List<News>?
)
