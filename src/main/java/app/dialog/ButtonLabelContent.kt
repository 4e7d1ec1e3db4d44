/*
 * Draws a 16 sp button label: kind 0 uses the radarRipple color at normal weight, and any other
 * kind uses the confirmed color in bold.
 */
package app.dialog

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
fun ButtonLabelContent(kind: Int, label: String) {
    when (kind) {
        0 -> {
            Text(label, color = getColorResource(R.color.radarRipple), fontSize = 16.sp)
        }
        else -> {
            Text(label, color = getColorResource(R.color.confirmed), fontSize = 16.sp, fontWeight = FontWeight.Bold)
        }
    }
}
