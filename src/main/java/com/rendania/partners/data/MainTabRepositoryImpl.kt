/*
 * Delegates each call to the injected tab data source and hands back its Retrofit response
 * untouched, holding no state between calls.
 */
package com.rendania.partners.data

import retrofit2.Response
import com.rendania.partners.model.AssignedInfo

class MainTabRepositoryImpl(
    private val mainTabDataSource: MainTabDataSource
) {
    suspend fun getAssignedInfo(): Response<AssignedInfo> =
            mainTabDataSource.getAssignedInfo()

    /**
     * Unlike the estimate calls below, this one takes the case number as a String, not an Int.
     */
    suspend fun agreeInteriorCase(caseNo: String): Response<Unit> =
            mainTabDataSource.agreeInteriorCase(caseNo)
    suspend fun acceptEstimate(caseNo: Int): Response<Unit> =
            mainTabDataSource.acceptEstimate(caseNo)

    suspend fun rejectEstimate(caseNo: Int, rejection: Rejection): Response<Unit> =
            mainTabDataSource.rejectEstimate(caseNo, rejection)

}
