/*
 * Draws two Compose summary cards for a product's guaranteed DB counts: one with every count fixed
 * at zero, and one filled from a Product. Both cards share one layout: an ImageView hosted through
 * AndroidView on the left, then a column holding a bulleted total line, a row of count badges and
 * a usage line followed by a divider and a remaining count. renderProductSummary computes
 * Product.isChargingPayment once and reuses it to pick the total formula, hide the badge row,
 * choose which count the usage line shows and choose the source of the remaining count. The zero
 * card takes no input and always shows every row.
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
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.unit.dpToSp
import com.rendania.partners.R
import com.rendania.partners.model.Product

/**
 * Placeholder with the same structure as renderProductSummary but with hard-coded zero texts; the
 * base and carry-forward badges, the divider and the remaining text are always present, and its
 * image is 70dp instead of 80dp.
 */
@Composable
fun renderEmptyServiceSummary() {
    Row(modifier = Modifier.padding(start = 13.dp)) {
        // factory creates the ImageView once, and update runs again after recompositions; here
        // update only clears the selected state and sets no image, so this view is never shown as
        // selected.
        AndroidView(
            factory = { context -> ImageView(context) },
            modifier = Modifier.padding(start = 13.dp, top = 5.dp).size(70.dp),
            update = { imageView -> imageView.isSelected = false }
        )
        Column(modifier = Modifier.padding(start = 13.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A 7dp circle filled with mainOrange serves as the bullet in front of the total
                // text.
                Box(
                    modifier = Modifier.size(7.dp)
                        .background(colorResource(R.color.mainOrange), CircleShape)
                )
                Text(
                    text = "보장 DB 총 0건",
                    modifier = Modifier.padding(start = 7.dp),
                    color = colorResource(R.color.black),
                    fontSize = dpToSp(17.dp),
                    fontWeight = FontWeight.Bold
                )
            }
            // This Spacer's only size comes from its top padding, so it is a 10dp-tall gap.
            Spacer(modifier = Modifier.padding(top = 10.dp))
            Row(
                modifier = Modifier.padding(start = 14.dp).fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "기본",
                    color = colorResource(R.color.black),
                    fontSize = dpToSp(15.dp)
                )
                // clip(CircleShape) rounds the rectangular translucent background into a pill.
                // widthIn(min = 17dp) keeps a one-digit badge at least 17dp wide, while longer
                // numbers grow past that with 6dp of padding on each side.
                Box(
                    modifier = Modifier.widthIn(min = 17.dp)
                        .clip(CircleShape)
                        .background(colorResource(R.color.mainOrange).copy(alpha = 0.1f), RectangleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "0",
                        modifier = Modifier.padding(start = 6.dp, end = 6.dp),
                        color = colorResource(R.color.mainOrange),
                        fontSize = dpToSp(14.dp),
                        fontWeight = FontWeight.Bold
                    )
                }
                // Here the carry-forward label and badge appear unconditionally, whereas the
                // product card shows them only when carry_forward_cnt is above zero.
                Text(
                    text = "이월",
                    color = colorResource(R.color.black),
                    fontSize = dpToSp(15.dp)
                )
                Box(
                    modifier = Modifier.widthIn(min = 17.dp)
                        .clip(CircleShape)
                        .background(colorResource(R.color.mainOrange).copy(alpha = 0.1f), RectangleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "0",
                        modifier = Modifier.padding(start = 6.dp, end = 6.dp),
                        color = colorResource(R.color.mainOrange),
                        fontSize = dpToSp(14.dp),
                        fontWeight = FontWeight.Bold
                    )
                }
            }
            Spacer(modifier = Modifier.padding(top = 5.dp))
            // height(IntrinsicSize.Min) sizes the row to its tallest text, so the Divider's
            // fillMaxHeight spans exactly that height. Without it, the 1dp line would try to fill
            // the incoming maximum height constraint.
            Row(
                modifier = Modifier.padding(start = 14.dp).height(IntrinsicSize.Min).fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "배분 0건",
                    color = colorResource(R.color.mainOrange),
                    fontSize = dpToSp(15.dp),
                    fontWeight = FontWeight.Bold
                )
                Divider(
                    modifier = Modifier.width(1.dp).fillMaxHeight(),
                    color = colorResource(R.color.grayDDDDDD)
                )
                Text(
                    text = "잔여 0건",
                    color = colorResource(R.color.gray999999),
                    fontSize = dpToSp(15.dp),
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}

/**
 * Fills the shared layout from product; every text is recomputed from the product's fields on each
 * recomposition.
 */
@Composable
fun renderProductSummary(product: Product) {
    // When true, the total uses service_cnt alone, the badge row is hidden, the usage line shows
    // accept_cnt instead of use_cnt, and the remaining count comes from remain_guarantee_cnt.
    val chargingPayment = Product.isChargingPayment(product)
    Row(modifier = Modifier.padding(start = 13.dp)) {
        // update reruns when product changes. It stores the product in the view's tag and marks
        // the view selected for charging-payment products, so the same ImageView reflects the
        // current product without being recreated.
        AndroidView(
            factory = { context -> ImageView(context) },
            modifier = Modifier.padding(start = 13.dp, top = 5.dp).size(80.dp),
            update = { imageView ->
                imageView.tag = product
                imageView.isSelected = chargingPayment
            }
        )
        Column(modifier = Modifier.padding(start = 13.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(
                    modifier = Modifier.size(7.dp)
                        .background(colorResource(R.color.mainOrange), CircleShape)
                )
                // A guarantee_db_unlimited value of 1 overrides both count formulas. Otherwise,
                // with service_cnt 10 and carry_forward_cnt 3, a non-charging product shows a
                // total of 13 and a charging one shows 10.
                val totalText = if (product.guarantee_db_unlimited == 1) {
                    "보장 DB 무제한"
                } else {
                    val total = if (chargingPayment) product.service_cnt
                                else product.service_cnt + product.carry_forward_cnt
                    "보장 DB 총 ${total}건"
                }
                Text(
                    text = totalText,
                    modifier = Modifier.padding(start = 7.dp),
                    color = colorResource(R.color.black),
                    fontSize = dpToSp(17.dp),
                    fontWeight = FontWeight.Bold
                )
            }

            // Detail area (except for charging-payment, plan_code 6/7)
            if (!chargingPayment && product.plan_code != 6 && product.plan_code != 7) {
                Row(
                    modifier = Modifier.padding(start = 14.dp).fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // V3 products label the first badge as accepts and fill it from accept_cnt;
                    // other products use the base label and service_cnt.
                    val label = if (Product.isV3Product(product)) "수락" else "기본"
                    Text(text = label, color = colorResource(R.color.black), fontSize = dpToSp(15.dp))

                    // count
                    val countText = if (Product.isV3Product(product)) {
                        product.accept_cnt.toString()
                    } else {
                        product.service_cnt.toString()
                    }
                    Box(
                        modifier = Modifier.widthIn(min = 17.dp)
                            .clip(CircleShape)
                            .background(colorResource(R.color.mainOrange).copy(alpha = 0.1f), RectangleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = countText,
                            modifier = Modifier.padding(start = 6.dp, end = 6.dp),
                            color = colorResource(R.color.mainOrange),
                            fontSize = dpToSp(14.dp),
                            fontWeight = FontWeight.Bold
                        )
                    }

                    // The second badge shows carry_forward_cnt for non-V3 products only when that
                    // count is above zero, or reject_cnt for V3 products. A non-V3 product whose
                    // carry_forward_cnt is zero or negative therefore shows only the first badge.
                    if (!Product.isV3Product(product) && product.carry_forward_cnt > 0) {
                        Text(text = "이월", color = colorResource(R.color.black), fontSize = dpToSp(15.dp))
                        Box(
                            modifier = Modifier.widthIn(min = 17.dp)
                                .clip(CircleShape)
                                .background(colorResource(R.color.mainOrange).copy(alpha = 0.1f), RectangleShape),
                            contentAlignment = Alignment.Center
                        ) {
                            // The carry-forward number is drawn in mainBlue on the translucent
                            // orange pill, while the first badge's number is mainOrange.
                            Text(
                                text = product.carry_forward_cnt.toString(),
                                modifier = Modifier.padding(start = 6.dp, end = 6.dp),
                                color = colorResource(R.color.mainBlue),
                                fontSize = dpToSp(14.dp),
                                fontWeight = FontWeight.Bold
                            )
                        }
                    } else if (Product.isV3Product(product)) {
                        Text(text = "거절", color = colorResource(R.color.black), fontSize = dpToSp(15.dp))
                        // The reject badge uses a solid mainBlueLight background instead of the
                        // translucent orange that the other badges use.
                        Box(
                            modifier = Modifier.widthIn(min = 17.dp)
                                .clip(CircleShape)
                                .background(colorResource(R.color.mainBlueLight), RectangleShape),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = product.reject_cnt.toString(),
                                modifier = Modifier.padding(start = 6.dp, end = 6.dp),
                                color = colorResource(R.color.mainBlue),
                                fontSize = dpToSp(14.dp),
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }
                }
            }

            // Unlike the zero card, no gap comes before the badge row, and this gap is 16dp. When
            // the badge row is hidden, this gap sits directly between the total line and the usage
            // line.
            Spacer(modifier = Modifier.padding(top = 16.dp))

            // Row 3: usage
            Row(
                modifier = Modifier.padding(start = 14.dp).height(IntrinsicSize.Min).fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Charging-payment products report accept_cnt here; other products report
                // allocations from use_cnt.
                val usageText = if (chargingPayment) {
                    "수락 ${product.accept_cnt} 건"
                } else {
                    "배분 ${product.use_cnt} 건"
                }
                Text(
                    text = usageText,
                    color = colorResource(R.color.mainOrange),
                    fontSize = dpToSp(15.dp),
                    fontWeight = FontWeight.Bold
                )

                // Divider + remaining (except for plan_code 6/7 or subPlanType 0601/0001)
                if (product.plan_code != 6 &&
                    product.plan_code != 7 &&
                    product.sub_plan_type != "0601" &&
                    product.sub_plan_type != "0001") {
                    // The divider and the remaining text sit in the same branch, so the divider
                    // never appears without a value beside it.
                    Divider(
                        modifier = Modifier.width(1.dp).fillMaxHeight(),
                        color = colorResource(R.color.grayDDDDDD)
                    )

                    // Both branches clamp negative values to zero. For a charging product, a
                    // remain_guarantee_cnt of -1 shows 0. Otherwise the remaining count is
                    // service_cnt + carry_forward_cnt - use_cnt: 10 + 3 - 15 = -2 shows 0, and
                    // with use_cnt 5 it shows 8.
                    val remainText = if (chargingPayment) {
                        "잔여 ${if (product.remain_guarantee_cnt >= 0) product.remain_guarantee_cnt else 0}건"
                    } else {
                        val remain = product.service_cnt + product.carry_forward_cnt - product.use_cnt
                        "잔여 ${if (remain < 0) 0 else remain}건"
                    }
                    Text(
                        text = remainText,
                        color = colorResource(R.color.gray999999),
                        fontSize = dpToSp(15.dp),
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }
}
