package com.rendania.partners.data

import Fd.S_2

class MemoRepositoryImpl(
        private val memoDataSource: MemoDataSource
) : MemoRepository {
    /**
     * Returns the data source's memo rather than the argument passed in.
     */
    override suspend fun setMemo(memo: Memo): S_2<Memo> =
            memoDataSource.setMemo(memo)
}
