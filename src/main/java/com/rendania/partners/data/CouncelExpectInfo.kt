/*
 * Holds only a required etc string and, unlike ContractRequests and DetailInfo, implements no
 * EstimateType.
 */
package com.rendania.partners.data

data class CouncelExpectInfo(
    val etc : String,
)
