/*
 * Renders the body of a cancel-reason dialog: a fixed prompt, a scrolling list of reject reasons
 * and a tappable cancel row. Each instance captures the callback, the reason list and three shared
 * MutableState holders. invoke hands all of them to the private CancelReasonContent. The state
 * holders are never read here. They go on to rejectionReasonItems, so the list rows can write the
 * chosen reason, price and other text, and the caller sees those writes.
 */
package app.dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.chat.DateUtils
import app.util2.AppUtils

/**
 * The state objects are taken as given and shared with the list rows, so the caller's own
 * references show whatever the rows write into them.
 */
class CancelReasonContentLambda(
    val onCancel: () -> Unit,
    val items: List<RejectReason>,
    val reasonState: MutableState<String?>,
    val priceState: MutableState<String?>,
    val otherState: MutableState<String?>,
    val kind: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Only the container depends on kind: kind 0 draws the body bare, and any other value, for
        // example 1 or 7, wraps it in a Surface with 10dp rounded corners.
        when (kind) {
            0 -> CancelReasonContent(onCancel, items, reasonState, priceState, otherState)
            else -> Surface(shape = RoundedCornerShape(10.dp), color = AppUtils.getColorResource(2131099690)) { CancelReasonContent(onCancel, items, reasonState, priceState, otherState) }
        }
    }

    @Composable
    private fun CancelReasonContent(
        onCancel: () -> Unit,
        items: List<RejectReason>,
        reasonState: MutableState<String?>,
        priceState: MutableState<String?>,
        otherState: MutableState<String?>,
    ) {
        Column(verticalArrangement = B.h_2.c, horizontalAlignment = b0.a_2.P) {
            Text(
                text = "거절 사유를 정확히 입력하셔야 선호하는\n고객의 견적을 받아보실 수 있습니다.",
                modifier = Modifier.padding(start = 20.dp, top = 30.dp, end = 20.dp, bottom = 30.dp),
                color = AppUtils.getColorResource(2131100030),
                fontSize = DateUtils.toSp(17f),
                fontWeight = I0.A_2.y,
                textAlign = TextAlign.Center,
            )
            // The height is fixed at 334dp, so the dialog keeps the same size however many reasons
            // there are. The list scrolls inside that height, with 10dp gaps between rows.
            LazyColumn(
                modifier = Modifier.height(334.dp).fillMaxWidth().padding(start = 33.dp, end = 33.dp),
                verticalArrangement = B.h_2.g(10.dp),
            ) { rejectionReasonItems(items, reasonState, priceState, otherState) }
            Divider(color = AppUtils.getColorResource(2131099710))
            // remember is keyed on onCancel, so the same click lambda is kept across
            // recompositions and is only rebuilt when a different onCancel is passed.
            val onClick = remember(onCancel) { { onCancel() } }
            // The clickable modifier sits on the full-width Box, so a tap anywhere on the row
            // calls onCancel, not only a tap on the text.
            Box(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick), contentAlignment = b0.a_2.r) {
                Text(
                    text = "취소",
                    modifier = Modifier.padding(top = 20.dp, bottom = 20.dp),
                    color = AppUtils.getColorResource(2131100030),
                    fontSize = DateUtils.toSp(17f),
                    fontWeight = I0.A_2.y,
                )
            }
        }
    }
}
