/*
 * Holds one contract-loading outcome: a loading flag, the contract, or error text.
 */
package app.album

import com.rendania.partners.data.Contract

data class ContractState(
    val isLoading: Boolean = false,
    val contract: Contract? = null,
    val error: String = ""
)
