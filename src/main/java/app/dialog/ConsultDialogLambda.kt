/*
 * Draws a dialog body from top to bottom: a fixed heading, a divider, the caller's title text in a
 * scrollable area, a second divider and a full-width tappable row that calls onClose. With kind 0
 * the content is emitted bare. Any other kind wraps it in a full-width Surface with 10dp rounded
 * corners and the active color. Dismissal belongs to the caller: a tap on the bottom row only runs
 * onClose, and nothing here hides the dialog itself.
 */
package app.dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.chat.fontSizeSp
import com.rendania.partners.R

class ConsultDialogLambda(
    private val kind: Int,
    private val onClose: () -> Unit,
    private val title: String
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {

                // Without the Surface, no background, shape or width is applied, so the look
                // depends on the container the caller places this in.
                Content()

            }
            else -> {

                // The Surface clips the column to the 10dp rounded shape, so the dividers and the
                // bottom row do not draw past the corners.
                Surface(
                    modifier = Modifier
                        .fillMaxWidth(),
                    shape = RoundedCornerShape(10.dp),

                    color = colorResource(R.color.active)
                ) {

                    Content()
                }

            }
        }
    }

    @Composable
    private fun Content() {
        // This column sets no size of its own and takes the constraints its parent gives; its
        // width follows the widest child.
        Column(
            Modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {

            // The 20dp top and bottom padding sets the heading band apart from the first divider.
            Text(
                text = "집단 상담",
                modifier = Modifier
                    .padding(
                        top = 20.dp,
                        bottom = 20.dp
                    ),
                color = colorResource(R.color.black_1111),
                fontSize = 17.dp.fontSizeSp()
            )

            Divider(color = colorResource(R.color.bg444))

            // Scrollable body between the two dividers
            Column(
                modifier = Modifier
                    .weight(1f, fill = false)
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                // The enclosing column uses weight(1f, fill = false), so a short title takes only
                // the height it needs. When the parent limits the height, a long title shrinks the
                // body and scrolls inside it, and the close row is not pushed off screen.
                Text(
                    text = title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 18.dp, bottom = 18.dp),
                    color = colorResource(R.color.black_1111),
                    fontSize = 14.dp.fontSizeSp(),
                    textAlign = TextAlign.Start
                )
            }

            Divider(color = colorResource(R.color.bg444))

            // The whole full-width box is the tap target, not only the label, so a tap anywhere in
            // the bottom band calls onClose.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        onClick = onClose
                    ),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "닫기",
                    modifier = Modifier.padding(top = 18.dp, bottom = 18.dp),
                    color = colorResource(R.color.black_1111),
                    fontSize = 17.dp.fontSizeSp(),
                    fontWeight = I0.A_2.y
                )
            }

        }
    }
}
