package dialog

import androidx.compose.runtime.Composable
import io.channel.com.bumptech.glide.f

/**
 * Shown when the customer's phone number is not in the list: confirming opens the estimate's detail,
 * where the contact can be checked.
 */
@Composable
fun ContactNoticeDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    f(message = "고객님의 연락처가 없습니다. 의뢰 상세에서 확인하시겠습니까?", onConfirm = onConfirm, onDismiss = onDismiss)
}
