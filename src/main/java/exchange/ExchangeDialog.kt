package exchange

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import app.dialog.ExchangeReason
import com.rendania.partners.R

/** The reasons an ongoing estimate can be exchanged for; choosing one confirms the request. */
@Composable
fun ExchangeDialog(onConfirm: (ExchangeReason) -> Unit, onDismiss: () -> Unit) {
    val reasons = listOf(
        ExchangeReason(999, "고객 부재"),
        ExchangeReason(1, "견적 금액 맞지 않음"),
        ExchangeReason(3, "공사 일정 맞지 않음"),
        ExchangeReason(2, "고객 사유"),
    )
    Dialog(onDismissRequest = onDismiss) {
        Surface(shape = RoundedCornerShape(10.dp), color = colorResource(R.color.white)) {
            Column {
                Text(
                    "교체 사유를 선택해 주세요.",
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 30.dp),
                    color = colorResource(R.color.text_main),
                    fontSize = 17.sp
                )
                Column(Modifier.padding(horizontal = 33.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    for (reason in reasons) {
                        Surface(
                            shape = RoundedCornerShape(6.dp),
                            border = BorderStroke(1.dp, colorResource(R.color.divider_gray)),
                            modifier = Modifier.fillMaxWidth().clickable { onConfirm(reason) }
                        ) {
                            Text(reason.name, modifier = Modifier.padding(14.dp), fontSize = 15.sp)
                        }
                    }
                }
                Divider(Modifier.padding(top = 20.dp), color = colorResource(R.color.divider_gray))
                Text(
                    "취소",
                    modifier = Modifier.fillMaxWidth().clickable { onDismiss() }.padding(16.dp),
                    color = colorResource(R.color.text_light),
                    fontSize = 16.sp
                )
            }
        }
    }
}
