/*
 * Pairs one contract title with its content text.
 */
package com.rendania.partners.data

data class ContractRequest(
    val contractTitle: String,
    val contractContent: String,
)
