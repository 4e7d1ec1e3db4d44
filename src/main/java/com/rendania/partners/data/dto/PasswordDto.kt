/*
 * Holds the result code and message returned for a password request.
 */
package com.rendania.partners.data.dto

import com.google.gson.annotations.SerializedName

data class PasswordDto(
    @field:SerializedName("result_code")
    val resultCode: Int,
    @field:SerializedName("result_msg")
    val resultMessage: String,
)
