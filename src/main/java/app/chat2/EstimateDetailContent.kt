/*
 * Renders estimate details with a consult button. A heading sits above a rounded surface holding
 * label/value rows. The first three rows always show, while the start-date, price and consult-time
 * rows appear only when their data is present. Each row gives its label a fixed width and lets the
 * value fill the rest. Pressing the button hands the same EstimateInfo back through
 * onEstimateConsult, and consultDay and consultTime are used only to build the consult row.
 */
package app.chat2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.util2.AppUtils
import com.rendania.partners.model.EstimateInfo

@Composable
public fun EstimateDetailContent(
  estimateInfo: EstimateInfo,
  onEstimateConsult: (EstimateInfo) -> Unit,
  consultDay: String,
  consultTime: String,
) {
  // The outer column puts 8dp padding around everything and spaces the heading and the details
  // card 16dp apart.
  Column(
    modifier = Modifier.padding(8.dp),
    verticalArrangement = Arrangement.spacedBy(16.dp),
  ) {
    Text(
      "\uacac\uc801 \uc0c1\ub2f4 \uc2e0\uccad",
      Modifier.padding(start = 4.dp),
      color = colorResource(2131100030),
      fontSize = AppUtils.nonScaledSp(14f),
      fontWeight = FontWeight.y,
    )
    Surface(
      shape = RoundedCornerShape(8.dp),
      color = colorResource(2131099690),
    ) {
      // Rows are spaced 8dp apart, and each row also adds 4dp above and below, so neighbouring
      // rows sit 4 + 8 + 4 = 16dp apart.
      Column(
        modifier = Modifier.padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
      ) {
        Row(
          modifier = Modifier.fillMaxWidth().padding(top = 4.dp, bottom = 4.dp),
          horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
          // Each label gets a fixed 84dp width and each value gets weight 1f, so values start at
          // the same horizontal position in every row and wrap within the remaining width.
          Text(
            "\uc774\ub984",
            Modifier.width(84.dp),
            color = colorResource(2131100033),
            fontSize = AppUtils.nonScaledSp(14f),
          )
          // toString turns the name into text whatever its value, including null.
          Text(
            estimateInfo.userName.toString(),
            Modifier.weight(1f),
            color = colorResource(2131100030),
            fontSize = AppUtils.nonScaledSp(14f),
          )
        }
        Row(
          modifier = Modifier.fillMaxWidth().padding(top = 4.dp, bottom = 4.dp),
          horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
          Text(
            "\uacf5\uac04 \uc720\ud615",
            Modifier.width(84.dp),
            color = colorResource(2131100033),
            fontSize = AppUtils.nonScaledSp(14f),
          )
          // Both codes go through codeLabel with false. A null code skips the call and leaves its
          // variable null, which the template below prints as null, for example null(B) when only
          // the category is set.
          val part = estimateInfo.partCode?.let { AppUtils.codeLabel(it, false) }
          val category = estimateInfo.categoryCode?.let { AppUtils.codeLabel(it, false) }
          Text(
            "$part($category)",
            Modifier.weight(1f),
            color = colorResource(2131100030),
            fontSize = AppUtils.nonScaledSp(14f),
          )
        }
        Row(
          modifier = Modifier.fillMaxWidth().padding(top = 4.dp, bottom = 4.dp),
          horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
          Text(
            "\uacf5\uc0ac\uc9c0 \uc8fc\uc18c",
            Modifier.width(84.dp),
            color = colorResource(2131100033),
            fontSize = AppUtils.nonScaledSp(14f),
          )
          Text(
            estimateInfo.address,
            Modifier.weight(1f),
            color = colorResource(2131100030),
            fontSize = AppUtils.nonScaledSp(14f),
          )
        }
        // A start date of 0 or less hides the row. A positive value is formatted by formatDate
        // with the pattern yyyy.MM.dd.
        if (estimateInfo.schdStartDate > 0L) {
          Row(
            modifier = Modifier.fillMaxWidth().padding(top = 4.dp, bottom = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
          ) {
            Text(
              "\uacf5\uc0ac \uc608\uc815\uc77c",
              Modifier.width(84.dp),
              color = colorResource(2131100033),
              fontSize = AppUtils.nonScaledSp(14f),
            )
            Text(
              AppUtils.formatDate(estimateInfo.schdStartDate, "yyyy.MM.dd"),
              Modifier.weight(1f),
              color = colorResource(2131100030),
              fontSize = AppUtils.nonScaledSp(14f),
            )
          }
        }
        // Null, empty or whitespace-only price ranges hide the row, and isNullOrBlank's contract
        // smart-casts priceRange to a non-null String for the Text inside.
        if (!estimateInfo.priceRange.isNullOrBlank()) {
          Row(
            modifier = Modifier.fillMaxWidth().padding(top = 4.dp, bottom = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
          ) {
            Text(
              "\uc608\uc0c1 \ube44\uc6a9",
              Modifier.width(84.dp),
              color = colorResource(2131100033),
              fontSize = AppUtils.nonScaledSp(14f),
            )
            Text(
              estimateInfo.priceRange,
              Modifier.weight(1f),
              color = colorResource(2131100030),
              fontSize = AppUtils.nonScaledSp(14f),
            )
          }
        }
        // Status 0 hides the consult row, and any other code shows it.
        if (estimateInfo.counselStatusCode != 0) {
          Row(
            modifier = Modifier.fillMaxWidth().padding(top = 4.dp, bottom = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
          ) {
            Text(
              "\uc0c1\ub2f4 \uc120\ud638 \uc2dc\uac04",
              Modifier.width(84.dp),
              color = colorResource(2131100033),
              fontSize = AppUtils.nonScaledSp(14f),
            )
            // Status 2 means any time; otherwise join whichever of day and time are present
            val consultText = if (estimateInfo.counselStatusCode == 2) {
              "\uc5b8\uc81c\ub098 \uac00\ub2a5"
            } else {
              // With both day and time set, they show on two lines joined by a comma and a
              // newline. With only the day set, the day shows. In every other case the time shows,
              // which is blank when both are blank.
              when {
                consultDay.isNotBlank() && consultTime.isNotBlank() -> "$consultDay,\n$consultTime"
                consultDay.isNotBlank() && consultTime.isBlank() -> consultDay
                else -> consultTime
              }
            }
            Text(
              consultText,
              Modifier.weight(1f),
              color = colorResource(2131100030),
              fontSize = AppUtils.nonScaledSp(14f),
            )
          }
        }
        com.bumptech.glide.c_2.f(currentComposer, Modifier.padding(top = 8.dp))
        // Null elevation draws the button flat. A click passes the same estimateInfo back to the
        // caller, and the button's label comes from the shared EstimateDetailSingletons content.
        Button(
          onClick = { onEstimateConsult(estimateInfo) },
          modifier = Modifier.fillMaxWidth(),
          elevation = null,
          colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(2131099675)),
          content = EstimateDetailSingletons.consultButtonContent,
        )
      }
    }
  }
}
