package app.estimate.util

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.rendania.partners.R

/** Pieces of the estimate cards: the measurable-site badge and the counselling hours. */
object EstimateUtils {

    /**
     * The customer's counselling hours, e.g. 10 and 13 give "10:00 ~ 13:00". 0 to 0 (not given)
     * gives "", and 99 on either side means any time.
     */
    fun formatHourRange(from: Int, to: Int): String = when {
        from == 0 && to == 0 -> ""
        from == 99 || to == 99 -> "언제나 가능"
        else -> String.format("%02d:00 ~ %02d:00", from, to)
    }

    /** The badge on a card whose site can be measured on the customer's date ("실측 가능"). */
    @Composable
    fun ActualPriceBadgeLarge() {
        Surface(
            modifier = Modifier.padding(start = 16.dp),
            shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
            color = colorResource(R.color.mainColor)
        ) {
            Text(
                "실측 가능",
                modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
                color = Color.White,
                fontSize = 12.sp
            )
        }
    }
}
