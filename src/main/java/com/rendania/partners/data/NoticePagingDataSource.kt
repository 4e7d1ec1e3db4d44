package com.rendania.partners.data

import X1.W0_2
import X1.X0_2
import X1.Y0_2
import X1.Z0_2
import X1.a1_2
import X1.b1_2
import api.PartnersApi

class NoticePagingDataSource(
    private val partnersApi: PartnersApi,
) : a1_2<Int, Notice>() {
    override suspend fun load(params: W0_2<Int>): Z0_2<Int, Notice> {
        return try {
            // A null key starts paging at 0.
            val start = params.a() ?: 0
            val response = partnersApi.getNoticePage(start, params.a)
            val notices = response.notices.orEmpty()
            // The second argument is always null here, while the ongoing-estimate source passes
            // start - 1.
            Y0_2(
                notices,
                null,
                if (params.a <= notices.size) {
                    start + 1
                } else {
                    null
                },
                Int.MIN_VALUE,
                Int.MIN_VALUE,
            )
        } catch (e: Exception) {
            // Any exception from the request becomes X0_2 instead of propagating.
            X0_2(e)
        }
    }

    override fun getRefreshKey(state: b1_2<Int, Notice>): Int? {
        return state.b
    }
}
