package com.rendania.partners.model

import y5.b_2

/**
 * Both fields are required. expiresAt is a Long, so compare it with timestamps in the same unit.
 */
data class SendbirdTokenDto(
    val token: String,
    @field:b_2("expires_at") val expiresAt: Long,
)
