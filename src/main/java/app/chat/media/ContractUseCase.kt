/*
 * Runs contract work on the IO dispatcher and picks the flow by caller: 0 loads a contract, and
 * any other value modifies one.
 */
package app.chat.media

import kotlinx.coroutines.Dispatchers
import com.rendania.partners.data.ContractRepository
import com.rendania.partners.data.ModifyContractParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ContractUseCase (
    val contractRepository: ContractRepository,
    private val caller : Int    // 0 : getContract, 1 : modifyContract
) :
    SafeUseCase<Any, Any?>(Dispatchers.IO) {
    override fun createFlow(parameters: Any): Flow<Result<Any?>> {
        return when (caller) {
            // The Int cast runs here when the flow is created, while the ModifyContractParams cast
            // below runs only once that flow is collected.
            0 -> flow(ContractFlow(this, parameters as Int))
            else -> flow { ModifyContractFlow(this@ContractUseCase, parameters as ModifyContractParams)(this) }
        }
    }
}
