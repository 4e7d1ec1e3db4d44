/*
 * Renders one of three fixed banner pieces chosen by the integer kind given at construction. Kinds
 * 0 and 1 draw short centered text in the start_active color, and any other value draws the
 * banner_consult drawable. The companion keeps one shared instance per piece, and callers invoke
 * that instance as a composable function.
 */
package app.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.chat.fontSizeSp
import com.rendania.partners.R

class ConsultBannerLambda(
    private val kind: Int
) {
    @Composable
    operator fun invoke() {
        // Only 0 and 1 are matched here, so any other kind (2, a negative, anything larger) takes
        // the image branch.
        when (kind) {
            0 -> {
                Text(
                    text = "1",
                    color = colorResource(R.color.start_active),
                    fontSize = 12.dp.fontSizeSp(),
                    fontWeight = I0.A_2.y,
                    textAlign = TextAlign.Center,
                )
            }
            1 -> {
                Text(
                    text = "2",
                    color = colorResource(R.color.start_active),
                    fontSize = 12.dp.fontSizeSp(),
                    fontWeight = I0.A_2.y,
                    textAlign = TextAlign.Center,
                )
            }
            else -> {
                // Filling all the space with centered arrangement and alignment places the image
                // in the middle of whatever area the caller gives.
                Column(
                    Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // A null contentDescription leaves the image out of accessibility
                    // announcements.
                    Image(
                        painter = painterResource(R.drawable.banner_consult),
                        contentDescription = null
                    )
                }
            }
        }
    }

    companion object {
        val titleSlot = ConsultBannerLambda(0)
        val subtitleSlot = ConsultBannerLambda(1)
        val imageSlot = ConsultBannerLambda(2)
    }
}
