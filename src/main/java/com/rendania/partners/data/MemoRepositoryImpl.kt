/*
 * Saves a memo through the data source and returns the server's Memo response as is.
 */
package com.rendania.partners.data

import retrofit2.Response

class MemoRepositoryImpl(
        private val memoDataSource: MemoDataSource
) : MemoRepository {
    override suspend fun setMemo(memo: Memo): Response<Memo> =
            memoDataSource.setMemo(memo)
}
