/*
 * Renders an agreement prompt: an image, four lines of notice text, a toggle row, then OK and
 * cancel buttons. The toggle reads and writes onToggleAdditionalService directly. OK hands that
 * state's current value to onDismiss. Cancel only clears marketingOptIn. No local state is kept,
 * so the caller owns both MutableState objects and decides when the dialog closes.
 */
package app.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** Agreement dialog content; variant 0 is the bare content, any other variant wraps it in a rounded surface. */
@Composable
fun AgreementContent(
    variant: Int,
    onDismiss: (Boolean) -> Unit,
    onToggleAdditionalService: MutableState<Boolean>,
    marketingOptIn: MutableState<Boolean>
) {
    when (variant) {
        0 -> {
            Column(
                modifier = Modifier.padding(start = 20.dp, top = 50.dp, end = 20.dp, bottom = 20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(painter = painterResource(2131231236), contentDescription = null)
                Spacer(Modifier.padding(top = 16.dp))
                Text("회원님의 요청으로 게시되는", color = getColorResource(R.color.royalPurple), fontSize = nonScaledSp(15f))
                Text("인테리어 시공사례는", color = getColorResource(R.color.royalPurple), fontSize = nonScaledSp(15f))
                Text("서비스 이용 여부와 관계 없이", color = getColorResource(R.color.royalPurple), fontSize = nonScaledSp(15f))
                Text("누리홈이 사용할 수 있도록 동의해주세요.", color = getColorResource(R.color.royalPurple), fontSize = nonScaledSp(15f))
                Spacer(Modifier.padding(top = 30.dp))
                // Reading .value during composition subscribes this scope to the state, so each
                // toggle recomposes ToggleRow with the new checked value.
                val agreed = onToggleAdditionalService.value
                // Writes the checked value back into the caller's state, which keeps the row fully
                // controlled by onToggleAdditionalService.
                val onAgreeChange = remember { { checked: Boolean -> onToggleAdditionalService.value = checked } }
                ToggleRow("동의합니다.", agreed, onToggle = onAgreeChange)
                Spacer(Modifier.padding(top = 24.dp))
                // The state is read when the button is clicked, not taken from agreed, so
                // onDismiss gets the latest toggle value even though the lambda is remembered. The
                // key on onDismiss swaps the lambda when a new callback arrives.
                val onAgree = remember(onDismiss) { { onDismiss(onToggleAdditionalService.value) } }
                // Cancel sets marketingOptIn to false and does not call onDismiss, so closing is
                // left to whoever observes that state.
                val onClose = remember { { marketingOptIn.value = false } }
                OkCancelButtons(onAgree, onClose)
            }
        }
        else -> {
            Surface(shape = RoundedCornerShape(10), color = getColorResource(R.color.bannerExpanded)) {
                // The nested call uses variant 0, which has no recursion, so the wrapping ends
                // after one level.
                AgreementContent(0, onDismiss, onToggleAdditionalService, marketingOptIn)
            }
        }
    }
}
