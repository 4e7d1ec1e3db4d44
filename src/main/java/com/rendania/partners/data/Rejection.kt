package com.rendania.partners.data

import y5.b_2

/**
 * detailReason defaults to empty, so only reason must be supplied.
 */
data class Rejection(
    @b_2("deny_reason") val reason: String,
    @b_2("deny_detailed_reason") val detailReason: String = ""
)
