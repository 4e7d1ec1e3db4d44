/*
 * Rejects an estimate by number through the main repository and emits one Result. It emits
 * Rejected when the response succeeds with a non-null body. Otherwise it emits a failure carrying
 * the response message, or the caught exception, which includes a failed cast of mainRepository.
 */
package app.chat.media

import app.estimate.ui.Rejected
import com.rendania.partners.data.MainRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector

class RejectEstimateFlow(
    private val repositories: RepositoryProducer,
    private val params: RejectionParams
) {
    suspend operator fun invoke(collector: FlowCollector<Result<Rejected>>) {
        try {
            val net = (repositories.mainRepository as MainRepositoryImpl).reject(
                params.estimateNo,
                params.rejection
            )

            if (net.raw().isSuccessful && net.body() != null) {
                collector.emit(Result.success(Rejected))  // successful rejection
            }
            else {
                collector.emit(Result.failure(Throwable("${net.message()}")))
            }
        } catch (e: Exception) {
            collector.emit(Result.failure(e))
        }
    }
}
