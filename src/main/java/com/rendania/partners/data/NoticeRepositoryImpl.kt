package com.rendania.partners.data

import androidx.paging.Pager
import androidx.paging.PagingConfig
import domain.NoticeRepository

class NoticeRepositoryImpl(
    private val noticeDataSource: NoticeDataSource,
    private val noticePagingDataSource: NoticePagingDataSource
) : NoticeRepository {
    /**
     * The factory lambda returns the one injected instance every time, not a fresh source.
     */
    override fun getNotices() = Pager(
        PagingConfig(pageSize = 20),
        null,
        { noticePagingDataSource },
    ).flow

    /**
     * Delegates directly with no caching or mapping.
     */
    override suspend fun getRecentNotice(): NoticeDto {
        return noticeDataSource.getRecentNotice()
    }
}
