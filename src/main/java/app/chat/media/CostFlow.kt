/*
 * Builds a Cost summary from the product repository's cost response and emits it as a single
 * Result. Success needs a successful response, a non-null body and a partner status of 1 or 2.
 * Otherwise the failure message is chosen by status, and any exception yields the generic
 * lookup-failure message.
 */
package app.chat.media

import app.util6.AppUtils
import com.rendania.partners.model.Cost
import kotlinx.coroutines.flow.FlowCollector

class CostFlow(private val useCase: CostUseCase) :
    suspend (FlowCollector<Result<Cost>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Result<Cost>>) {
        try {
            val response = useCase.productRepository.getCost()
            val currentPartner = AppUtils.currentPartner
            // A missing partner or status counts as 0, which falls into the uncontracted-partner
            // failure below.
            val status = currentPartner?.status?.let {it} ?: 0
            val body = response.body()
            if (response.isSuccessful && body!=null && (status == 1 || status == 2)) {
                // The fees of plans whose status isn't 1 are subtracted from the fee, and only
                // status-1 plans are kept. For example, fee 100 with plans of fee 30 (status 1)
                // and fee 20 (status 2) gives 80 and keeps only the first plan.
                val cost = Cost(
                    body.month?:"",
                    body.fee- (body.plans?.filter {it.status != 1}?.sumOf { it.fee }?:0),
                    body.plans?.filter {it.status == 1}.let {
                        it?:emptyList()
                    },
                    body.unpaidCount,
                    body.unpaidSum,
                    body.unpaids?:emptyList(),
                    body.commissionInfo?:"",
                    body.commissionNote?:"",
                )
                collector.emit(Result.success(cost))
            }
            else {
                // Status 1 or 2 with a failed response or null body reaches the last, generic
                // branch.
                if (status == 0) {
                    collector.emit(Result.failure(Throwable("미계약 상태 파트너 입니다.")))
                }
                else if (status == 3) {
                    collector.emit(Result.failure(Throwable("계약종료 상태 파트너 입니다.")))
                }
                else {
                    collector.emit(Result.failure(Throwable("비용관리 데이터 조회를 실패했습니다.")))
                }
            }
        } catch (e: Exception) {
            // The caught exception is dropped; only the generic message is emitted.
            collector.emit(Result.failure(Throwable("비용관리 데이터 조회를 실패했습니다.")))
        }
    }
}
