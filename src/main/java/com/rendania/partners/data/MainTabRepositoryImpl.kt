package com.rendania.partners.data

import Fd.S_2
import com.rendania.partners.model.AssignedInfo

class MainTabRepositoryImpl(
    private val mainTabDataSource: MainTabDataSource
) {
    suspend fun getAssignedInfo(): S_2<AssignedInfo> =
            mainTabDataSource.getAssignedInfo()

    /**
     * caseNo is a String here but an Int in the estimate calls, so callers must convert
     * accordingly.
     */
    suspend fun agreeInteriorCase(caseNo: String): S_2<Unit> =
            mainTabDataSource.agreeInteriorCase(caseNo)
    suspend fun acceptEstimate(caseNo: Int): S_2<Unit> =
            mainTabDataSource.acceptEstimate(caseNo)

    suspend fun rejectEstimate(caseNo: Int, rejection: Rejection): S_2<Unit> =
            mainTabDataSource.rejectEstimate(caseNo, rejection)

}
