/*
 * Fetches assigned info from the main-tab repository, keeps only unexpired estimates sorted by
 * assigned date, and emits one Result to the collector; an unsuccessful response, a null body or a
 * thrown Exception becomes a failure.
 */
package app.chat.media

import com.rendania.partners.model.AssignedInfo
import kotlinx.coroutines.flow.FlowCollector

class AssignedEstimatesFlow(
    private val useCase: MainTabUseCase
): suspend (FlowCollector<Result<AssignedInfo>>) -> Unit {

    override suspend
    operator fun invoke(collector: FlowCollector<Result<AssignedInfo>>) {
        try {
            val resp = useCase.mainTabRepository.getAssignedInfo()
            val data = resp.body() as AssignedInfo?
            if (resp.isSuccessful && data != null) {
                val assignedExceptExpired = data.run {
                    val value = estimates?.filter {
                        // Converts expireHour to milliseconds: with 2 it keeps an estimate
                        // assigned under 7,200,000 ms ago; null estimates become an empty list.
                        it.assigned_date + expireHour * (60 * 60 * 1000) > System.currentTimeMillis()
                    }?.sortedBy { it.assigned_date } ?: emptyList()
                    copy(estimates = value)
                }
                return collector.emit(Result.success(assignedExceptExpired))
            }

            return collector.emit(Result.failure(Throwable("${resp.code()}")))
        }catch (e: Exception) {
            return collector.emit(Result.failure(e))
        }

    }
}
