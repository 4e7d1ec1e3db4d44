package com.rendania.partners.data

import X1.W0_2
import X1.X0_2
import X1.Y0_2
import X1.Z0_2
import X1.a1_2
import X1.b1_2
import api.PartnersApi
import com.rendania.partners.model.Estimate
import com.rendania.partners.model.SearchResult

class OngoingEstimatePagingDataSource(
    private val searchResult: SearchResult,
    private val partnersApi: PartnersApi,
) : a1_2<Int, Estimate>() {
    override suspend fun load(params: W0_2<Int>): Z0_2<Int, Estimate> {
        return try {
            // A null key starts paging at 0.
            val start = params.a() ?: 0
            val response = partnersApi.getOngoingEstimatePage(start, params.a, searchResult)
            // A null b or null estimates both give an empty list.
            val estimates = response.b?.estimates.orEmpty()
            Y0_2(
                estimates,
                if (start > 0) {
                    start - 1
                } else {
                    null
                },
                if (params.a <= estimates.size) {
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

    override fun getRefreshKey(state: b1_2<Int, Estimate>): Int? {
        return state.b
    }
}
