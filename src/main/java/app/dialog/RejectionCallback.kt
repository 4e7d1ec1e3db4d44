/*
 * Turns an entered price string into a Rejection built from the captured reason's code and that
 * price, then hands it to onRejected. Every kind does the same steps: it clears priceState first,
 * so the input is reset before the callback runs.
 */
package app.dialog

import androidx.compose.runtime.MutableState
import com.rendania.partners.data.Rejection

class RejectionCallback(
    val onRejected: (Rejection) -> Unit,
    val item: RejectReason,
    val priceState: MutableState<String?>,
    val kind: Int,
) : (String) -> Unit {
    override fun invoke(price: String) {
        when (kind) {
            0 -> {
                priceState.value = null
                val rejection = Rejection(item.code, price)
                onRejected(rejection)
            }
            else -> {
                priceState.value = null
                val rejection = Rejection(item.code, price)
                onRejected(rejection)
            }
        }
    }
}
