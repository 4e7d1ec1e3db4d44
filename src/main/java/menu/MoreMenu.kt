/*
 * Draws the more tab as one scrolling column: ProfileCard on top, then one row per entry of
 * uiState.items, then the licence buttons and the account-deletion link. Each entry is matched by
 * its label text twice, once here to choose whether it shows a red dot and once in onMoreItemClick
 * to choose what a tap does, so a label must match these strings exactly to get either. The phone
 * entry works through callDialog: onMoreItemClick only raises the flag, and the dialog drawn after
 * the column places the call once the user confirms.
 */
package menu

import analytics.AnalyticsLogger
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.session2.AppPrefsProvider
import com.rendania.partners.R
import com.rendania.partners.model.ProfileInfo
import com.rendania.partners.ui.main.more.event.EventActivity
import com.rendania.partners.ui.main.more.news.NewsActivity
import com.rendania.partners.ui.main.more.notice.NoticeActivity
import com.rendania.partners.ui.main.more.settings.SettingsActivity
import more.MoreItem
import more.MoreUiState
import status.ReviewStatus

/**
 * The more tab: the partner's profile card, the menu (notices and events carry a dot while there is
 * something new, the support chat while a message is unread), and the company's details below.
 */
@Composable
fun MoreMenu(
    modifier: Modifier,
    uiState: MoreUiState,
    profile: ProfileInfo,
    hasNewNotice: Boolean,
    hasNewEvent: Boolean,
    hasUnread: Boolean,
    onInteractChannelTalk: () -> Unit,
) {
    // Read here because LocalContext.current can only be read during composition, while
    // onMoreItemClick and the AppPrefsProvider calls run later inside click lambdas.
    val context = LocalContext.current
    // remember keeps the flag across recompositions; without it each recomposition would reset it
    // to false and the dialog would close by itself. onMoreItemClick and the dialog below share
    // this one flag.
    val callDialog = remember { mutableStateOf(false) }
    // The card, the menu and the footer form one plain Column with no lazy list, so verticalScroll
    // makes the whole tab scroll as a unit.
    Column(modifier.verticalScroll(rememberScrollState())) {
        ProfileCard(profile, onInteractChannelTalk)
        Column(Modifier.fillMaxWidth().background(MaterialTheme.colors.surface, RoundedCornerShape(8.dp))) {
            // Entries appear in list order, and index > 0 draws a Divider only between rows: seven
            // entries get six dividers.
            uiState.items.forEachIndexed { index, item ->
                if (index > 0) Divider()
                // Only these three labels can carry a dot; any other label, or one spelled
                // differently, always gets false.
                val dot = when (item.label) {
                    "공지사항" -> hasNewNotice
                    "이벤트" -> hasNewEvent
                    "집닥문의" -> hasUnread
                    else -> false
                }
                // The whole row is the tap target; clickable comes before padding, so taps on the
                // padded area count too.
                Row(
                    Modifier.fillMaxWidth().clickable { onMoreItemClick(context, item, callDialog, onInteractChannelTalk) }
                        .padding(horizontal = 16.dp, vertical = 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(item.label, fontSize = 15.sp, color = MaterialTheme.colors.onSurface)
                    if (dot) {
                        Spacer(Modifier.width(6.dp))
                        // A 6dp red circle placed 6dp after the label text.
                        Box(Modifier.size(6.dp).background(Color(0xFFE53935), CircleShape))
                    }
                }
            }
        }
        Row(Modifier.padding(top = 16.dp)) {
            // Each tap builds a new AppPrefsProvider from the context and a number and invokes it
            // at once; nothing is kept between taps.
            TextButton(onClick = { AppPrefsProvider(context, 12)() }) { Text(context.getString(R.string.label_business_license), fontSize = 12.sp) }
            TextButton(onClick = { AppPrefsProvider(context, 13)() }) { Text(context.getString(R.string.label_communication_sales_license), fontSize = 12.sp) }
        }
        // Accounts are deleted on request through the support chat.
        Text(
            "계정 삭제하기",
            Modifier.clickable(onClick = onInteractChannelTalk).padding(top = 10.dp, bottom = 20.dp),
            color = MaterialTheme.colors.onSurface.copy(alpha = 0.6f),
            fontSize = 14.sp,
            textDecoration = TextDecoration.Underline,
        )
    }
    // Drawn after the Column, so it is not part of the scrolled content. Dismissing, cancelling
    // and confirming all clear the flag, and confirm clears it before running the call action.
    if (callDialog.value) {
        AlertDialog(
            onDismissRequest = { callDialog.value = false },
            text = { Text("고객센터로 전화를 거시겠습니까?") },
            confirmButton = {
                TextButton(onClick = {
                    callDialog.value = false
                    AppPrefsProvider(context, 8)()
                }) { Text("전화하기") }
            },
            dismissButton = { TextButton(onClick = { callDialog.value = false }) { Text("취소") } },
        )
    }
}

/**
 * The profile image doubles as a button: MoreMenu passes the support-chat callback as
 * onImageClick.
 */
@Composable
private fun ProfileCard(profile: ProfileInfo, onImageClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(vertical = 20.dp), verticalAlignment = Alignment.CenterVertically) {
        Image(painterResource(R.drawable.img_more_top), null, Modifier.size(72.dp).clickable(onClick = onImageClick))
        Spacer(Modifier.width(14.dp))
        Column {
            Text(profile.name, fontSize = 17.sp, fontWeight = FontWeight.Bold, color = MaterialTheme.colors.onSurface)
            // Empty fields are skipped so they leave no blank line; the name is always shown.
            if (profile.mainPart.isNotEmpty()) Text(profile.mainPart, fontSize = 13.sp, color = MaterialTheme.colors.onSurface)
            if (profile.address.isNotEmpty()) Text(profile.address, fontSize = 13.sp, color = MaterialTheme.colors.onSurface.copy(alpha = 0.6f))
            // The when has no else, so a new ReviewStatus value stops this compiling until it gets
            // a text here; None maps to an empty text, which the check below then hides.
            val review = when (profile.status) {
                ReviewStatus.Pending -> "프로필 심사 중"
                ReviewStatus.Approved -> "프로필 승인 완료"
                ReviewStatus.Rejected -> "프로필 반려"
                ReviewStatus.None -> ""
            }
            if (review.isNotEmpty()) Text(review, fontSize = 12.sp, color = MaterialTheme.colors.primary)
        }
    }
}

/** What a tap on an entry does, matched on its label; an unknown label does nothing. */
private fun onMoreItemClick(context: Context, item: MoreItem, callDialog: androidx.compose.runtime.MutableState<Boolean>, onInteractChannelTalk: () -> Unit) {
    // Matches the same label strings that NumberFormatValidator puts into the menu list; the mall
    // entry is the only one that reads item.url, handing it to whichever app handles ACTION_VIEW.
    when (item.label) {
        "집닥뉴스" -> context.startActivity(Intent(context, NewsActivity::class.java))
        "이벤트" -> context.startActivity(Intent(context, EventActivity::class.java))
        "공지사항" -> context.startActivity(Intent(context, NoticeActivity::class.java))
        "집닥몰" -> context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item.url)))
        "환경설정" -> context.startActivity(Intent(context, SettingsActivity::class.java))
        "전화문의" -> {
            // No call is placed here: raising the flag makes MoreMenu show the confirm dialog on
            // its next recomposition, while the analytics event is logged at the tap, before any
            // confirmation.
            callDialog.value = true
            AnalyticsLogger.log(context, "전화_문의")
        }
        "집닥문의" -> {
            // Opens the support chat first, then logs the event.
            onInteractChannelTalk()
            AnalyticsLogger.log(context, "채팅_문의")
        }
    }
}
