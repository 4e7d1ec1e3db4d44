/*
 * A dialog that lists exchange reasons through AppUtils.ExchangeReasonList and hands the chosen
 * reason to onConfirm, with a cancel row underneath. The dialog never hides itself. The caller
 * must stop showing it in onConfirm or onDismiss.
 */
package exchange

import androidx.compose.foundation.clickable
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
import app.util6.AppUtils
import com.rendania.partners.R

/** The reasons an ongoing estimate can be exchanged for; choosing one confirms the request. */
@Composable
fun ExchangeDialog(onConfirm: (ExchangeReason) -> Unit, onDismiss: () -> Unit) {
    Dialog(onDismissRequest = onDismiss) {
        Surface(shape = RoundedCornerShape(10.dp), color = colorResource(R.color.white)) {
            Column {
                Text(
                    "교체 사유를 선택해 주세요.",
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 30.dp),
                    color = colorResource(R.color.text_main),
                    fontSize = 17.sp
                )
                // A pick goes straight to onConfirm. This dialog keeps no state of its own and
                // does not call onDismiss afterwards.
                AppUtils.ExchangeReasonList(onSelect = onConfirm)
                // The 20 dp top padding separates the reason list from the divider above the
                // cancel row.
                Divider(Modifier.padding(top = 20.dp), color = colorResource(R.color.divider_gray))
                // The cancel text spans the full width. Because padding comes after clickable in
                // the modifier chain, the 16 dp padding is part of the tap area.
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
