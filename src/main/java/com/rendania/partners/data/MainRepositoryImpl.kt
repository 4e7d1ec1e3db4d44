package com.rendania.partners.data

import Fd.S_2

/**
 * Each call forwards to mainDataSource and returns its result without mapping or retry.
 */
class MainRepositoryImpl(
    private val mainDataSource: MainDataSource
) {

    suspend fun assign(): S_2<Assignment> =
            mainDataSource.assign()

    suspend fun accept(caseNo: Int): S_2<Unit> =
            mainDataSource.accept(caseNo)

    suspend fun reject(caseNo: Int, rejection: Rejection): S_2<Unit> =
            mainDataSource.reject(caseNo, rejection)

}
