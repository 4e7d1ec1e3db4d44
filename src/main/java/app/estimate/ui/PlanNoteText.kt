/*
 * Draws a fixed badge label that means "budget adjustable". It has no parameters and no state, so
 * every call renders the same thing.
 */
package app.estimate.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.chat.DateUtils

import androidx.compose.ui.res.colorResource

object PlanNoteText {
    /**
     * 예산 조정 가능 라벨을 표시합니다.
     */
    @Composable
    operator fun invoke() {
        // The padding is 8dp on the sides and 2dp on the top and bottom, and the text is 12sp,
        // which keeps the badge compact.
        Text(
            text = "예산조정가능",
            modifier = Modifier.padding(start = 8.dp, top = 2.dp, end = 8.dp, bottom = 2.dp),
            color = colorResource(2131099676),
            fontSize = DateUtils.toSp(12)
        )
    }
}
