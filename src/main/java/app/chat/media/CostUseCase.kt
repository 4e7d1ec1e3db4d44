package app.chat.media

import kotlinx.coroutines.Dispatchers
import com.rendania.partners.data.ProductRepositoryImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CostUseCase (
    val productRepository: ProductRepositoryImpl,
    private val caller : Int    // 0 : getCost
) :
    SafeUseCase(Dispatchers.IO) {
    /**
     * Callers 0 and 1 ignore parameters; any other caller casts them to Pair.
     */
    override fun createFlow(parameters: Any): Flow<Any?> {
        return when (caller) {
            0 -> flow(CostFlow(this))
            1 -> flow(PromotionInfoFlow(this))
            else -> flow(ProductInfoFlow(parameters as Pair<*, *>, this))
        }
    }

}
