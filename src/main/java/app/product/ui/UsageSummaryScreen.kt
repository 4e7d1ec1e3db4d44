/*
 * Draws two Compose cards that summarize exemption counts, each with text labels, count badges and
 * rejection and return totals beside an image slot hosted as a classic Android ImageView.
 * UsageSummary takes no input and renders fixed zero counts in the same layout, while
 * ProductUsageCard reads every number from a Product and decides which rows appear. In the product
 * card, Product.isChargingPayment picks both the source of the headline total and the formula for
 * the used count, and plan_code and sub_plan_type decide whether the usage row and the exchange
 * count are shown. Colors come from AppUtils.getColorResource and font sizes from textSize.
 */
package app.product.ui

import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.textSize
import app.util2.AppUtils
import com.rendania.partners.model.Product

/**
 * Static layout with every count hard-coded as 0, including a third badge for "교환" that
 * ProductUsageCard shows only under conditions; nothing here reads data, so it renders identically
 * on every composition.
 */
@Composable
fun UsageSummary() {
    Row(
        modifier = Modifier
            .padding(
                start = 13.dp,
                top = 0.dp,
                end = 0.dp,
                bottom = 25.dp
            )
    ) {
        // The factory creates the ImageView once and lays it out at 70dp with 13dp start and 5dp
        // top padding; the update block is empty, so nothing is applied to the view after
        // creation.
        AndroidView(
            factory = { context -> ImageView(context) },
            modifier = Modifier
                .padding(
                    start = 13.dp,
                    top = 5.dp,
                    end = 0.dp,
                    bottom = 0.dp
                )
                .size(70.dp),
            update = { }
        )
        Column(
            modifier = Modifier
                .padding(
                    start = 13.dp,
                    top = 0.dp,
                    end = 0.dp,
                    bottom = 0.dp
                )
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A 7dp dot, drawn by filling the background with CircleShape, marks the headline
                // row; its color resource differs from the one ProductUsageCard uses for the same
                // dot.
                Box(modifier = Modifier.size(7.dp).background(AppUtils.getColorResource(2131100763), CircleShape))
                Text("면제 건수 총 0건", modifier = Modifier.padding(start = 7.dp), color = AppUtils.getColorResource(2131100030), fontSize = textSize(17f), fontWeight = FontWeight.Bold)
            }

            // space
            Spacer(modifier = Modifier.padding(top = 10.dp))

            Row(
                modifier = Modifier.padding(start = 14.dp).fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text("사용", color = AppUtils.getColorResource(2131100030), fontSize = textSize(15f))
                // defaultMinSize keeps the badge at least 17dp wide, so a one-digit count sits in
                // a near circle while longer numbers widen it into a pill; the fill is the text
                // color at 10% alpha, giving a tint rather than a solid chip.
                Box(
                    modifier = Modifier.defaultMinSize(minWidth = 17.dp).clip(CircleShape).background(AppUtils.getColorResource(2131100030).copy(alpha = 0.1f)),
                    contentAlignment = Alignment.Center
                ) {
                    Text("0", modifier = Modifier.padding(start = 5.dp, end = 5.dp), color = AppUtils.getColorResource(2131100030), fontSize = textSize(14f), fontWeight = FontWeight.Bold)
                }
                Text("잔여", color = AppUtils.getColorResource(2131100030), fontSize = textSize(15f))
                Box(
                    modifier = Modifier.defaultMinSize(minWidth = 17.dp).clip(CircleShape).background(AppUtils.getColorResource(2131100030).copy(alpha = 0.1f)),
                    contentAlignment = Alignment.Center
                ) {
                    Text("0", modifier = Modifier.padding(start = 5.dp, end = 5.dp), color = AppUtils.getColorResource(2131100030), fontSize = textSize(14f), fontWeight = FontWeight.Bold)
                }
                Text("교환", color = AppUtils.getColorResource(2131100030), fontSize = textSize(15f))
                Box(
                    modifier = Modifier.defaultMinSize(minWidth = 17.dp).clip(CircleShape).background(AppUtils.getColorResource(2131100030).copy(alpha = 0.1f)),
                    contentAlignment = Alignment.Center
                ) {
                    Text("0", modifier = Modifier.padding(start = 5.dp, end = 5.dp), color = AppUtils.getColorResource(2131100030), fontSize = textSize(14f), fontWeight = FontWeight.Bold)
                }
            }

            // space
            Spacer(modifier = Modifier.padding(top = 5.dp))

            // 거절회수태그
            Row(
                modifier = Modifier.padding(start = 14.dp).height(IntrinsicSize.Min).fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text("거절 0건", color = AppUtils.getColorResource(2131100030), fontSize = textSize(15f), fontWeight = FontWeight.Bold)
                // The row's height(IntrinsicSize.Min) gives it a definite height equal to its
                // tallest text, which is what lets this 1dp Divider's fillMaxHeight draw a
                // vertical separator of text height instead of an unbounded one.
                Divider(modifier = Modifier.width(1.dp).fillMaxHeight(), color = AppUtils.getColorResource(2131099709))
                Text("회수 0건", color = AppUtils.getColorResource(2131100030), fontSize = textSize(15f), fontWeight = FontWeight.Bold)
            }
        }
    }
}

@Composable
fun ProductUsageCard(product: Product) {
    // Computed once per composition and reused for the image's activated state, the headline total
    // and the choice of usage row, so all three agree for a given product.
    val chargingPayment = Product.isChargingPayment(product)
    Row(
        modifier = Modifier
            .padding(
                start = 13.dp,
                top = 0.dp,
                end = 0.dp,
                bottom = 25.dp
            )
    ) {
        // The update block copies chargingPayment into isActivated and stores the product as the
        // view tag, so the view's activated state and tag follow the product given to this card
        // rather than staying as they were when the view was first created.
        AndroidView(
            factory = { context -> ImageView(context) },
            modifier = Modifier
                .padding(
                    start = 13.dp,
                    top = 5.dp,
                    end = 0.dp,
                    bottom = 0.dp
                )
                .size(80.dp),
            update = { imageView ->
                imageView.isActivated = chargingPayment
                imageView.tag = product
            }
        )
        Column(
            modifier = Modifier
                .padding(
                    start = 13.dp,
                    top = 0.dp,
                    end = 0.dp,
                    bottom = 0.dp
                )
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(modifier = Modifier.size(7.dp).background(AppUtils.getColorResource(2131100030), CircleShape))
                // A charging product with excluded_db 12 shows "면제 건수 총 12건"; any other product
                // uses exemp_cnt instead, so exemp_cnt 10 shows 10.
                Text("면제 건수 총 ${if (chargingPayment) product.excluded_db else product.exemp_cnt}건", modifier = Modifier.padding(start = 7.dp), color = AppUtils.getColorResource(2131100030), fontSize = textSize(17f), fontWeight = FontWeight.Bold)
            }
            // Charging products always get the usage row, and their used badge subtracts
            // remain_exemp_cnt from excluded_db, the same field the headline total uses.
            if (chargingPayment) {
                Row(
                    modifier = Modifier.padding(start = 14.dp).height(IntrinsicSize.Min).fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text("사용", color = AppUtils.getColorResource(2131100030), fontSize = textSize(15f), fontWeight = FontWeight.Bold)
                    // Unlike the summary card, these badges use a solid color resource for the
                    // fill and 6dp horizontal padding around the number.
                    Box(
                        modifier = Modifier.defaultMinSize(minWidth = 17.dp).clip(CircleShape).background(AppUtils.getColorResource(2131100089)),
                        contentAlignment = Alignment.Center
                    ) {
                        // excluded_db 12 and remain_exemp_cnt 5 show 7 here and 5 in the next
                        // badge, so used plus remaining equals the headline total.
                        Text("${product.excluded_db - product.remain_exemp_cnt}", modifier = Modifier.padding(start = 6.dp, end = 6.dp), color = AppUtils.getColorResource(2131100030), fontSize = textSize(14f), fontWeight = FontWeight.Bold)
                    }
                    Text("잔여", color = AppUtils.getColorResource(2131100030), fontSize = textSize(15f), fontWeight = FontWeight.Bold)
                    Box(
                        modifier = Modifier.defaultMinSize(minWidth = 17.dp).clip(CircleShape).background(AppUtils.getColorResource(2131100089)),
                        contentAlignment = Alignment.Center
                    ) {
                        Text("${product.remain_exemp_cnt}", modifier = Modifier.padding(start = 6.dp, end = 6.dp), color = AppUtils.getColorResource(2131100030), fontSize = textSize(14f), fontWeight = FontWeight.Bold)
                    }
                }
            } else {
                // Non-charging products with plan_code 7 show only the total, with no usage row;
                // any other plan code gets the same two badges, computed from exemp_cnt.
                if (product.plan_code != 7) {
                    Row(
                        modifier = Modifier.padding(start = 14.dp).height(IntrinsicSize.Min).fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text("사용", color = AppUtils.getColorResource(2131100030), fontSize = textSize(15f), fontWeight = FontWeight.Bold)
                        Box(
                            modifier = Modifier.defaultMinSize(minWidth = 17.dp).clip(CircleShape).background(AppUtils.getColorResource(2131100089)),
                            contentAlignment = Alignment.Center
                        ) {
                            // Used of the total shown above: exemp_cnt 10 and remain_exemp_cnt 3 show 7.
                            Text("${product.exemp_cnt - product.remain_exemp_cnt}", modifier = Modifier.padding(start = 6.dp, end = 6.dp), color = AppUtils.getColorResource(2131100030), fontSize = textSize(14f), fontWeight = FontWeight.Bold)
                        }
                        Text("잔여", color = AppUtils.getColorResource(2131100030), fontSize = textSize(15f), fontWeight = FontWeight.Bold)
                        Box(
                            modifier = Modifier.defaultMinSize(minWidth = 17.dp).clip(CircleShape).background(AppUtils.getColorResource(2131100089)),
                            contentAlignment = Alignment.Center
                        ) {
                            Text("${product.remain_exemp_cnt}", modifier = Modifier.padding(start = 6.dp, end = 6.dp), color = AppUtils.getColorResource(2131100030), fontSize = textSize(14f), fontWeight = FontWeight.Bold)
                        }
                    }
                }
            }
            // A Spacer given top padding occupies 16dp of height, separating the count rows from
            // the rejection row.
            Spacer(modifier = Modifier.padding(top = 16.dp))
            Row(
                modifier = Modifier.padding(start = 14.dp).fillMaxWidth().height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // reject_cnt and back_cnt are shown for every product, whatever its payment type
                // or plan.
                Text("거절 ${product.reject_cnt}건", color = AppUtils.getColorResource(2131100030), fontSize = textSize(16f), fontWeight = FontWeight.Bold)
                Divider(modifier = Modifier.width(1.dp).fillMaxHeight(), color = AppUtils.getColorResource(2131099709))
                Text("회수 ${product.back_cnt}건", color = AppUtils.getColorResource(2131100030), fontSize = textSize(16f), fontWeight = FontWeight.Bold)
                // The exchange count and its separator appear only when plan_code is not 7, 6 or
                // 3, sub_plan_type is neither "0601" nor "0001", and the product is not plan_code
                // 0 with exemp_cnt 0. For example, plan_code 0 with exemp_cnt 4 and sub_plan_type
                // "0101" shows it, while plan_code 0 with exemp_cnt 0 hides it whatever its sub
                // type.
                if (product.plan_code != 7 && product.plan_code != 6 && product.plan_code != 3 && product.sub_plan_type != "0601" && product.sub_plan_type != "0001" && (product.plan_code != 0 || product.exemp_cnt != 0)) {
                    Divider(modifier = Modifier.width(1.dp).fillMaxHeight(), color = AppUtils.getColorResource(2131099709))
                    Text("교환 ${product.exchange_cnt}건", color = AppUtils.getColorResource(2131100030), fontSize = textSize(16f), fontWeight = FontWeight.Bold)
                }
            }
        }
    }
}
