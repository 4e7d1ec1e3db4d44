/*
 * Holds one contract post's writing and inspection statuses plus timestamps.
 */
package com.rendania.partners.data

data class ContractPost(
    val id: Int,
    val writing_status: String,
    val write_at :Long,
    val inspection_status : String,
    val exposed : Int,
    val created_at : Long
)
