/*
 * Sends a contract modification and its added files through the contract repository, then emits
 * one Result. It emits true when the HTTP response succeeds, whether or not there is a body.
 * Otherwise it emits a failure whose Korean message embeds the response message, or the caught
 * exception.
 */
package app.chat.media

import com.rendania.partners.data.ModifyContractParams
import kotlinx.coroutines.flow.FlowCollector

class ModifyContractFlow(
    private val repositories: ContractUseCase,
    private val params: ModifyContractParams
) {
    suspend operator fun invoke(collector: FlowCollector<Result<Boolean>>) {
        try {
            val net = repositories.contractRepository.modifyContract(
                params.modifyContract,
                params.addFiles
            )

            if (net.raw().isSuccessful) {
                collector.emit(Result.success(true))
            }
            else {
                collector.emit(Result.failure(Throwable("계약정보 수정 실패 [${net.message()}]")))
            }
        }
        catch (e: Exception) {
            collector.emit(Result.failure(e))
        }
    }

}
