/*
 * Lays out one estimate as a padded full-width column: a red plan label at the right, the
 * EstimateSummary body, memo and exchange actions, a divider, then the contact buttons. All state
 * comes in through parameters. The card only derives visibility flags from the estimate and
 * inputText and passes the caller's callbacks through.
 */
package app.ui.estimate

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.rendania.util.UiHelpers
import app.chat.DateUtils
import app.estimate.ui2.ContactButtons
import app.dialog.NonBlankAction
import app.util6.EstimateSummary
import com.rendania.partners.R
import com.rendania.partners.data.Estimate
import com.rendania.partners.model.Product

@Composable
fun EstimateDetailCard(estimate: Estimate, isCompact: Boolean, onExchange: () -> Unit, onDetail: () -> Unit, inputText: String, onPhoneCall: () -> Unit, onTextMessage: () -> Unit, onInputChange: (String) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // A free_yn of 1 shows the fixed free-estimate label, and any other value shows plan_name.
        Text(
            text = (if (estimate.free_yn == 1) "무료 견적" else estimate.plan_name).toString(),
            modifier = Modifier.align(Alignment.End),
            color = colorResource(id = R.color.red),
            fontSize = DateUtils.textSp(12),
            fontWeight = FontWeight.Bold
        )

        EstimateSummary(estimate, isCompact)

        // The memo flag is true only for a non-blank memo. Exchange is offered only when
        // exchange_flag is 1 and Product.isV3Product returns false.
        UiHelpers.EstimateActions(
            !estimate.memo.isNullOrBlank(),
            estimate.exchange_flag == 1 && !Product.isV3Product(estimate),
            onExchange,
            onDetail
        )

        Divider(
            modifier = Modifier.padding(start = 0.dp, top = 16.dp, end = 0.dp, bottom = 16.dp),
            color = colorResource(id = R.color.divider)
        )

        // The second flag needs at least one non-whitespace character in inputText, so input of
        // only spaces turns it off. The last handler is a NonBlankAction remembered on inputText
        // and onInputChange, so a new one is built only when either of them changes.
        ContactButtons(
            !estimate.phone_no.isNullOrBlank(),
            inputText.isNotEmpty() && inputText.isNotBlank(),
            onPhoneCall,
            onTextMessage,
            remember(inputText, onInputChange) {
                NonBlankAction(inputText, onInputChange)
            }
        )
    }
}
