package app.dialog

import androidx.compose.runtime.Composable

@Composable
fun DelegatingComposable(kind: Int, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    // Any kind other than 0, 1 or 2, including negative values, falls through to
    // AcceptRejectButtons.
    when (kind) {
        0 -> ConfirmationDialog(onDismiss, onConfirm)
        1 -> OkCancelButtons(onDismiss, onConfirm)
        2 -> ExchangeReasonDialog(onDismiss, onConfirm)
        else -> AcceptRejectButtons(onDismiss, onConfirm)
    }
}
