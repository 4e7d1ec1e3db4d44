/*
 * Loads product usage data for a pair of ids and emits one Result holding either a ProductInfo or
 * a failure with a Korean message. It reads the current partner's status from AppUtils and counts
 * a missing partner as status 0. It needs a successful response, a non-null body and status 1 or 2
 * before it builds the result.
 */
package app.chat.media

import app.util6.AppUtils
import com.rendania.partners.model.ProductInfo
import kotlinx.coroutines.flow.FlowCollector

class ProductInfoFlow(
    private val source: CostUseCase,
    private val ids: Pair<Int, Int>
) {
    suspend operator fun invoke(collector: FlowCollector<Result<ProductInfo>>) {
        try {
            val net = source.productRepository.getUseProduct(
                ids.first, ids.second
            )
            val partnerStatus = AppUtils.currentPartner?.status ?: 0
            val body = net.body()
            // Product data is only shown to partners with status 1 or 2
            if (net.raw().isSuccessful.not() || body == null ||
                (partnerStatus == 1 || partnerStatus == 2).not()
            ) {
                // Statuses 0 and 3 get their own messages. Any other status, including 1 or 2 with
                // a failed response, gets the generic message.
                val message = when (partnerStatus) {
                    0 -> "미계약 상태 파트너 입니다."
                    3 -> "계약종료 상태 파트너 입니다."
                    else -> "이용 중인 상품 데이터 조회를 실패했습니다."
                }

                collector.emit(Result.failure(Throwable(message)))
                return
            }

            // Null text and lists become empty, and only products whose plan_status is 1 are kept.
            val productInfo = ProductInfo(
                body.partnerName,
                body.productName ?: "",
                body.totalContracts,
                body.totalSales,

                body.estimates ?: emptyList(),
                body.products?.filter { it.plan_status == 1 } ?: emptyList(),
            )
            collector.emit(Result.success(productInfo))
        } catch (e: Exception) {
            // Every exception is replaced by the generic message, so the original cause is not
            // emitted.
            collector.emit(Result.failure(Throwable("이용 중인 상품 데이터 조회를 실패했습니다.")))
        }
    }

}
