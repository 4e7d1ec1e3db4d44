package com.rendania.partners.data

import X1.W0_2
import X1.X0_2
import X1.Y0_2
import X1.Z0_2
import X1.a1_2
import X1.b1_2
import api.PartnersApi

class NewsPagingDataSource(
        private val partnersApi: PartnersApi
) : a1_2<Int, News>() {

    override suspend fun load(params: W0_2<Int>): Z0_2<Int, News> {
        return try {
            // A missing key means the first load, starting from page 0.
            val key: Int = params.a() ?: 0
            val dto = partnersApi.getNews(key, params.a)
            // A null list counts as empty and ends paging. With size 20 at key 3, 20 items give
            // key 4; fewer give null.
            val list = dto.news_list ?: listOf()
            // A full page means there may be more to load
            Y0_2(
                list,
                null,
                if (params.a <= list.size) key + 1 else null,
                Int.MIN_VALUE,
                Int.MIN_VALUE
            )
        } catch (e: Exception) {
            X0_2(e)
        }
    }

    override fun getRefreshKey(state: b1_2<Int, News>): Int? =
            state.b
}
