/*
 * Supplies two Compose content lambdas for an estimate screen: item places a size-less Spacer into
 * a lazy list item, and button draws a padded row holding the estimate icon followed by a white
 * text label. Both are stored as values, so the same lambda instances are reused wherever they are
 * passed.
 */
package estimate

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.rendania.partners.R
import app.chat.DateUtils.fontSizeOf

internal object EstimateButtonContent {
    val item: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier)
    }

    val button: @Composable RowScope.() -> Unit = {
        Row(modifier = Modifier.padding(8.dp, 10.dp, 8.dp, 10.dp)) {
            // A null content description marks the icon as decorative, so accessibility services
            // announce only the label.
            Image(
                painterResource(R.drawable.ic_estimate_24),
                null,
                modifier = Modifier.size(24.dp)
            )
            Spacer(modifier = Modifier.height(2.dp))
            Text("후기 요청", color = colorResource(R.color.white), fontSize = fontSizeOf(16))
        }
    }
}
