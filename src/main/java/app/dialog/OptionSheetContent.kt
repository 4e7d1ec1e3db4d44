/*
 * Shows an exchange-reason picker: a centered prompt, the list from AppUtils.ExchangeReasonList, a
 * divider, and a full-width row labeled with the cancel text. Picking a reason sends that
 * ExchangeReason to onDismiss. Tapping the cancel row calls onConfirm, so despite their names
 * onDismiss carries the selection and onConfirm acts as cancel. Both handlers are remembered with
 * their callbacks as keys, and nothing else is stored.
 */
package app.dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.colorResource
import app.chat.DateUtils
import app.util6.AppUtils
import com.rendania.partners.R

/** Exchange-reason picker card; variant 0 is the bare content, any other variant wraps it in a rounded surface. */
@Composable
fun OptionSheetContent(
    variant: Int,
    onDismiss: (ExchangeReason) -> Unit,
    onConfirm: () -> Unit
) {
    when (variant) {
        0 -> {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    "교환 사유를 선택하시면\n고객님께 문자발송 됩니다.",
                    modifier = Modifier.padding(start = 20.dp, top = 30.dp, end = 20.dp, bottom = 30.dp),
                    color = colorResource(R.color.radarRipple),
                    fontSize = DateUtils.fixedSp(17f),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
                // This is keyed on onDismiss, so the list keeps the same lambda across
                // recompositions until the callback itself changes. The chosen reason is
                // passed straight to onDismiss.
                val onReasonSelected = remember(onDismiss) { { reason: ExchangeReason -> onDismiss(reason) } }
                AppUtils.ExchangeReasonList(onSelect = onReasonSelected)
                // The divider separates the variable-length reason list from the fixed cancel row.
                Divider(color = colorResource(R.color.signupSkyBlue))
                // Keyed on onConfirm so a new callback replaces the remembered lambda, while
                // clickable otherwise receives the same instance on every recomposition.
                val onCancelClick = remember(onConfirm) { { onConfirm() } }
                // fillMaxWidth makes the whole row tappable, not just the area under the text.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = onCancelClick),
                    contentAlignment = Alignment.Center
                ) {
                    // The padding sits inside the clickable Box, so its 20 dp above and below
                    // counts toward the touch target.
                    Text(
                        "취소",
                        modifier = Modifier.padding(top = 20.dp, bottom = 20.dp),
                        color = colorResource(R.color.radarRipple),
                        fontSize = DateUtils.fixedSp(17f),
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
        else -> {
            Surface(shape = RoundedCornerShape(10), color = colorResource(R.color.bannerExpanded)) {
                // Recursing with variant 0 reaches the non-recursive branch, so only one surface
                // is ever added.
                OptionSheetContent(0, onDismiss, onConfirm)
            }
        }
    }
}
