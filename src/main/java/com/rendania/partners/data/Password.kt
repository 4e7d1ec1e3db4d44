package com.rendania.partners.data

import y5.b_2

/**
 * Both values are non-null Strings; nothing here rejects empty or equal values.
 */
data class Password(
    val password: String,
    @b_2("chg_password") val newPassword: String,
)
