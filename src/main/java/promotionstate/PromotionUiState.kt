package promotionstate

import com.rendania.partners.model.Promotion

/**
 * State of the promotion screen.
 */
data class PromotionUiState(
    val memberName: String,
    val insurance: String,
    val isEntry: String,
    val nots: List<Promotion>
)
