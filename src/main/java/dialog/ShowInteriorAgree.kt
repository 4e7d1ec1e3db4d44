/*
 * A consent dialog that manages its own visibility. It opens on first composition, and once any
 * close path runs it stays closed for as long as this composable remains in the composition. The
 * checkbox is local state too. The caller hears only of a confirmed consent, through onAgree, and
 * never of a plain close.
 */
package dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.rendania.partners.R

/**
 * Asks the partner to let its interior cases be used. "확인" is active once "동의합니다." is checked
 * and then calls onAgree; "닫기" only closes the dialog.
 */
@Composable
fun ShowInteriorAgree(onAgree: () -> Unit) {
    // remember keeps both flags across recompositions. A fresh instance of the composable starts
    // shown and unchecked again.
    val shown = remember { mutableStateOf(true) }
    val agreed = remember { mutableStateOf(false) }
    // Returning early removes the Dialog from the composition, which is how every close path hides
    // it.
    if (!shown.value) return
    // A back press or a tap outside only hides the dialog and does not call onAgree.
    Dialog(onDismissRequest = { shown.value = false }) {
        // The Int overload of RoundedCornerShape takes a percentage of the shape's size, not dp,
        // so 10 means 10 percent corners.
        Surface(shape = RoundedCornerShape(10), color = colorResource(R.color.bannerExpanded)) {
            Column(
                Modifier.padding(start = 20.dp, top = 50.dp, end = 20.dp, bottom = 20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(painterResource(R.drawable.ic_agreement_popup), contentDescription = null)
                Spacer(Modifier.padding(top = 16.dp))
                // The text is four separate Text lines rather than one wrapped string, so the line
                // breaks stay exactly where they are written.
                for (line in listOf("회원님의 요청으로 게시되는", "인테리어 시공사례는", "서비스 이용 여부와 관계 없이", "누리홈이 사용할 수 있도록 동의해주세요.")) {
                    Text(line, color = colorResource(R.color.royalPurple), fontSize = 15.sp)
                }
                Spacer(Modifier.padding(top = 30.dp))
                // The whole row, label included, toggles the choice, and a second tap unchecks it.
                Row(
                    Modifier.clickable { agreed.value = !agreed.value },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // The radio picture only mirrors the agreed flag and has no click handler of
                    // its own.
                    Image(
                        painterResource(if (agreed.value) R.drawable.ic_radio_on else R.drawable.ic_radio_off),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp)
                    )
                    Text("동의합니다.", fontSize = 15.sp)
                }
                Spacer(Modifier.padding(top = 24.dp))
                Row(Modifier.height(52.dp).fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(9.dp)) {
                    // Both buttons take weight 1f, so they split the 52 dp-high row evenly with 9
                    // dp between them.
                    OutlinedButton(onClick = { shown.value = false }, modifier = Modifier.weight(1f)) {
                        Text("닫기", color = colorResource(R.color.titleGray))
                    }
                    // The button stays disabled until agreed is true. On click it hides the dialog
                    // first and then reports consent, both within the same click.
                    Button(
                        onClick = {
                            shown.value = false
                            onAgree()
                        },
                        enabled = agreed.value,
                        modifier = Modifier.weight(1f),
                        colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.mainColor))
                    ) {
                        Text("확인", color = Color.White)
                    }
                }
            }
        }
    }
}
