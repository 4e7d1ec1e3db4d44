/*
 * Supplies a composable body chosen by caseIndex: case 0 forwards to ChatScreen, and every other
 * case lays out the estimate detail column. Each case reads only its own subset of the nullable
 * constructor values and unwraps them with !!, so a caller must fill every value its case uses or
 * composition throws NullPointerException. In the detail case the estimate sets the title, the
 * spacing and the sections. Remembered actions are built from the callbacks and handed to the
 * countdown and the accept/reject buttons.
 */
package app.chat2

import app.chat.DateUtils
import app.chat.ui.ChatScreen
import app.estimate.ui.AcceptRejectButtons
import app.estimate.ui.EstimateSummarySection
import app.estimate.ui.ExpireCountdown
import app.estimate.ui.WishEstimateSection
import app.dialog.StateToggleAction
import app.estimate.ui.SelectAction
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.rendania.partners.R
import com.rendania.partners.data.Estimate

/**
 * Case 0 recomposes ChatScreen; any other case draws the estimate detail column.
 */
class EstimateDetailLambda(
    private val caseIndex: Int,
    private val modifier: Modifier? = null,
    private val chatState: app.chat2.ChatState? = null,
    private val onBack: (() -> Unit)? = null,
    private val onItemClick: ((Int) -> Unit)? = null,
    private val onEdit: ((Int) -> Unit)? = null,
    private val onSend: ((Int) -> Unit)? = null,
    private val onOption: ((Int) -> Unit)? = null,
    private val onNew: (() -> Unit)? = null,
    private val estimate: com.rendania.partners.data.Estimate? = null,
    private val onDismiss: (() -> Unit)? = null,
    private val onRefresh: ((Int) -> Unit)? = null,
    private val onOpenDetail: (() -> Unit)? = null,
    private val changedBits: Int = 0,
    private val onPay: (() -> Unit)? = null,
    private val onSelect: (() -> Unit)? = null,
    private val onAction: (() -> Unit)? = null,
    private val scrollState: MutableState<Boolean>? = null,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Any caseIndex other than 0 takes the detail branch, so 1, 2 and -1 all behave alike.
        when (caseIndex) {
            // This case needs modifier, chatState, onBack, onItemClick, onEdit, onSend, onOption
            // and onNew to be non-null.
            0 -> app.chat.ui.ChatScreen(
                modifier!!, chatState!!, onBack!!,
                onItemClick!!, onEdit!!, onSend!!, onOption!!, onNew!!,
            )
            else -> estimate!!.let { estimate ->
                Column(
                    modifier = Modifier.padding(16.dp, 12.dp, 16.dp, 16.dp),
                ) {
                    // The title shows the fixed free-estimate text only when free_yn is exactly 1;
                    // any other value, such as 0 or 2, shows plan_name.
                    Text(
                        text = if (estimate.free_yn == 1) "무료 견적" else estimate.plan_name.toString(),
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        color = colorResource(R.color.black),
                        fontSize = DateUtils.toSp(12f),
                    )
                    // This gap is 36dp when meetingAvailableType is 1 and 12dp for any other
                    // value.
                    Spacer(Modifier.padding(top = if (estimate.meetingAvailableType == 1) 36.dp else 12.dp))
                    Text(
                        text = "견적 정보",
                        color = colorResource(R.color.blue_3344cc),
                        fontSize = DateUtils.toSp(14f),
                        fontWeight = FontWeight.Bold,
                    )
                    Spacer(Modifier.padding(top = 18.dp))
                    // onDismiss must be non-null here, as must onRefresh and onOpenDetail in the
                    // section below.
                    EstimateSummarySection(estimate = estimate, onDismiss = onDismiss!!)
                    Spacer(Modifier.padding(top = 32.dp))
                    Text(
                        text = "상담 정보",
                        color = colorResource(R.color.blue_3344cc),
                        fontSize = DateUtils.toSp(14f),
                        fontWeight = FontWeight.Bold,
                    )
                    Spacer(Modifier.padding(top = 14.dp))
                    WishEstimateSection(estimate = estimate, onRefresh = onRefresh!!, onOpenDetail = onOpenDetail!!)

                    // The toggle is remembered with onPay as its only key, so it survives
                    // recompositions and is rebuilt only when a different onPay instance arrives;
                    // onPay and scrollState must both be non-null.
                    val deleteToggle = remember(onPay) { StateToggleAction(onPay!!, scrollState!!, 4) }
                    ExpireCountdown(
                        estimate = estimate,
                        changedBits = changedBits,
                        deleteToggle = deleteToggle,
                    )

                    // Reject and accept differ only in their second callback (onSelect or
                    // onAction) and the trailing integer, 0 versus 1; each is remembered on onPay
                    // plus its own callback.
                    val rejectAction = remember(onPay, onSelect) { SelectAction(onPay!!, onSelect!!, scrollState!!, 0) }
                    val acceptAction = remember(onPay, onAction) { SelectAction(onPay!!, onAction!!, scrollState!!, 1) }
                    AcceptRejectButtons(rejectAction = rejectAction, acceptAction = acceptAction)
                }
            }
        }
    }
}
