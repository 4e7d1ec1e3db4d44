/*
 * Draws a button label in the dark color, picked by kind: kind 0 shows the detail label at size 13
 * and any other kind the send label at size 16.
 */
package app.chat2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.chat.DateUtils
import app.util2.AppUtils
import com.rendania.partners.R

class ButtonContent(private val kind: Int) {

    /**
     * Shared instances that callers reuse instead of building new ones.
     */
    companion object{
        val detailButton = ButtonContent(0)
        val sendButton = ButtonContent(1)
    }

    @Composable
    operator fun invoke(scope: RowScope) {

        when (kind) {
            0-> Text(text="자세히 보기", color = AppUtils.colorOf(R.color.darkColor), fontSize = DateUtils.fontSizeOf(13)
            )
            else->{Text(text="전송", color = AppUtils.colorOf(R.color.darkColor), fontSize = DateUtils.fontSizeOf(16))
            }
        }

        }

}
