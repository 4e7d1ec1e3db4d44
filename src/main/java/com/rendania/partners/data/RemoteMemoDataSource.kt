/*
 * Passes a memo to PartnersApi's setMemo and returns the Retrofit response, typed as Memo.
 */
package com.rendania.partners.data

import api.PartnersApi
import retrofit2.Response

class RemoteMemoDataSource(private val partnersApi: PartnersApi) : MemoDataSource {
    override suspend fun setMemo(memo: Memo): Response<Memo> =
        partnersApi.setMemo(memo)
}
