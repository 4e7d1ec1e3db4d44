/*
 * Renders a scrollable detail view from a single PlanUiState: the number of products in use, the
 * monthly fee total, the plan and product names, an optional commission note and, when unpaid
 * commissions exist, a summary with a table of them. PlanDetailContent reads everything from
 * uiState and reports back only the plan passed to onSelectPlan when the plan field is tapped. A
 * nonblank message is surfaced as a toast. The unpaid table's header row is built in
 * PlanDetailContent while its data rows come from UnpaidList, and both split each row into four
 * equal-weight cells so the columns line up.
 */
package app.plan

import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.rendania.partners.data.Plan
import com.rendania.partners.data.Unpaid
import com.rendania.partners.model.Product
import app.chat.DateUtils
import java.text.SimpleDateFormat

/**
 * Stateless composable: every value shown comes from uiState, so a new state object from the
 * caller is what changes the screen. The modifier parameter is applied only to the outer scrolling
 * column.
 */
@Composable
fun PlanDetailContent(
    modifier: Modifier = Modifier,
    uiState: PlanUiState,
    onSelectPlan: (Plan) -> Unit,
) {
    val context = LocalContext.current
    // Both flags stay false unless plan and product are both present; when they are, the values
    // come from Product's checks on the product.
    var isPartBuildV2 = false
    var isV3 = false
    val product = uiState.product
    val plan: Plan? = uiState.plan
    if(plan!=null && product!=null){
        isPartBuildV2 = Product.isPartBuildV2(product)
        isV3 = Product.isV3Product(product)
    }

    // LaunchedEffect is keyed on the message text, so the toast appears once per distinct message
    // and is not repeated on recompositions that carry the same text. A blank message shows
    // nothing.
    if (uiState.message.isNotBlank()) {
        LaunchedEffect(uiState.message) {
            Toast.makeText(context, uiState.message, Toast.LENGTH_SHORT).show()
        }
    }

    // verticalScroll wraps the whole column, so the unpaid table below adds to this column's
    // scrollable height rather than scrolling on its own.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
    ) {
        val cost = uiState.cost
        // 이용중인 상품 수
        Row(
            modifier = Modifier
                .padding(top = 14.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                modifier = Modifier
                    .size(7.dp)
                    .background(colorResource(2131099675), CircleShape)
            )
            // Both branches print the count of cost.plans, so an empty list reads as zero
            // products.
            Text(
                text = if(cost.plans.isNotEmpty()) "${cost.plans.size}개의 상품을 이용중입니다."
                else "0개의 상품을 이용중입니다.",
                fontSize = DateUtils.dpToSp(15f),
                color = colorResource(2131100031),
                modifier = Modifier
                    .padding(start = 6.dp),
            )
        }
        // 이용요금
        Box(
            modifier = Modifier
                .padding(top = 20.dp)
                .background(colorResource(2131100089), RectangleShape)
                .height(30.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.CenterStart,
        ) {
            // A nonblank cost.month is cut from index 4 onward, so a value of "202405" yields
            // "05". Such a value must be at least four characters long or substring throws. A
            // blank month falls back to the current time formatted with the "MM" pattern.
            val month = (if(cost.month.isNotBlank()) cost.month.substring(4) else DateUtils.formatDate(System.currentTimeMillis(),"MM"))
            Text(
                text = "${month}월 이용요금 계",
                fontSize = DateUtils.dpToSp(14f),
                color = colorResource(2131100030),
            )
        }
        // The fee goes through DateUtils.formatNumber and is followed by the won suffix.
        Text(
            text = "${DateUtils.formatNumber(cost.fee)}원",
            fontSize = DateUtils.dpToSp(24f),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            color = colorResource(2131100030),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp),
        )

        // 플랜 선택: 아이콘 위에 투명한 버튼을 겹쳐 놓음
        Box(
            modifier = Modifier
                .padding(top = 20.dp)
                .height(44.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.CenterStart,
        ) {
            // The image is pinned to the end of the box and drawn first, so the button placed
            // after it sits on top and receives taps across the full width.
            Image(
                painter = painterResource(2131231563),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterEnd),
            )
            // onClick reads uiState.plan at tap time and does nothing while it is null, so
            // onSelectPlan only ever receives a non-null plan. The null elevation and transparent
            // background keep the icon visible through the button.
            Button(
                onClick = { uiState.plan?.let { onSelectPlan(it) } },
                modifier = Modifier.fillMaxSize(),
                elevation = null,
                shape = RoundedCornerShape(8.dp),
                border = BorderStroke(1.dp, colorResource(2131099709)),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
            ) {
                // orEmpty gives an empty label rather than the text "null" when no plan is loaded.
                Text(
                    text = uiState.plan?.name.orEmpty(),
                )
            }
        }

        // Read-only boxes: this one repeats the plan name and the next shows the product name,
        // each inside a rounded one-dp border.
        Column(
            modifier = Modifier
                .padding(top = 10.dp)
                .border(1.dp, colorResource(2131099709), RoundedCornerShape(8.dp))
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Surface(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
                color = colorResource(2131099690),
            ) {
                Text(
                    text = uiState.plan?.name.orEmpty(),
                )
            }
        }
        Column(
            modifier = Modifier
                .padding(top = 10.dp)
                .border(1.dp, colorResource(2131099709), RoundedCornerShape(8.dp))
                .fillMaxWidth(),
        ) {
            Surface(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
                color = colorResource(2131099690),
            ) {
                Text(
                    text = uiState.product?.name.orEmpty(),
                )
            }
        }
        // The note appears only when a plan exists and its commissionDesc is non-null; an empty
        // but non-null description still draws the prefix mark on its own.
        plan?.let{ plan ->
            plan.commissionDesc?.let { note ->
                Text(
                    text = "※ ${note}",
                    fontSize = DateUtils.dpToSp(15f),
                    color = colorResource(2131100030),
                    modifier = Modifier
                        .padding(top = 15.dp)
                        .fillMaxWidth(),
                )
            }
        }
        // The whole unpaid section, including the header, summary, table and notes, is left out
        // when the unpaids list is empty, even if the count or sum fields hold values.
        if(uiState.commission.unpaids.isNotEmpty()) {
            Column (
                modifier = Modifier
                    .padding(top=40.dp)
                    .fillMaxWidth()
            ){
                Row(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Box(
                        modifier = Modifier
                            .background(colorResource(2131100784), CircleShape)
                            .size(7.dp)
                    )
                    Text(
                        text = "미납 수수료 관리",
                        color = colorResource(2131100030),
                        fontSize = DateUtils.dpToSp(15f),
                    )
                }
                Text(
                    text = buildAnnotatedString {
                        append("현재 미납된 수수료 ")
                        // Only the count and sum span is bold and recolored; the surrounding
                        // sentence keeps the Text's base color. Count and sum come from
                        // unpaidCount and unpaidSum as given, not computed from the list.
                        withStyle(SpanStyle(color = colorResource(2131099675), fontWeight = FontWeight.Bold)) {
                            append("${uiState.commission.unpaidCount}건 ${DateUtils.formatNumber(uiState.commission.unpaidSum)}원")
                        }
                        append("이 있습니다.")
                    },
                    fontSize = DateUtils.dpToSp(15f),
                    color = colorResource(2131100030),
                    modifier = Modifier
                        .padding(start = 10.dp, top = 10.dp),
                )
                Column(
                    modifier = Modifier
                        .padding(top = 10.dp)
                        .border(1.dp, colorResource(2131099709), RoundedCornerShape(10.dp))
                        .fillMaxWidth()
                ) {
                    Column(
                        modifier = Modifier
                            .padding(10.dp)
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(10.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // Each header cell takes weight 1f, matching the four weighted cells in
                        // every UnpaidList row. Adding or reordering a column needs the same
                        // change in both places.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center,
                        ) {
                            Text(
                                text = "계약자",
                                fontSize = DateUtils.dpToSp(15f),
                                color = colorResource(2131100030),
                                textAlign = TextAlign.Center,
                                modifier = Modifier.weight(1f),
                            )
                            Text(
                                text = "계약일",
                                fontSize = DateUtils.dpToSp(15f),
                                color = colorResource(2131100030),
                                textAlign = TextAlign.Center,
                                modifier = Modifier.weight(1f),
                            )
                            Text(
                                text = "수수료 (원)",
                                fontSize = DateUtils.dpToSp(15f),
                                color = colorResource(2131100030),
                                textAlign = TextAlign.Center,
                                modifier = Modifier.weight(1f),
                            )
                            Text(
                                text = "납부 기한",
                                fontSize = DateUtils.dpToSp(15f),
                                color = colorResource(2131100030),
                                textAlign = TextAlign.Center,
                                modifier = Modifier.weight(1f),
                            )
                        }
                        Divider()
                        // Rows are emitted directly into this column, so the 10 dp spacing applies
                        // between rows as well as after the divider.
                        UnpaidList(uiState.commission.unpaids)
                    }
                }
                // Note and info lines are each shown only when nonblank; the info line also adds
                // the bottom padding that closes the section.
                if(uiState.commission.commissionNote.isNotBlank()){
                    Text(
                        text = uiState.commission.commissionNote,
                        fontSize = DateUtils.dpToSp(15f),
                        color = colorResource(2131099675),
                        modifier = Modifier
                            .padding(top = 10.dp)
                            .fillMaxWidth(),
                    )
                }
                if(uiState.commission.commissionInfo.isNotBlank()){
                    Text(
                        text = uiState.commission.commissionInfo,
                        fontSize = DateUtils.dpToSp(15f),
                        color = colorResource(2131100031),
                        modifier = Modifier
                            .padding(top = 10.dp, bottom = 20.dp)
                            .fillMaxWidth(),
                    )
                }
            }
        }
    }
}

/**
 * Draws one four-cell row per Unpaid: contractor, contract date, amount, and the expiration date
 * in bold. A null list draws nothing. Rows follow list order with no lazy loading, so every entry
 * is composed at once.
 */
@androidx.compose.runtime.Composable
internal fun UnpaidList(unpaids : List<Unpaid>?){
    unpaids?.let {
        for(unpiad in unpaids){
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
            ) {
                // The contractor text is centered in a weighted Box, while the other three cells
                // put the weight on the Text itself. Either way, each cell gets a quarter of the
                // row.
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = unpiad.contractor,
                        fontSize = DateUtils.dpToSp(15f),
                        color = colorResource(2131100030),
                        textAlign = TextAlign.Center,
                    )
                }
                val date = unpiad.contractDate
                // A new formatter is built on each composition of each row and reused for both
                // dates. Its pattern gives a two-digit year, month and day joined by dots.
                val sdf = SimpleDateFormat("yy.MM.dd", java.util.Locale.KOREAN)
                val strDate: String = sdf.format(date)
                Text(
                    text = strDate,
                    fontSize = DateUtils.dpToSp(15f),
                    color = colorResource(2131100030),
                    textAlign = TextAlign.Center,
                    modifier = Modifier.weight(1f),
                )
                Text(
                    text = DateUtils.formatNumber(unpiad.amountSum),
                    fontSize = DateUtils.dpToSp(15f),
                    color = colorResource(2131100030),
                    textAlign = TextAlign.Center,
                    modifier = Modifier.weight(1f),
                )
                val expirationDate = unpiad.expirationDate
                // The expiration date uses the same formatter as the contract date, so both print
                // in the same form.
                val strExpDate: String = sdf.format(expirationDate)
                Text(
                    text = strExpDate,
                    fontSize = DateUtils.dpToSp(15f),
                    color = colorResource(2131099675),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.weight(1f),
                )
            }
        }
    }
}
