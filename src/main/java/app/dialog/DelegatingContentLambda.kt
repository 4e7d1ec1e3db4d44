/*
 * Chooses between two composables by kind and passes both the same text and click handler: 0 shows
 * AppUtils.ConsultationDialog, and any other value shows a DetailLinkRow.
 */
package app.dialog

import androidx.compose.runtime.Composable
import app.estimate.ui.DetailLinkRow
import app.ui.support2.AppUtils

class DelegatingContentLambda(
    private val text: String,
    private val onClick: () -> Unit,
    private val kind: Int
) {
    @Composable
    operator fun invoke() {
        if (this.kind != 0) {

            DetailLinkRow(text = this.text, onClick = onClick)


            return
        }

        AppUtils.ConsultationDialog(text = this.text, onClick = onClick)
    }
}
