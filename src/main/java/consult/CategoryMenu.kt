/*
 * A dialog that shows free-form notes as scrollable text under a fixed title. Both the button and
 * a tap outside call the same onDismiss, so the caller decides whether the dialog is shown.
 */
package consult

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.rendania.partners.R

/** The notes the service's counsellor passed on about the customer ("집닥 상담"). */
@Composable
fun CategoryMenu(notes: String, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("집닥 상담", fontSize = 17.sp, fontWeight = FontWeight.Bold) },
        text = {
            Column(Modifier.verticalScroll(rememberScrollState())) {
                // The vertical scroll keeps long notes inside the dialog rather than growing it,
                // and the 4 dp top padding sets them off from the title.
                Text(notes, color = colorResource(R.color.naviBlue), fontSize = 14.sp, modifier = Modifier.padding(top = 4.dp))
            }
        },
        confirmButton = { TextButton(onClick = onDismiss) { Text("닫기") } }
    )
}
