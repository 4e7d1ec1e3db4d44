package com.rendania.partners.data

import androidx.paging.Pager
import androidx.paging.PagingConfig
import domain.NoticeRepository

class NoticeRepositoryImpl(
    private val noticeDataSource: NoticeDataSource,
    private val noticePagingDataSource: NoticePagingDataSource
) : NoticeRepository {
    /**
     * The factory lambda builds a new source over the injected one's API each time, as the pager
     * asks for a new source after an invalidation.
     */
    override fun getNotices() = Pager(
        PagingConfig(pageSize = 20),
        null,
        { NoticePagingDataSource(noticePagingDataSource.partnersApi) },
    ).flow

    /**
     * Delegates directly with no caching or mapping.
     */
    override suspend fun getRecentNotice(): NoticeDto {
        return noticeDataSource.getRecentNotice()
    }
}
