/*
 * Supplies three fixed pieces of composable content, chosen by kind: a check-marked line of
 * coloured text, bold white text, and white text drawn over a centered image. The companion keeps
 * one shared instance per kind, so the same object can be reused wherever that content is needed.
 */
package app.notification.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import dimens.textSize

class NotificationItemLambda(private val kind: Int) {
    @Composable
    operator fun invoke() {
        // Only 0 and 1 have their own text branch; 2 and any other value give the image-with-text
        // layout.
        when (kind) {
            0 -> {
                // The check mark comes from an HTML entity, so the text goes through the HTML parser
                Text(
                    text = HtmlCompat.fromHtml(
                        "&#10003; " + stringResource(2132018073),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    ).toString(),
                    modifier = Modifier.padding(start = 25.dp, end = 10.dp, bottom = 20.dp),
                    color = colorResource(2131099675),
                    fontSize = textSize(15)
                )
            }
            1 -> {
                // No modifier is set, so size and placement come from the enclosing layout.
                Text(
                    text = stringResource(2132017768),
                    color = Color.White,
                    fontSize = textSize(15),
                    fontWeight = FontWeight.Bold
                )
            }
            else -> {
                // The Box fills the space it is given and centers every child.
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    // A null contentDescription marks the image as decorative for accessibility
                    // services.
                    Image(painter = painterResource(2131231510), contentDescription = null)
                    // Box draws children in order, so this text sits over the image.
                    Text(
                        text = stringResource(2132018399),
                        color = Color.White,
                        fontSize = textSize(15)
                    )
                }
            }
        }
    }

    companion object {
        val checkMarkItem = NotificationItemLambda(0)
        val confirmButtonContent = NotificationItemLambda(1)
        /**
         * Kind 2 has no branch of its own and reaches the else branch.
         */
        val iconButtonContent = NotificationItemLambda(2)
    }
}
