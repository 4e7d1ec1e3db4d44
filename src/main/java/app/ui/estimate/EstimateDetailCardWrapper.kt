/*
 * Passes every argument straight to EstimateCard in the same order and adds no layout or logic of
 * its own, so a change to EstimateCard's parameter list must be mirrored here.
 */
package app.ui.estimate

import androidx.compose.runtime.Composable
import com.rendania.partners.data.Estimate
import app.estimate.ui2.EstimateCard

@Composable
fun EstimateDetailCardWrapper(estimate: Estimate, inputText: String, isCompact: Boolean, showExchange: Boolean, onPhoneClick: () -> Unit, onTextClick: () -> Unit, onChatClick: () -> Unit, onExchange: () -> Unit, onInputChange: (String) -> Unit, onDetail: () -> Unit) {
    EstimateCard(estimate, inputText, isCompact, showExchange, onPhoneClick, onTextClick, onChatClick, onExchange, onInputChange, onDetail)
}
