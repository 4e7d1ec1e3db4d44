/*
 * Draws the chat contact button label: a 24dp icon and the 채팅 text side by side in a 44dp-high
 * centred row. The active flag switches both the icon and the text colour.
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
 * Chat contact action button content.
 */
@Composable
fun ChatActionButton(active: Boolean) {
    Row(
        modifier = Modifier.height(44.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The content has no click handling of its own, and active only selects the drawable and
        // the text colour resource.
        val resId = if (active) R.drawable.ic_svg_chat_enable else R.drawable.ic_svg_chat_disable
        Image(
            painter = painterResource(id = resId),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
        // Padding on an empty Spacer yields a 4dp gap between the icon and the text.
        Spacer(modifier = Modifier.padding(start = 4.dp))
        Text(
            text = "채팅",
            color = colorResource(id = if (active) R.color.text_active_green else R.color.text_inactive_grey),
            fontSize = DateUtils.textSp(13)
        )
    }
}
