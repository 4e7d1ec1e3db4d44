/*
 * Draws one rejection-reason row of a lazy list inside a Surface with 6dp rounded corners and a
 * 1dp border in a resource color. The shared selected, reason and price states are passed straight
 * to RejectionItem.
 */
package app.dialog

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Surface
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import app.util2.AppUtils

/** LazyListScope.items content lambda (Function4<LazyItemScope, Int, Composer, Int, Unit>). */
class RejectionListContentLambda(
    val items: List<RejectReason>,
    val selectedState: MutableState<Int?>,
    val reasonState: MutableState<String?>,
    val priceState: MutableState<String?>,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // index must lie in 0 until items.size, or items[index] throws IndexOutOfBoundsException.
        val item = items[index]
        Surface(shape = RoundedCornerShape(6.dp), border = com.bumptech.glide.d_2.b(1.dp, AppUtils.getColorResource(2131099710))) { RejectionItem(item, selectedState, reasonState, priceState) }
    }
}
