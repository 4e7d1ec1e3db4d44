/*
 * Lays out the same title and notes as CategoryMenu, but only as content for a window that the
 * caller provides. It draws its own rounded surface and close button, and the button calls onOk.
 */
package consult

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.rendania.partners.R

/** The body of the consultation dialog: the counsellor's notes ("집닥 상담") and a button that closes it. */
@Composable
fun ConsultationDialogContent(onOk: () -> Unit, consultationContent: String) {
    // The column paints the surface colour with 8 dp corners itself, then pads its content 20 dp
    // inside that background.
    Column(Modifier.background(MaterialTheme.colors.surface, RoundedCornerShape(8.dp)).padding(20.dp)) {
        Text("집닥 상담", fontSize = 17.sp, fontWeight = FontWeight.Bold)
        // weight(1f, fill = false) lets the notes shrink to leave room for the button when height
        // is short, without stretching them when it is not. Without it, long notes could push the
        // button out of view.
        Column(Modifier.weight(1f, fill = false).verticalScroll(rememberScrollState())) {
            Text(consultationContent, color = colorResource(R.color.naviBlue), fontSize = 14.sp, modifier = Modifier.padding(top = 4.dp))
        }
        // align(End) places the close button at the right edge of the column.
        TextButton(onClick = onOk, modifier = Modifier.align(Alignment.End)) { Text("닫기") }
    }
}
