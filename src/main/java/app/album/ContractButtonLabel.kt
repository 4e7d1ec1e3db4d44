/*
 * Renders a button's text label inside a RowScope, with the branch chosen by the type given at
 * construction. Every branch uses 16sp semibold text. Type 0 (CANCEL_LABEL) uses the graphic02
 * color, while type 2 (EDIT_LABEL) and every other value use the surface color, each with its own
 * fixed text.
 */
package app.album

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.util2.AppUtils
import com.rendania.partners.R

internal class ContractButtonLabel(private val type: Int) {
    @Composable
    fun RowScope.Label() {
        when (type) {
            CANCEL_LABEL -> Text(
                text = "취소",
                fontSize = 16.sp,
                color = AppUtils.getColorResource(R.color.graphic02),
                fontWeight = FontWeight.SemiBold,
            )
            EDIT_LABEL -> Text(
                text = "계약 정보 수정",
                fontSize = 16.sp,
                color = AppUtils.getColorResource(R.color.surface),
                fontWeight = FontWeight.SemiBold,
            )
            else -> Text(
                text = "완료",
                fontSize = 16.sp,
                color = AppUtils.getColorResource(R.color.surface),
                fontWeight = FontWeight.SemiBold,
            )
        }
    }

    /**
     * Values without a name here, such as 1, fall through to the else label.
     */
    companion object {
        private const val CANCEL_LABEL = 0
        private const val EDIT_LABEL = 2
    }
}
