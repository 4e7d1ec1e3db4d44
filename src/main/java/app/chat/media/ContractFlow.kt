/*
 * Loads one contract by number and emits a single Result: success when the loaded contract_no is
 * nonzero, otherwise a failure naming that number. Any thrown exception is also emitted as a
 * failure.
 */
package app.chat.media

import kotlinx.coroutines.flow.FlowCollector

class ContractFlow(private val useCase: ContractUseCase, private val contractNo: Int) :
    suspend (FlowCollector<Result<Any?>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Result<Any?>>) {
        try {
            val contract = useCase.contractRepository.getContract(contractNo)
            if (contract.contract_no != 0)
                collector.emit(Result.success(contract))
            else
                collector.emit(Result.failure(Throwable("a wrong contract : ${contract.contract_no}")))
        } catch (e: Exception) {
            collector.emit(Result.failure(e))
        }
    }

}
