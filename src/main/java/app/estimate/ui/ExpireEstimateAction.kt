/*
 * Builds a no-argument callback that reacts to an expired estimate. It uses three Compose dialog
 * flags shared with its caller and the Context used to show the message.
 */
package app.estimate.ui

import android.content.Context

import androidx.compose.runtime.MutableState

import com.rendania.partners.data.Estimate
import com.rendania.partners.model.Product

import android.support.v4.media.session.a_2

/**
 * 기한이 만료된 견적의 상태를 모두 닫고, 상품 종류에 맞는 안내 메시지를 표시합니다.
 */
class ExpireEstimateAction(
    private val estimate: Estimate,
    private val context: Context,
    private val dialogOpen: MutableState<Boolean>,
    private val rejectDialogOpen: MutableState<Boolean>,
    private val acceptDialogOpen: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        // All three flags are cleared before the message is chosen, so no dialog stays on screen
        // once the message appears.
        dialogOpen.value = false
        rejectDialogOpen.value = false
        acceptDialogOpen.value = false
        // V3 products are reported as auto-accepted and found under "In progress". Every other
        // product is reported as auto-closed.
        val message = if (Product.isV3Product(estimate)) {
            "기한 만료로 자동 수락된 견적입니다. [진행 중]에서 확인해 주세요."
        } else {
            "기한 만료로 자동 종료된 견적입니다."
        }
        a_2.i0(context, 0, message)
    }
}
