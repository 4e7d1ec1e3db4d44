/*
 * Loads one estimate by id and emits it as a Result, turning non-200 replies and thrown exceptions
 * into failures instead of letting them escape.
 */
package app.chat.media

import com.rendania.partners.data.EstimateRepository
import kotlinx.coroutines.flow.FlowCollector

class EstimateFlow(
    private val source: RepositoryProducer,
    private val estimateId: Int
) {
    suspend operator fun invoke(collector: FlowCollector<Result<Any>>) {
        try {
            (source.estimateRepository as EstimateRepository).getEstimate(estimateId).apply {
                if (code() == 200 && body() != null) {
                    collector.emit(Result.success(body()!!))
                } else {
                    // The failure message is only the numeric status code, so a 200 with a null
                    // body fails with "200".
                    collector.emit(Result.failure(Throwable("${code()}")))
                }
            }
        } catch (e: Exception) {
            collector.emit(Result.failure(e))
        }
    }
}
