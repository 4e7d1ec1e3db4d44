package com.rendania.partners.data

import X1.I0_2
import X1.J0_2
import X1.e0_2
import Zc.h_2

class NewsRepositoryImpl(
        private val newsPagingDataSource: NewsPagingDataSource
) : NewsRepository {

    override fun getNews(): h_2<*> {
        val pagingConfig = J0_2()
        // The lambda returns the same injected source instance on every call.
        return e0_2(I0_2({ newsPagingDataSource }, null), null, pagingConfig).f
    }
}
