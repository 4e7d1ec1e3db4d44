/*
 * Callback for rejected emoji input. It passes the context, 0 and a fixed message saying emoji
 * cannot be entered to a_2.i0, then clears focus; both caseId branches run the same steps.
 */
package app.settings2

import android.content.Context
import android.support.v4.media.session.a_2
import androidx.compose.ui.focus.FocusManager

class ShowInvalidInputAction(
    val context: Context,
    val focusManager: FocusManager,
    val caseId: Int
) : () -> Unit {
    override fun invoke() {
        when (caseId) {
            0 -> {
                a_2.i0(context, 0, "이모티콘은 입력할 수 없습니다.")
                focusManager.clearFocus()
            }
            else -> {
                a_2.i0(context, 0, "이모티콘은 입력할 수 없습니다.")
                focusManager.clearFocus()
            }
        }
    }
}
