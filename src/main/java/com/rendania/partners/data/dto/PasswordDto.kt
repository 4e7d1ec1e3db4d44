package com.rendania.partners.data.dto

import y5.b_2

/**
 * resultMessage is non-null, unlike most text fields in these types.
 */
data class PasswordDto(
    @field:b_2("result_code")
    val resultCode: Int,
    @field:b_2("result_msg")
    val resultMessage: String,
)
