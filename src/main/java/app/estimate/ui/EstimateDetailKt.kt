/*
 * Builds the new-estimates screen in Compose: a pager of estimate cards, each with a running
 * deadline countdown, request details and accept/reject buttons. NewEstimateScreen reads the view
 * model's UI state and chooses the loading, consent, error, empty or pager views. Each page goes
 * EstimateTabList → EstimateContent → EstimateActionBar, which stacks ExpireCountdown,
 * WishEstimateSection, EstimateSummarySection and AcceptRejectButtons. EstimateContent owns the
 * three dialog flags and passes callbacks down that set them. When the countdown reaches zero, its
 * onExpire callback hides the buttons and closes any open dialog on that card.
 */
package app.estimate.ui

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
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
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.rendania.partners.R
import com.rendania.partners.data.Estimate
import com.rendania.partners.data.Rejection
import com.rendania.partners.model.Product
import com.rendania.partners.ui.main.tab.newly.NewEstimateViewModel
import app.estimate.util.EstimateUtils
import component.EmptyMessage
import component.ShowLoading
import consult.CategoryMenu
import dialog.ShowInteriorAgree
import format.ErrorMessageFormatter
import io.channel.com.bumptech.glide.d_2
import io.channel.com.bumptech.glide.e_2
import app.chat.DateUtils

/**
 * Shows the wish part of the card as label/value rows: the construction period, the preferred
 * counselling hours, the measurement date and optional links to the style images and the forwarded
 * notes.
 */
@Composable
fun WishEstimateSection(
    estimate: Estimate,
    onNavigateAction: (Int) -> Unit,
    onShowConsultContent: () -> Unit,
) {
    // A missing wish info gives 0, and 0 makes the counselling row show "-" whatever hours are
    // stored.
    val counselStatusCode = estimate.estimate_wish_info?.counselStatusCode ?: 0

    // Calculate hope counseling times
    val hopeCounsel = EstimateUtils.formatHourRange(
        estimate.estimate_wish_info?.counsel_time_from ?: 0,
        estimate.estimate_wish_info?.counsel_time_to ?: 0
    )

    // Second preferred counselling range, formatted the same way as the first so the two can be
    // joined below.
    val second =
        EstimateUtils.formatHourRange(
            estimate.estimate_wish_info?.secondCounselTimeFrom ?: 0,
            estimate.estimate_wish_info?.secondCounselTimeTo ?: 0
        )

    Column(
        modifier = Modifier.fillMaxWidth()
            .padding(horizontal = 8.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Shows "-" only when both formatted dates are blank; if only one is blank the text still
        // has the " ~ " separator with one side empty.
        val finalDate: String = when {
            DateUtils.formatDate(estimate.schd_start_date, "yyyy.MM.dd").isBlank() &&
                DateUtils.formatDate(estimate.schd_end_date, "yyyy.MM.dd").isBlank() ->
                "-"
            else -> DateUtils.formatDate(estimate.schd_start_date, "yyyy.MM.dd") +
                " ~ " +
                DateUtils.formatDate(estimate.schd_end_date, "yyyy.MM.dd")
        }

        InfoRow("희망 공사 일정", finalDate)

        val counselText = when {
            // && binds tighter than ||, so this is (both ranges blank) or (status 0). Example:
            // status 1, first range non-blank, second blank → falls to the fourth branch and shows
            // only the first range; status 2 with any non-blank range shows the fixed "always
            // available" text.
            hopeCounsel.isBlank() && second.isBlank() || counselStatusCode == 0 -> "-"
            counselStatusCode == 2 -> "언제나 가능"
            hopeCounsel.isNotBlank() && second.isNotBlank() -> "$hopeCounsel,\n$second"
            hopeCounsel.isNotBlank() && second.isBlank() -> hopeCounsel
            else -> second
        }

        InfoRow("상담 희망 시간", counselText, colorResource(R.color.naviBlue))

        // The label switches to the "available date" wording only when visit_hope_date is valid,
        // non-empty and meetingAvailableType is 1; every other case keeps the "preferred date"
        // label.
        val realDay: String =
            if (!DateUtils.isValidDate(estimate.visit_hope_date)) "실측 희망일"
            else if (DateUtils.isEmptyDate(estimate.visit_hope_date)) "실측 희망일"
            else if (estimate.meetingAvailableType == 1) "실측 가능일"
            else "실측 희망일"

        // Branches are checked in order: type 0 or 2 always gives "-" before any date is looked
        // at. A valid non-empty visit_hope_date wins over meetingAvailableDate, which is used only
        // when the visit date is invalid.
        val realDayValue: String = when {
            estimate.meetingAvailableType == 0 || estimate.meetingAvailableType == 2 -> "-"

            estimate.visit_hope_date.let {
                DateUtils.isValidDate(it) && DateUtils.isEmptyDate(it)
            } -> "-"

            estimate.visit_hope_date.let {
                DateUtils.isValidDate(it) && !DateUtils.isEmptyDate(it)
            } -> DateUtils.formatDate(estimate.visit_hope_date, "yyyy.MM.dd")

            estimate.meetingAvailableDate.let {
                DateUtils.isValidDate(it) && !DateUtils.isEmptyDate(it)
            } -> DateUtils.formatDate(estimate.meetingAvailableDate, "yyyy.MM.dd")

            else -> "-"
        }
        InfoRow(realDay, realDayValue)

        // The style link appears only for a non-null, non-empty image list; index 0 is the action
        // EstimateNavigator gets for it.
        if (estimate.estimate_img_info?.isNotEmpty() == true) {
            DetailLinkRow("원하는 스타일") { onNavigateAction(0) }
        }

        // The notes link is hidden for null, empty or whitespace-only notes, matching the text
        // EstimateContent later shows in CategoryMenu.
        if (!estimate.partner_forwarding_notes.isNullOrBlank()) {
            DetailLinkRow("집닥 상담") { onShowConsultContent() }
        }
    }
}

/**
 * Label on the left and a tappable "see details" text with an arrow on the right; only the
 * right-hand part reacts to taps.
 */
@Composable
fun DetailLinkRow(title: String, onMoveToDetail: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(title, color = colorResource(R.color.titleGray), fontSize = DateUtils.fixedSp(12f))
        // A null indication turns off the ripple; the interaction source is remembered so it
        // survives recomposition.
        Row(
            modifier = Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { onMoveToDetail() },
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                "자세히 보기",
                modifier = Modifier.height(20.dp),
                color = colorResource(R.color.titleGray),
                fontSize = DateUtils.fixedSp(14f)
            )
            Image(
                painter = painterResource(R.drawable.icon_arrow_right),
                contentDescription = null,
                modifier = Modifier.size(16.dp)
            )
        }
    }
}

/**
 * Shows the category pair, price range, area, address and an optional request-items link, with a
 * divider between the header and the rows.
 */
@Composable
fun EstimateSummarySection(estimate: Estimate, onShowBuildRequestItem: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp)
    ) {
        Column {
            // The plan note badge is shown only when adjustPriceState is exactly 1, aligned to the
            // end of the column.
            if (estimate.adjustPriceState == 1) {
                Surface(
                    modifier = Modifier.align(Alignment.End),
                    shape = RoundedCornerShape(4.dp),
                    color = colorResource(R.color.lightGray)
                ) {
                    PlanNoteText()
                }
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                val category1 = estimate.category_code1
                val category2 = estimate.category_code2
                // Both category codes must be present and non-blank; if either is missing the
                // whole text is "-" instead of showing half of it.
                val categoryText = when {
                    category1 == null ||
                    category1.isBlank() ||
                    category2 == null ||
                    category2.isBlank() -> "-"
                    else -> "${DateUtils.formatCategory(estimate.category_code1, true)}/${
                        DateUtils.formatCategory(
                            estimate.category_code2, false
                        )
                    }"
                }
                Text(
                    categoryText
                    , color = colorResource(R.color.naviBlue)
                    , fontSize = DateUtils.fixedSp(16f)
                )
                // guarantee_price_range goes through a string template, so a null value would be
                // shown as the text "null".
                Text(
                    "${estimate.guarantee_price_range}",
                    color = colorResource(R.color.naviBlue),
                    fontSize = DateUtils.fixedSp(18f),
                    fontWeight = FontWeight.Bold,
                )
            }
        }

        Spacer(Modifier.padding(top = 18.dp))
        Divider(color = colorResource(R.color.lightGrey))
        Spacer(Modifier.padding(top = 14.dp))

        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // Area is shown in the local unit plus square metres at 3.3 per unit; for example
            // space 30 passes 30 × 3.3 = 99.0 to formatFloat. A null space shows "-".
            InfoRow("평형", estimate.space?.let {
                "${it}평 " + String.format(
                    "(%sm²)", ErrorMessageFormatter.formatFloat(it.toFloat() * 3.3f)
                )
            } ?: "-")

            // Null, empty or blank addresses all show "-".
            val address = estimate.address.let {
                if (it.isNullOrBlank()) "-" else it
            }
            InfoRow("주소",address)

            // The link appears only when etc has text, and that text is what EstimateContent
            // parses into the request-items map.
            if (!estimate.councel_expect_info?.etc.isNullOrBlank()) {
                DetailLinkRow("요청 항목") { onShowBuildRequestItem() }
            }
        }
    }
}

/**
 * One 8dp dot per pager page, centred in a full-width row.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PagerIndicator(pagerState: PagerState) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // pageCount comes from the lambda given to rememberPagerState, so the dot count
            // follows the list size; the current page's dot uses the main colour.
            repeat(pagerState.pageCount) { iteration ->
                Box(
                    modifier = Modifier
                        .clip(CircleShape)
                        .size(8.dp)
                        .background(
                            colorResource(
                                if (pagerState.currentPage == iteration) R.color.mainColor
                                else R.color.indicatorGray
                            )
                        )
                )
            }
        }
    }
}

/**
 * Label/value row used by both sections; the colour and weight defaults apply to every caller that
 * does not pass them.
 */
@Composable
fun InfoRow(
    title: String,
    content: String,
    color: Color = colorResource(R.color.naviBlue),
    fontWeight: FontWeight = FontWeight.Medium
) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(title, color = colorResource(R.color.titleGray), fontSize = DateUtils.fixedSp(12f))
        Text(content, color = color, fontSize = DateUtils.fixedSp(14f), fontWeight = fontWeight)
    }
}

/**
 * Card showing an estimate with its countdown, details and accept/reject buttons
 */
@Composable
fun EstimateActionBar(
    estimate: Estimate,
    remainingTimeMillis: Int,
    onShowConsultContent: () -> Unit,
    onShowBuildRequestItem: () -> Unit,
    onNavigateAction: (Int) -> Unit,
    onAccept: () -> Unit,
    onReject: () -> Unit,
    onExpire: () -> Unit,
) {
    // Remembered per card without a key, so once it is set the buttons stay hidden for as long as
    // this card remains composed.
    val isExpired = remember { mutableStateOf(false) }

    Box {
        // The large badge is shown only for meetingAvailableType 1, the same value that changes
        // the measurement label in WishEstimateSection.
        if (estimate.meetingAvailableType == 1) {
            EstimateUtils.ActualPriceBadgeLarge()
        }

        Surface(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 4.dp),
            shape = RoundedCornerShape(20.dp),
            color = colorResource(R.color.selectedLightBlue),
            border = BorderStroke(
                width = 1.dp,
                color = colorResource(R.color.stateBlue5)
            )
        ) {
            Column {
                // The countdown callback first hides the buttons here, then calls the caller's
                // onExpire, which closes the card's dialogs in EstimateContent.
                ExpireCountdown(estimate, remainingTimeMillis) {
                    isExpired.value = true
                    onExpire()
                }
                WishEstimateSection(estimate, onNavigateAction, onShowConsultContent)
                EstimateSummarySection(estimate, onShowBuildRequestItem)
                // Buttons are shown only while the countdown has not reported expiry.
                if (!isExpired.value) {
                    AcceptRejectButtons(onReject, onAccept)
                }
            }
        }
    }
}

/**
 * Composable to display the detailed content of an estimate
 */
@Composable
fun EstimateContent(
    estimate: Estimate,
    remainingTimeMillis: Int,
    onAccept: () -> Unit,
    onReject: (Estimate, Rejection) -> Unit,
) {
    val context = LocalContext.current
    val showBuildRequestItem = remember { mutableStateOf(false) }
    // The map is rebuilt on each recomposition while the flag is set, so it always reflects the
    // current etc text.
    if (showBuildRequestItem.value) {
        // LinkedHashMap keeps the headers in their order in the text; a repeated header replaces
        // the earlier value but keeps its first position.
        val councilMessage = LinkedHashMap<String, String>()
        val councilMess = estimate.councel_expect_info?.etc
        councilMess?.let {
                str ->
            val arrayString = str.split("\n")
            // Process council message
            for (i in arrayString.indices) {
                // A line starting with "[" is a header and the line after it is its value; a
                // header on the last line has no value and is skipped. Example: "[Floor type]"
                // then "-Oak" gives the key "Floortype" and the value "Oak", since all brackets,
                // spaces and hyphens are removed.
                if (arrayString[i].startsWith("[") && i + 1 < arrayString.size) {
                    councilMessage.put(
                        arrayString[i].replace("[", "")
                        .replace("]", "").replace(" ", ""),
                        arrayString[i + 1].replace("-", "")
                    )
                }
            }
        }
        // The close callback passed to d_2.e clears the flag, which removes this block on the next
        // recomposition.
        d_2.e(councilMessage) {
            showBuildRequestItem.value = false
        }
    }

    val showConsultContent = remember { mutableStateOf(false) }
    // Null notes are passed as an empty string; the close callback only clears the flag.
    if (showConsultContent.value) {
        CategoryMenu(
            estimate.partner_forwarding_notes ?: "") { showConsultContent.value = false }
    }

    val showReject = remember { mutableStateOf(false) }
    if (showReject.value) {
        // The first callback forwards the chosen reason along with this page's estimate and then
        // closes the dialog; the second only closes it.
        RejectReasonDialog(
            { reason: Rejection ->
                onReject(estimate, reason)
                showReject.value = false
            },
            { showReject.value = false }
        )
    }

    // Action bar with accept/reject buttons and timer
    EstimateActionBar(
        estimate = estimate,
        remainingTimeMillis = remainingTimeMillis,
        onShowConsultContent = { showConsultContent.value = true },
        onShowBuildRequestItem = { showBuildRequestItem.value = true },
        onNavigateAction = { action -> EstimateNavigator.navigate(context, estimate, action) },
        onAccept = { onAccept() },
        onReject = { showReject.value = true },
        onExpire = {
            showBuildRequestItem.value = false
            showConsultContent.value = false
            showReject.value = false
        }
    )
}

/**
 * Pager of new estimates with a page indicator
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun EstimateTabList(
    modifier: Modifier = Modifier,
    items: List<Estimate> = emptyList(),
    selectedIndex: Int,
    onAccept: (Estimate) -> Unit,
    onReject: (Estimate, Rejection) -> Unit
) {
    // The page count is read through a lambda, so a new items list changes the page count without
    // creating a new pager state.
    val pagerState = rememberPagerState(pageCount = { items.size })
    Column(modifier = modifier) {
        // beyondViewportPageCount 4 keeps up to four pages on each side of the visible one
        // composed, so their countdown effects keep running while off screen.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 12.dp),
            beyondViewportPageCount = 4
        ) { page ->
            EstimateContent(
                estimate = items[page],
                remainingTimeMillis = selectedIndex,
                onAccept = { onAccept(items[page]) },
                onReject = onReject
            )
        }
        PagerIndicator(pagerState)
        Spacer(Modifier.padding(top = 50.dp))
    }
}

/**
 * Reads the current UI state once per composition and shows, in this order, loading, consent
 * dialogs, error handling and then either the empty message or the pager.
 */
@Composable
fun NewEstimateScreen(
    modifier: Modifier,
    model: NewEstimateViewModel = hiltViewModel(),
    onUpdateBadge: () -> Unit,
    selectTab: (Int) -> Unit
) {
        val context = LocalContext.current
        val state = model.uiStateFlow.value

        if (state.isLoading) {
            ShowLoading()
        }

        // Agreeing calls agreeInteriorCase; hiding this dialog is left to the state the view model
        // publishes.
        if (state.isShowInteriorCaseAgree) {
            ShowInteriorAgree { model.agreeInteriorCase() }
        }

        // The agreement time is formatted from the clock at composition time, so it is taken again
        // on each recomposition while the dialog is shown.
        if (state.isShowResultInteriorAgree) {
            e_2.f(
                "시공사례 사용에 동의하셨습니다.",
                "동의일시 : " + DateUtils.formatDateTime(System.currentTimeMillis(), "yyyy.MM.dd HH:mm"),
                false,
                { model.hideResultInteriorAgree() }
            )
        }

        // A blank message means there is no error. On 403, confirm closes the hosting Activity,
        // and it does nothing if the context is not an Activity. On 410, confirm reloads the list
        // and the badge together. Any other code shows a toast once and clears the error.
        if (!state.errorState.message.isBlank()) {
            when(state.errorState.code) {
                403 -> {
                    e_2.f(
                        message = state.errorState.message,
                        onConfirm = { (context as? Activity)?.finish() },
                        onDismiss = { model.clearError() }
                    )
                }

                410 -> {
                    e_2.f(
                        message = state.errorState.message,
                        onConfirm = {
                            model.refresh()
                            onUpdateBadge()
                        },
                        onDismiss = { model.clearError() }
                    )
                }
                else -> {
                    // Keyed on the error state, so the toast is shown once per distinct error and
                    // not on every recomposition; clearError then makes the message blank and
                    // removes this branch.
                    LaunchedEffect(state.errorState) {
                        Toast.makeText(context, state.errorState.message, Toast.LENGTH_SHORT).show()
                        model.clearError()
                    }
                }
            }
        }

        // Runs again whenever sideEffect changes, giving the view model the context and both
        // callbacks it needs for navigation and badge updates.
        LaunchedEffect(state.sideEffect) {
            model.handleSideEffect(state.sideEffect, context, onUpdateBadge, selectTab)
        }
        // Keyed on the same value, so when sideEffect changes or the screen leaves composition,
        // the effect for the previous value is disposed and calls clearSideEffect.
        DisposableEffect(state.sideEffect) {
            onDispose { model.clearSideEffect() }
        }
        // The callback reloads the list and refreshes the badge together, the same pair the 410
        // confirm button uses.
        DateUtils.ObserveLifecycle(LocalLifecycleOwner.current, {
            model.refresh()
            onUpdateBadge()
        })

        // With no estimates the pager is not composed, so no countdown handlers run.
        if (state.newEstimates.isEmpty()) {
            EmptyMessage("신규 견적이 없습니다.", R.drawable.icon_empty)
        } else {
            // expireHour is passed on as selectedIndex and then as remainingTimeMillis, where
            // ExpireCountdown treats it as hours after assigned_date.
            EstimateTabList(
                modifier = modifier.verticalScroll(rememberScrollState()),
                items = state.newEstimates,
                selectedIndex = state.expireHour,
                onAccept = { model.acceptEstimate(it) },
                onReject = { estimate, reason -> model.rejectEstimate(estimate, reason) }
            )
        }

}

/**
 * Shows accept and reject buttons for an estimate
 */
@Composable
fun AcceptRejectButtons(
    onReject: () -> Unit,
    onAccept: () -> Unit
) {
    // Both buttons take weight 1f, so they split the row width equally around the 12dp spacer,
    // with reject on the left.
    Row(Modifier.fillMaxWidth()) {
        Button(
            onClick = { onReject() },
            modifier =  Modifier.weight(1f),
            elevation = null,
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.rejectGray)),
            contentPadding = PaddingValues(12.dp)
        ) {
            Text("거절", color = colorResource(R.color.text_sub), fontSize = DateUtils.toSp(16))
        }

        Spacer(Modifier.padding(start = 12.dp))

        Button(
            onClick = { onAccept() },
            modifier = Modifier.weight(1f),
            elevation = null,
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.mainColor)),
            contentPadding = PaddingValues(12.dp)
        )
        {
            Text("수락", color = Color.White, fontSize = DateUtils.toSp(16))
        }
    }
}

/**
 * Counts down to assigned_date plus remainingTimeMillis hours, redraws the text every second and
 * calls onExpire once when the time runs out.
 */
@Composable
fun ExpireCountdown(
    estimate: Estimate,
    remainingTimeMillis : Int = 4,
    onExpire: () -> Unit
) {
    // Despite its name, this flag marks that the deadline has passed; it switches the text to the
    // result line.
    var isAccepted by remember { mutableStateOf(false) }
    // Holds the formatted time left; it shows "00:00:00" until the first tick runs.
    val sanitizedEstimateId = remember { mutableStateOf("00:00:00") }

    // Ticks the remaining time every second until the estimate expires
    DisposableEffect(isAccepted, estimate.assigned_date, remainingTimeMillis) {
        // Ticks are posted to the main looper, so the state writes inside run happen on the UI
        // thread.
        val handler = Handler(Looper.getMainLooper())
        // The value is taken as hours: 4 gives 4 × 3,600,000 = 14,400,000 ms after assigned_date.
        // The last factor 1000L makes the product a Long before it is added.
        val deadline = estimate.assigned_date + remainingTimeMillis * 60 * 60 * 1000L
        val tick = object : Runnable {
            override fun run() {
                val left = deadline - System.currentTimeMillis()
                // Once time is up, no further tick is posted, so the loop stops.
                if (left <= 0) {
                    // Setting the flag restarts this effect because it is a key; the new tick sees
                    // left ≤ 0 again, and this guard stops onExpire from being called a second
                    // time.
                    if (!isAccepted) {
                        isAccepted = true
                        onExpire()
                    }
                } else {
                    // Hours are not wrapped at 24; for example 90,000,000 ms left gives
                    // "25:00:00", and 3,723,000 ms gives "01:02:03".
                    sanitizedEstimateId.value = String.format(
                        "%02d:%02d:%02d", left / 3_600_000, left / 60_000 % 60, left / 1000 % 60
                    )
                    handler.postDelayed(this, 1000)
                }
            }
        }
        // The first tick is posted rather than run directly, so the first update happens on the
        // next main-loop pass.
        handler.post(tick)
        // Removing the pending tick on dispose or key change stops an old loop from running next
        // to the restarted one.
        onDispose { handler.removeCallbacks(tick) }
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 20.dp, bottom = 20.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            buildAnnotatedString {
                // After expiry, V3 products show "accepted" in the sub colour and others show
                // "expired" in the main colour, followed by the assigned date and time.
                if (isAccepted) {
                    withStyle(
                        SpanStyle(
                            color = colorResource(
                                if (Product.isV3Product(estimate)) R.color.subColor else R.color.mainColor
                            ),
                            fontSize = DateUtils.fixedSp(16f),
                            fontWeight = FontWeight.Bold
                        )
                    ) {
                        append(if (Product.isV3Product(estimate)) " 수락 " else " 만료 ")
                    }
                    append("할당일 : " + DateUtils.formatDateTime(estimate.assigned_date, "yyyy/MM/dd HH:mm"))
                } else {
                    // Before expiry, the text after the countdown says the estimate will be
                    // accepted automatically for V3 products and closed automatically for the
                    // others.
                    val remainderStr = if (Product.isV3Product(estimate)) {
                       "후에 자동 수락됩니다."
                    }
                    else {
                        "후에 자동 종료됩니다."
                    }
                    append("${sanitizedEstimateId.value} ${remainderStr}")
                }
            },
            color = colorResource(R.color.stateRed),
            fontSize = DateUtils.fixedSp(16f)
        )
    }

}
