/*
 * Login reply; without SerializedName, JSON keys must equal these property names.
 */
package com.rendania.partners.data.dto

import com.rendania.partners.data.authentication.Account

data class LoginDto(
    val zid: String?,
    val zid_key: String?,
    val account_info: Account?,
)
