/*
 * Draws the message input parts chosen by kind. Kind 0 draws the placeholder prompt in bgColor2 at
 * size 16, and any other kind draws the send icon.
 */
package app.chat2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.chat.DateUtils
import app.util2.AppUtils
import com.rendania.partners.R

class MessageInputContent(private val kind: Int) {

    /**
     * Shared instances for the prompt and the icon, so callers reuse them.
     */
    companion object {
       val messagePrompt = MessageInputContent(0)
        val imagePlaceholder = MessageInputContent(1)
    }
    @Composable
     operator fun invoke() {
            when (kind) {
                0 -> Text(
                    text = "메세지를 입력해 주세요.",
                    color = AppUtils.colorOf(R.color.bgColor2),
                    fontSize = DateUtils.fontSizeOf(16)
                )

                else -> {
                    // The icon has no content description, so screen readers skip it. The padding
                    // comes before the size, so the 14 dp icon takes 34 dp in all.
                    Image(
                        painter = painterResource(id = R.drawable.icon_send),
                        contentDescription =null,
                        modifier = Modifier
                            .padding(10.dp)
                            .size(14.dp)
                    )
                }

            }
    }
}
