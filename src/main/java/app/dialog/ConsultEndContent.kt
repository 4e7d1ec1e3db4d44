/*
 * Shows a rounded card saying a secure number has expired. Under the title are two numbered rows,
 * each with a circular badge and explanatory text, and a button row. onCancel and onConfirm go
 * straight to DialogButtons, and the card holds no state of its own.
 */
package app.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ConsultEndContent(
    onCancel: () -> Unit,
    onConfirm: () -> Unit
) {
    Surface(shape = RoundedCornerShape(10), color = getColorResource(R.color.bannerExpanded)) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text("안심번호가 만료되었습니다.", color = getColorResource(R.color.radarRipple), fontSize = nonScaledSp(17f))
            // Column spacing applies around spacers too, so the gap between the title and the
            // first row is 12 + 8 + 12 = 32 dp.
            Spacer(Modifier.padding(top = 8.dp))
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                // defaultMinSize keeps each single-digit badge at least 17 dp wide, so the circle
                // does not shrink to the digit's width.
                Surface(
                    modifier = Modifier.defaultMinSize(minWidth = 17.dp),
                    shape = CircleShape,
                    color = getColorResource(R.color.radarRipple)
                ) { Text("1") }
                // The embedded newline forces the line break at a fixed point instead of leaving
                // it to wrapping.
                Text("고객 상담 이력이 확인되지 않아 전화번호 제공이\n중단되었습니다.", color = getColorResource(R.color.radarRipple), fontSize = nonScaledSp(13f))
            }
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                Surface(
                    modifier = Modifier.defaultMinSize(minWidth = 17.dp),
                    shape = CircleShape,
                    color = getColorResource(R.color.radarRipple)
                ) { Text("2") }
                Text(
                    "전화상담을 완료하신 경우 1차 상담 완료 및 2차 상담 방법을 체크하시면 실제 고객 연락처가 제공됩니다. 상담을 완료하시겠습니까?",
                    color = getColorResource(R.color.radarRipple),
                    fontSize = nonScaledSp(13f)
                )
            }
            // This gives the same 32 dp gap before the buttons as the one below the title.
            Spacer(Modifier.padding(top = 8.dp))
            // onCancel fills the leftLabel slot and onConfirm fills rightLabel. No title is
            // passed, so DialogButtons uses whatever default it declares for that parameter.
            DialogButtons(body = "상담 완료하러 가기", rightPadding = 2f, leftLabel = onCancel, rightLabel = onConfirm)
        }
    }
}
