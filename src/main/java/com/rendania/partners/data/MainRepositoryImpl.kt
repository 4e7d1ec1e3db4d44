/*
 * Forwards the assign, accept and reject calls to the data source one for one, adding no state or
 * checks, and callers read each Retrofit response themselves.
 */
package com.rendania.partners.data

import retrofit2.Response

class MainRepositoryImpl(
    private val mainDataSource: MainDataSource
) {

    suspend fun assign(): Response<Assignment> =
            mainDataSource.assign()

    suspend fun accept(caseNo: Int): Response<Unit> =
            mainDataSource.accept(caseNo)

    suspend fun reject(caseNo: Int, rejection: Rejection): Response<Unit> =
            mainDataSource.reject(caseNo, rejection)

}
