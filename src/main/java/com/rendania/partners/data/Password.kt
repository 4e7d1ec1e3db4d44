/*
 * Pairs the current password with a new one, serialized as chg_password.
 */
package com.rendania.partners.data

import com.google.gson.annotations.SerializedName

data class Password(
    val password: String,
    @SerializedName("chg_password") val newPassword: String,
)
