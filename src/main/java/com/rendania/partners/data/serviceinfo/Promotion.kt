/*
 * Holds one promotion entry from JSON, and every property has a default, so a missing field yields
 * zero or an empty string.
 */
package com.rendania.partners.data.serviceinfo

data class Promotion(
    val epid: Int = 0,
    val start_date: Long = 0,
    val end_date: Long = 0,
    val view_date: Long = 0,
    val subject: String = "",
    val image_url: String = "",
    val description: String = "",
    val promotion_type: String = "",
    val landing_type: String = "",
    val landing_menu: String = "",
    val action_data: String = "",
)
