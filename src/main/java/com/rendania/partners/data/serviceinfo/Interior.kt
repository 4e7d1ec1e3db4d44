/*
 * Interior product option; since every field has a default, Kotlin also generates a no-argument
 * constructor.
 */
package com.rendania.partners.data.serviceinfo

data class Interior(

    val product_code: Int = 0,
    val additional_fee: Int = 0,
    val min_amount: Int = 0,
    val default_flag: Int = 0,
    val product_name: String = "",
    val contents: String = "",
    val include_category: String = "",
    val thumbnail_url: String = "",
)
