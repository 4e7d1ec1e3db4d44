package com.rendania.partners.data

import X1.I0_2
import X1.J0_2
import X1.e0_2
import domain.NoticeRepository

class NoticeRepositoryImpl(
    private val noticeDataSource: NoticeDataSource,
    private val noticePagingDataSource: NoticePagingDataSource
) : NoticeRepository {
    /**
     * The factory lambda returns the one injected instance every time, not a fresh source.
     */
    override fun getNotices() = e0_2(
        I0_2({ noticePagingDataSource }, null),
        null,
        J0_2(),
    ).f

    /**
     * Delegates directly with no caching or mapping.
     */
    override suspend fun getRecentNotice(): NoticeDto {
        return noticeDataSource.getRecentNotice()
    }
}
