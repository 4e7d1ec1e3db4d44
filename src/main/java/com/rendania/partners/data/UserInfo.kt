/*
 * Holds one user's estimate-related details as an EstimateType item whose viewType defaults to 0.
 */
package com.rendania.partners.data

data class UserInfo(
    val freeYn: Int,
    val estimateType: Int,
    val stopCode: Int,
    val dadCount: Int,
    val userName: String,
    val userCall: String,
    val endDate: Long,
    val endPeriod: Int,
    override val viewType: Int = 0
) : EstimateType
