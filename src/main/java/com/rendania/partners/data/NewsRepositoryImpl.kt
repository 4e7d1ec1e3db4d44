package com.rendania.partners.data

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

class NewsRepositoryImpl(
        private val newsPagingDataSource: NewsPagingDataSource
) : NewsRepository {

    override fun getNews(): Flow<PagingData<News>> {
        val pagingConfig = PagingConfig(pageSize = 20)
        // The lambda returns the same injected source instance on every call.
        return Pager(pagingConfig, null, { newsPagingDataSource }).flow
    }
}
