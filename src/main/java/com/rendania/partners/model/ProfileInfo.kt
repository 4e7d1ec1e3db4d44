/*
 * Holds profile data; every field defaults, to empty strings and ReviewStatusDefaults.DEFAULT, so
 * ProfileInfo() needs no arguments.
 */
package com.rendania.partners.model

import status.ReviewStatus
import status.ReviewStatusDefaults

data class ProfileInfo(
    val name: String = "",
    val address: String = "",
    val mainPart: String = "",
    val logoUrl: String = "",
    val status: ReviewStatus = ReviewStatusDefaults.DEFAULT
)
