/*
 * Fetches promotions from the product repository and emits a PromotionInfo, filling in a fixed
 * manager name and phone when the reply lacks them. Non-success replies, null bodies and
 * exceptions all emit the same fixed failure message, so the cause is not passed on.
 */
package app.chat.media

import com.rendania.partners.model.PromotionInfo
import kotlinx.coroutines.flow.FlowCollector

class PromotionInfoFlow(private val source: CostUseCase) {
    suspend operator fun invoke(collector: FlowCollector<Result<PromotionInfo>>) {
        try {
            source.productRepository.getPromotions().apply {
                val dto = body()
                if (isSuccessful && dto != null) {
                    // Keep permanent promotions and the ones currently running
                    val promotions = dto.promotions?.filter {
                        // && binds tighter than ||, so a type-0 promotion passes whatever its
                        // dates; any other type needs startDate <= now <= endDate.
                        it.type == 0 || it.startDate <= System.currentTimeMillis() && it.endDate >= System.currentTimeMillis()
                    } ?: emptyList()
                    PromotionInfo(dto.totalCount, dto.partnerManagerName ?: "예시회사", dto.partnerManagerPhoneNo ?: "0000-0000", promotions).apply {
                        collector.emit(Result.success(this))
                    }
                } else {
                    collector.emit(Result.failure(Throwable("프로모션 데이터 가져오는 것에 실패했습니다.")))
                }
            }
        } catch (e: Exception) {
            collector.emit(Result.failure(Throwable("프로모션 데이터 가져오는 것에 실패했습니다.")))
        }
    }
}
