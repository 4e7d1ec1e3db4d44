/*
 * Guarantee option pairing a numeric type with its text value; both nullable.
 */
package com.rendania.partners.data.serviceinfo

data class Guarantee(
    val type: Int? = 0,
    val type_value: String? = "",
)
