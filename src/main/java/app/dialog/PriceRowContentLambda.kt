/*
 * Composable content lambda that chooses a price or summary rendering by kind, with amount as its
 * only input. For most kinds, amount is passed on as the changed flags of another composable. Kind
 * 1 draws a two-row fee breakdown from amount itself. Kind 7 maps amount to a deposit-type label.
 * Any kind outside 0 to 7 falls to the default renderer.
 */
package app.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.analytics.AnalyticsLogger
import app.chat.DateUtils
import app.estimate.util.EstimateUtils
import app.format.KoreanFormats
import app.product.ui.ServiceSummaryKt
import app.product.ui.UsageSummaryScreen
import app.ui.support.UiHelpers
import app.util2.AppUtils

class PriceRowContentLambda(
    val amount: Int,
    val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * The incoming changed argument is ignored. The flags passed on come from amount with bit 0
     * forced on: amount 4 becomes 5, and amount 5 stays 5.
     */
    override fun invoke(composable: Composer, changed: Int) {
        when (kind) {
            0 -> AnalyticsLogger.PriceRow(updateChangedFlags(amount or 1), composable)
            1 -> {
                // Kind 1: the first row shows the fee label next to amount, formatted and given a
                // won suffix. The second row shows a VAT-included label next to amount passed
                // through formatKoreanDate and wrapped in parentheses.
                Column(modifier = Modifier.fillMaxWidth().padding(start = 20.dp, top = 18.dp, end = 20.dp, bottom = 22.dp), verticalArrangement = B.h_2.e, horizontalAlignment = b0.a_2.O) {
                    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = B.h_2.g, verticalAlignment = b0.a_2.L) {
                        Text(text = "수수료", color = AppUtils.getColorResource(2131100033), fontSize = UiHelpers.packInt(16))
                        Text(text = DateUtils.formatAmount(amount) + "원", color = AppUtils.getColorResource(2131099675), fontSize = UiHelpers.packInt(16))
                    }
                    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = B.h_2.g, verticalAlignment = b0.a_2.L) {
                        Text(text = "(부가세포함)", color = AppUtils.getColorResource(2131100033), fontSize = UiHelpers.packInt(16))
                        Text(text = StringBuilder().append("(").append(KoreanFormats.formatKoreanDate(amount)).append(")").toString(), color = AppUtils.getColorResource(2131099675), fontSize = UiHelpers.packInt(16))
                    }
                }
            }
            2 -> UsageSummaryScreen.UsageSummary(updateChangedFlags(amount or 1), composable)
            3 -> io.channel.com.bumptech.glide.e_2.k(updateChangedFlags(amount or 1), composable)
            4 -> ServiceSummaryKt.renderEmptyServiceSummary(updateChangedFlags(amount or 1), composable)
            5 -> EstimateUtils.ActualPriceBadge(updateChangedFlags(amount or 1), composable)
            6 -> EstimateUtils.ActualPriceBadgeLarge(updateChangedFlags(amount or 1), composable)
            7 -> {
                val label: String?
                label = when (amount) {
                    1 -> "안심예치"
                    2 -> "잔금예치"
                    3 -> "가온예치"
                    else -> "기타예치"
                }
                TextComposablesLabel(label)
            }
            else -> zc.n_2.a(updateChangedFlags(amount or 1), composable)
        }
    }

    /**
     * Shared label style for kind 7: 6dp horizontal and 2dp vertical padding around 11sp text.
     */
    private fun TextComposablesLabel(label: String) {
        Text(text = label, modifier = Modifier.padding(start = 6.dp, top = 2.dp, end = 6.dp, bottom = 2.dp), color = AppUtils.getColorResource(2131100841), fontSize = DateUtils.toSp(11f))
    }
}
