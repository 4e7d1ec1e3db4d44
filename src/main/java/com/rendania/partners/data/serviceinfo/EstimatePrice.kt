/*
 * Price range entry keyed by seq; both fields are nullable despite defaults.
 */
package com.rendania.partners.data.serviceinfo

data class EstimatePrice(
    val seq: Int? = 0,
    val price_range: String? = "",
)
