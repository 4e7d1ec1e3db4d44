/*
 * Runs cost and product lookups on the IO dispatcher, choosing the flow by caller. Caller 0 builds
 * the cost summary, 1 the promotion info, and any other value the product info for a pair of Ints.
 */
package app.chat.media

import kotlinx.coroutines.Dispatchers
import com.rendania.partners.data.ProductRepositoryImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CostUseCase (
    val productRepository: ProductRepositoryImpl,
    private val caller : Int    // 0 : getCost
) :
    SafeUseCase<Any, Any?>(Dispatchers.IO) {
    /**
     * Callers 0 and 1 ignore parameters; any other caller casts them to Pair.
     */
    override fun createFlow(parameters: Any): Flow<Result<Any?>> {
        return when (caller) {
            0 -> flow(CostFlow(this))
            // PromotionInfoFlow is built only when this flow is collected, not when createFlow
            // returns.
            1 -> flow { PromotionInfoFlow(this@CostUseCase)(this) }
            else -> flow { ProductInfoFlow(this@CostUseCase, parameters as Pair<Int, Int>)(this) }
        }
    }

}
