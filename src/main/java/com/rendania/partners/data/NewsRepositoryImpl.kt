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
        // Each call of the lambda builds a new source over the injected one's API, as the pager
        // asks for a new source after an invalidation.
        return Pager(pagingConfig, null, { NewsPagingDataSource(newsPagingDataSource.partnersApi) }).flow
    }
}
