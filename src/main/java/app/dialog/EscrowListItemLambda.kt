/*
 * Renders one item of a lazy list from an untyped list, and kind decides how items[index] is cast
 * and drawn. Kind 0 shows a contract escrow payment as four weighted text columns. Kind 1 shows an
 * estimate image loaded from its URL, and any other kind shows an interior card with a thin gray
 * border. Each branch casts without checking, so the caller must fill items with the type that
 * matches kind and keep index inside the list, or the call throws.
 */
package app.dialog

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat.formatCost
import app.chat.formatDate
import app.interior.InteriorCard
import coil.compose.AsyncImage
import com.rendania.partners.R
import com.rendania.partners.data.EstimateImage
import com.rendania.partners.http.json.JSContractEscrow
import com.rendania.partners.http.json.JSInterior

class EscrowListItemLambda(
    private val items: List<Any>,
    private val kind: Int
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        when (kind) {
            0 -> {
                val escrow = items[index] as JSContractEscrow
                val depositStep = escrow.deposit_step
                // The weights 2, 1.5, 2 and 2 add up to 7.5. That gives the status column 20% of
                // the width left after the 15dp side padding, and each other column about 26.7%.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 15.dp, end = 15.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // 99: balance, 11: down payment, 12..19: further down payments, else: interim payment
                    Text(
                        text = when {
                            depositStep == 99 -> "잔금"
                            depositStep == 11 -> "계약금"
                            // For example, 15 passes both tests and gets a down-payment label
                            // numbered 5. 10 fails depositStep > 10 and 25 fails depositStep / 10
                            // == 1, so both fall to else and show their full number as an interim
                            // payment, as do zero and negative values. 11 never gets here because
                            // the line above matches it first.
                            depositStep > 10 && depositStep / 10 == 1 -> "${depositStep % 10}차 계약금"
                            else -> "${depositStep}차 중도금"
                        },
                        modifier = Modifier.weight(2f),
                        color = colorResource(R.color.main_color),
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center
                    )
                    // Only deposit_status 1 counts as paid. Any other value, including unknown
                    // codes, shows as unpaid, and the same test turns the date and amount columns
                    // gray.
                    Text(
                        text = if (escrow.deposit_status == 1) "지급 완료" else "미지급",
                        modifier = Modifier.weight(1.5f),
                        color = colorResource(
                            if (escrow.deposit_status == 1) R.color.main_color
                            else R.color.act_gray
                        ),
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center
                    )
                    // A paid row shows the actual payment date, and an unpaid row shows the
                    // scheduled date.
                    val dateToShow = if (escrow.deposit_status == 1) escrow.payment_date
                    else escrow.payment_sch_date

                    // A date of 0L is treated as not set and shows the fixed placeholder instead
                    // of going through formatDate.
                    Text(
                        text = if (dateToShow == 0L) "미정"
                        else dateToShow.formatDate("yyyy-MM-dd"),
                        modifier = Modifier.weight(2f),
                        color = colorResource(
                            if (escrow.deposit_status == 1) R.color.main_color
                            else R.color.act_gray
                        ),
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center
                    )
                    // The amount always comes from payment_sch_cost, even on paid rows, and 0L
                    // shows the same placeholder as an unset date.
                    Text(
                        text = if (escrow.payment_sch_cost == 0L) "미정"
                        else escrow.payment_sch_cost.formatCost(),
                        modifier = Modifier.weight(2f),
                        color = colorResource(
                            if (escrow.deposit_status == 1) R.color.main_color
                            else R.color.act_gray
                        ),
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }
            1 -> {
                val image = items[index] as EstimateImage
                // Coil loads image_url off the main thread and draws the image when it arrives.
                // The 16dp bottom padding separates images that follow one another in the list.
                AsyncImage(
                    model = image.image_url,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(bottom = 16.dp)
                        .fillMaxWidth(),
                    contentScale = u0.i_2.c
                )
            }
            else -> {
                val interior = items[index] as JSInterior
                // The color is resolved once here because border takes a Color value, not a
                // resource id.
                val grayColor = colorResource(R.color.grey__)
                // Padding comes before border in the modifier chain, so the 1dp border is drawn
                // inside the 13dp start, 14dp end and 16dp bottom insets, not at the list edge.
                InteriorCard(
                    modifier = Modifier
                        .padding(start = 13.dp, end = 14.dp, bottom = 16.dp)
                        .border(
                            width = 1.dp,
                            color = grayColor,
                            shape = RectangleShape
                        )
                        .fillMaxWidth(),
                    interior = interior
                )
            }
        }
    }
}
