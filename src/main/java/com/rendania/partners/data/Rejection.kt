/*
 * Denial reason parsed from JSON; the detailed reason defaults to empty.
 */
package com.rendania.partners.data

import com.google.gson.annotations.SerializedName

data class Rejection(
    @SerializedName("deny_reason") val reason: String,
    @SerializedName("deny_detailed_reason") val detailReason: String = ""
)
