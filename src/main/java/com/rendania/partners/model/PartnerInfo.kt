/*
 * Carries one partner's name, average score, counts and two links as read-only values.
 */
package com.rendania.partners.model

/**
 * Every field has a default, so PartnerInfo() builds an instance with zero numbers and empty
 * strings.
 */
data class PartnerInfo(
    val partnerId: Int = 0,
    val partnerName: String = "",
    val avgScore: Float = 0f,
    val postscriptCount: Int = 0,
    val contractCount: Int = 0,
    val monthAcceptCount: Int = 0,
    val thumbnailUrl: String = "",
    val detailUrl: String = "",
)
