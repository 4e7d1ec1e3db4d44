/*
 * Fetches recent notices from PartnersApi with the fixed arguments 0 and 1.
 */
package com.rendania.partners.data

import api.PartnersApi

class RemoteNoticeDataSource(private val partnersApi: PartnersApi) : NoticeDataSource {
    override suspend fun getRecentNotice(): NoticeDto =
        partnersApi.getRecentNotice(0, 1)
}
