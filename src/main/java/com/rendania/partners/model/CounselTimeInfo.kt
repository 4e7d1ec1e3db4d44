/*
 * Carries a status code and two counsel times; every field has a default, allowing no-argument
 * construction.
 */
package com.rendania.partners.model

data class CounselTimeInfo(
    val statusCode: Int = 0,
    val counselTime: String = "",
    val secondCounselTime: String = ""
)
