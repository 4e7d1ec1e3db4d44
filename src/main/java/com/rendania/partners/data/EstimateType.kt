package com.rendania.partners.data

/**
 * Implementations report an int view type, and viewType is their only member.
 */
interface EstimateType {
    val viewType: Int
}
