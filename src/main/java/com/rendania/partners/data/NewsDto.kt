package com.rendania.partners.data

import y5.b_2

/**
 * news_list may be null; NewsPagingDataSource treats that as an empty page.
 */
data class NewsDto(
        val total_count: Int,
        @b_2("list")
        val news_list: List<News>?
)
