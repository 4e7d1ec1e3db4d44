/*
 * Renders a paged list of estimates as cards, each with call, text-message, chat, memo and
 * exchange actions. EstimateList reads the LazyPagingItems and shows a loading view, an empty
 * message or a LazyColumn of EstimateItem entries. Each EstimateItem keeps its own remembered
 * dialog flags and builds the callbacks that start the dialer, SMS, chat and detail activities.
 * EstimateCard lays out the card and hands the contact callbacks to ContactButtons. EstimateItem
 * also launches the detail screen for a result and maps its result code to the caller's refresh,
 * stopped or completed callback.
 */
package app.estimate.ui2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.dialog.ExchangeReason
import app.estimate.util.EstimateUtils
import app.ui.estimate.NavigateToEstimateAction
import com.rendania.partners.data.Estimate
import com.rendania.partners.ui.detail.DetailActivity
import com.rendania.partners.ui.main.chat.ChatActivity
import component.EmptyMessage
import component.ShowLoading
import dialog.ContactNoticeDialog
import exchange.ExchangeDialog
import io.channel.com.bumptech.glide.f
import app.chat.DateUtils.dpToSp
import app.chat.DateUtils.formatDate

/**
 * Shows an epoch-millisecond date as text formatted with the pattern "yyyy.MM.dd", centered, with
 * 20dp of space above and 14dp below. Each Spacer takes its height from its bottom padding because
 * it has no size of its own.
 */
@Composable
fun EstimateDateHeader(date: Long) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.padding(bottom = 20.dp))
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = formatDate(date, "yyyy.MM.dd"),
                    color = colorResource(id = 2131100031),
                    fontSize = dpToSp(14.dp),
                )
            }
        }
        Spacer(modifier = Modifier.padding(bottom = 14.dp))
    }
}

/**
 * Draws three equal-width buttons in a row: each gets weight 1f of the width left after the two
 * 8dp gaps. One flag colors the call and message buttons together, and a separate flag colors the
 * chat button.
 */
@Composable
fun ContactButtons(
    isHighlighted: Boolean = false,
    isChatHighlighted: Boolean = false,
    onCall: () -> Unit,
    onMessage: () -> Unit,
    onChat: () -> Unit,
) {
    // Both color pairs are chosen by the same flag, so the call and message buttons always share a
    // look; the chat button picks from the same resource pairs using its own flag.
    val backgroundColorRes = if (isHighlighted) 2131100089 else 2131099693
    val textColorRes = if (isHighlighted) 2131100031 else 2131100032
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // clip comes before clickable, so the press indication is bounded by the 8dp rounded shape
        // and does not spill past the corners.
        Surface(
            modifier = Modifier
                .weight(1f)
                .clip(RoundedCornerShape(8.dp))
                .clickable { onCall() },
            shape = RoundedCornerShape(8.dp),
            color = colorResource(id = backgroundColorRes),
        ) {
            Text(
                text = "전화",
                modifier = Modifier.padding(vertical = 12.dp),
                color = colorResource(id = textColorRes),
                textAlign = TextAlign.Center,
            )
        }
        Surface(
            modifier = Modifier
                .weight(1f)
                .clip(RoundedCornerShape(8.dp))
                .clickable { onMessage() },
            shape = RoundedCornerShape(8.dp),
            color = colorResource(id = backgroundColorRes),
        ) {
            Text(
                text = "문자",
                modifier = Modifier.padding(vertical = 12.dp),
                color = colorResource(id = textColorRes),
                textAlign = TextAlign.Center,
            )
        }
        Surface(
            modifier = Modifier
                .weight(1f)
                .clip(RoundedCornerShape(8.dp))
                .clickable { onChat() },
            shape = RoundedCornerShape(8.dp),
            color = colorResource(id = if (isChatHighlighted) 2131100089 else 2131099693),
        ) {
            Text(
                text = "채팅",
                modifier = Modifier.padding(vertical = 12.dp),
                color = colorResource(id = if (isChatHighlighted) 2131100031 else 2131100032),
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Holds the dialog state for one estimate and turns card taps into dialogs or activity launches.
 * The launcher it registers reports the detail screen's outcome back through onRefresh, onStopped
 * or onCompleted.
 */
@Composable
fun EstimateItem(
    estimate: Estimate,
    channelUrl: String,
    smsMessage: String,
    showMeetingBadge: Boolean,
    onExchange: (Estimate, ExchangeReason) -> Unit,
    onRefresh: () -> Unit,
    onStopped: () -> Unit,
    onCompleted: () -> Unit,
) {
    val context = LocalContext.current
    // An estimate counts as new for one day (86,400,000 ms) after it was accepted
    val isNew = estimate.accept_date + 86400000 > System.currentTimeMillis()
    // Each flag is remembered for this item only, so opening a dialog on one card does not affect
    // the others.
    var showOutsideHoursDialog by remember { mutableStateOf(false) }
    var showCallDialog by remember { mutableStateOf(false) }
    var showContactNoticeDialog by remember { mutableStateOf(false) }

    // While the flag is true, f is called on every recomposition. onConfirm clears the flag before
    // starting ACTION_DIAL, which opens the dialer with the number filled in but does not place
    // the call.
    if (showOutsideHoursDialog) {
        f(
            message = "\ud604\uc7ac\ub294 \uace0\uac1d\ub2d8\uc758 \uc0c1\ub2f4 \uc120\ud638 \uc2dc\uac04\uc774 \uc544\ub2d9\ub2c8\ub2e4. \uace0\uac1d\ub2d8\uaed8 \uc804\ud654\ub97c \uc2dc\ub3c4 \ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?",
            onConfirm = {
                showOutsideHoursDialog = false
                context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${estimate.phone_no}")))
            },
            onDismiss = { showOutsideHoursDialog = false },
        )
    }

    // Same flow as the outside-hours case, but the message includes estimate.writer. It is reached
    // only when a phone number exists and meetingAvailableType is 1.
    if (showCallDialog) {
        f(
            message = "${estimate.writer} \uace0\uac1d\ub2d8\uc5d0\uac8c \uc804\ud654\ub97c \uc5f0\uacb0\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?",
            onConfirm = {
                showCallDialog = false
                context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${estimate.phone_no}")))
            },
            onDismiss = { showCallDialog = false },
        )
    }

    // Shown when the estimate has no phone number. Confirming opens DetailActivity with plain
    // startActivity, not detailLauncher, so no result from that launch reaches onRefresh,
    // onStopped or onCompleted.
    if (showContactNoticeDialog) {
        ContactNoticeDialog(
            onConfirm = {
                showContactNoticeDialog = false
                context.startActivity(
                    Intent(context, DetailActivity::class.java).putExtra("estimate_no", estimate.estimate_no)
                )
            },
            onDismiss = { showContactNoticeDialog = false },
        )
    }

    var showExchangeDialog by remember { mutableStateOf(false) }

    // Confirming passes the chosen ExchangeReason together with this estimate to onExchange.
    // Dismissing only closes the dialog.
    if (showExchangeDialog) {
        ExchangeDialog(
            onConfirm = { reason ->
                showExchangeDialog = false
                onExchange(estimate, reason)
            },
            onDismiss = { showExchangeDialog = false },
        )
    }

    // RESULT_OK (-1) refreshes, RESULT_FIRST_USER (1) reports stopped, and 2 reports completed.
    // RESULT_CANCELED (0) and any other code are ignored.
    val detailLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        when (result.resultCode) {
            Activity.RESULT_OK -> onRefresh()
            Activity.RESULT_FIRST_USER -> onStopped()
            Activity.RESULT_FIRST_USER + 1 -> onCompleted()
        }
    }

    // Wires the card's taps to this item's state. Call, message and exchange may open a dialog
    // first, while chat and memo start navigation directly.
    EstimateCard(
        estimate = estimate,
        channelUrl = channelUrl,
        isNew = isNew,
        showMeetingBadge = showMeetingBadge,
        onMemo = {
            NavigateToEstimateAction(context, estimate, 1).invoke()
        },
        onExchange = { showExchangeDialog = true },
        onCall = {
            when {
                // The order of checks matters. A missing or empty number wins over the time check,
                // so an estimate with no number and meetingAvailableType 2 shows the contact
                // notice, not the outside-hours prompt. Only meetingAvailableType 1 with a number
                // goes straight to the call confirmation.
                estimate.phone_no.isNullOrEmpty() -> showContactNoticeDialog = true
                estimate.meetingAvailableType != 1 -> showOutsideHoursDialog = true
                else -> showCallDialog = true
            }
        },
        onMessage = {
            if (estimate.phone_no.isNullOrEmpty()) {
                // Without a number there is nothing to text, so the same contact notice used for
                // calls is shown instead.
                showContactNoticeDialog = true
            } else {
                // ACTION_SENDTO with an smsto: URI targets messaging apps, and the sms_body extra
                // fills in the message text passed down from EstimateList.
                context.startActivity(
                    Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:${estimate.phone_no}"))
                        .putExtra("sms_body", smsMessage)
                )
            }
        },
        onChat = { url ->
            context.startActivity(Intent(context, ChatActivity::class.java).putExtra("channel_url", url))
        },
        navigateToDetail = {
            detailLauncher.launch(
                Intent(context, DetailActivity::class.java).putExtra("estimate_no", estimate.estimate_no)
            )
        },
    )
}

/**
 * Draws one estimate card. Children of a Box are drawn in order, so the card surface paints over
 * any overlap with the badge drawn before it.
 */
@Composable
fun EstimateCard(
    estimate: Estimate,
    channelUrl: String,
    isNew: Boolean,
    showMeetingBadge: Boolean,
    onMemo: () -> Unit,
    onExchange: () -> Unit,
    onCall: () -> Unit,
    onMessage: () -> Unit,
    onChat: (String) -> Unit,
    navigateToDetail: () -> Unit,
) {
    Box {
        // The badge needs both this estimate's meetingAvailableType to be 1 and the list-wide
        // showMeetingBadge switch to be on.
        if (estimate.meetingAvailableType == 1 && showMeetingBadge) {
            EstimateUtils.ActualPriceBadgeLarge()
        }
        // The 2dp top padding comes after clip, so it is inside the clipped shape. The clickable
        // that opens the detail screen covers only the area below that inset.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .padding(top = 2.dp)
                .clickable { navigateToDetail() },
            shape = RoundedCornerShape(10.dp),
            color = colorResource(id = 2131099690),
            border = BorderStroke(1.dp, colorResource(id = 2131099710)),
        ) {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(
                    text = "${estimate.writer} \uace0\uac1d\ub2d8",
                    color = colorResource(id = 2131100031),
                    fontSize = dpToSp(16.dp),
                )
                Spacer(modifier = Modifier.padding(bottom = 12.dp))
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // These inner clickables consume their own taps, so tapping memo or exchange
                    // does not also trigger the card's navigateToDetail.
                    Text(text = "메모", modifier = Modifier.clickable { onMemo() })
                    Text(text = "교체", modifier = Modifier.clickable { onExchange() })
                }
                Spacer(modifier = Modifier.padding(bottom = 12.dp))
                // isNew highlights call and message, and a non-empty channelUrl highlights chat.
                // The chat lambda passes this card's channelUrl on to onChat.
                ContactButtons(
                    isHighlighted = isNew,
                    isChatHighlighted = channelUrl.isNotEmpty(),
                    onCall = onCall,
                    onMessage = onMessage,
                    onChat = { onChat(channelUrl) },
                )
            }
        }
    }
}

/**
 * Chooses between loading, empty and list views using only the refresh load state and the item
 * count. Every row gets the same SMS text, badge switch and callbacks.
 */
@Composable
fun EstimateList(
    modifier: Modifier,
    smsMessage: String,
    estimates: LazyPagingItems<Estimate>,
    showMeetingBadge: Boolean,
    onExchange: (Estimate, ExchangeReason) -> Unit,
    onRefresh: () -> Unit,
    onStopped: () -> Unit,
    onCompleted: () -> Unit,
) {
    // Only a refresh shows the full loading view. While later pages append, the items already
    // loaded stay on screen.
    if (estimates.loadState.refresh == LoadState.Loading) {
        ShowLoading()
    } else if (estimates.itemCount == 0) {
        EmptyMessage("\uc9c4\ud589\uc911\uc778 \uc758\ub8b0\uac74\uc774 \uc5c6\uc2b5\ub2c8\ub2e4.")
    } else {
        LazyColumn(modifier = modifier) {
            // Items have no key, so each row's remembered dialog flags belong to its position in
            // the list rather than to a particular estimate.
            items(count = estimates.itemCount) { index ->
                val estimate = estimates[index] ?: return@items
                // A null channelUrl becomes an empty string, which leaves the chat button
                // unhighlighted.
                EstimateItem(
                    estimate = estimate,
                    channelUrl = estimate.channelUrl.orEmpty(),
                    smsMessage = smsMessage,
                    showMeetingBadge = showMeetingBadge,
                    onExchange = onExchange,
                    onRefresh = onRefresh,
                    onStopped = onStopped,
                    onCompleted = onCompleted,
                )
            }
        }
    }
}
