package com.rendania.partners.data

import androidx.paging.Pager
import androidx.paging.PagingConfig
import kotlinx.coroutines.flow.Flow

class NewsRepositoryImpl(
        private val newsPagingDataSource: NewsPagingDataSource
) : NewsRepository {

    override fun getNews(): Flow<*> {
        val pagingConfig = PagingConfig(pageSize = 20)
        // The lambda returns the same injected source instance on every call.
        return Pager(pagingConfig, null, { newsPagingDataSource }).flow
    }
}
