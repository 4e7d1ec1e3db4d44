/*
 * Draws the label for either a call or a text-message contact button as a 44dp-high centred row of
 * a 24dp icon, a 4dp gap and a short Korean label. mode picks which button is drawn, and enabled
 * picks the enabled or disabled icon. tintResId colours only the text, so the caller sets the text
 * colour and the icon state independently.
 */
package app.ui.estimate

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.chat.DateUtils
import com.rendania.partners.R

/**
 * Contact action button content: a call button for mode 0, a text-message button otherwise.
 */
@Composable
fun ContactActionButtons(
    tintResId: Int,
    mode: Int,
    enabled: Boolean
) {
    Row(
        modifier = Modifier.height(44.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only 0 gives the call button; every other value, including negatives, falls through to
        // the text-message branch.
        if (mode == 0) {
            val resId = if (enabled) R.drawable.ic_svg_call_enable else R.drawable.ic_svg_call_disable
            Image(
                painter = painterResource(id = resId),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
            Spacer(modifier = Modifier.padding(start = 4.dp))
            Text(
                text = "전화",
                color = colorResource(id = tintResId),
                fontSize = DateUtils.textSp(13)
            )
        } else {
            val resId = if (enabled) R.drawable.ic_svg_msg_enable else R.drawable.ic_svg_msg_disable
            Image(
                painter = painterResource(id = resId),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
            Spacer(modifier = Modifier.padding(start = 4.dp))
            Text(
                text = "문자",
                color = colorResource(id = tintResId),
                fontSize = DateUtils.textSp(13)
            )
        }
    }
}
