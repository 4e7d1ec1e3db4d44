/*
 * Wraps a list of contract requests as an EstimateType item with view type 2.
 */
package com.rendania.partners.data

data class ContractRequests(
    val contractRequests: List<ContractRequest> = emptyList(),
    override val viewType: Int = 2
) : EstimateType
