/*
 * Carries a Sendbird token and its expiry, read from the token and expires_at keys.
 */
package com.rendania.partners.model

import com.google.gson.annotations.SerializedName

data class SendbirdTokenDto(
    val token: String,
    @field:SerializedName("expires_at") val expiresAt: Long,
)
