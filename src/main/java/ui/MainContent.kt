/*
 * Builds the estimate tab from two inputs: the main screen's UI state and the badge state. It
 * turns uiState.currentTab into a sub-tab index, then stacks the optional banners, the sub-tab row
 * and one list screen in a column, with the consultation button floating over them. A tab click
 * only reports its index through selectTab, so the caller owns which sub-tab is current and
 * recomposes this with a new currentTab. The new and stopped lists report badge changes upward
 * through onUpdateBadge.
 */
package ui

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat.openNotificationSettings
import app.estimate.ui.NewEstimateScreen
import app.main.MainUiState
import app.ui.estimate.OngoingEstimateScreen
import app.ui.estimates.CompleteEstimateScreen
import app.ui.estimates.EstimateScreens
import com.rendania.partners.R
import com.rendania.partners.ui.main.more.event.EventActivity
import com.rendania.partners.ui.main.more.notice.NoticeActivity
import main.BadgeState
import navigation.estimateTabs

/**
 * The estimate tab: banners for switched-off notifications and for a notice or event that is still
 * new, the sub-tabs (신규, 진행 중, 완료, 중단; 신규 with the count of new estimates) and the selected
 * sub-tab's list, with the Channel Talk button over it.
 */
@Composable
fun MainContent(
    modifier: Modifier,
    uiState: MainUiState,
    badgeState: BadgeState,
    onUpdateBadge: () -> Unit,
    selectTab: (Int) -> Unit,
    onShowChannelTalk: () -> Unit,
) {
    val context = LocalContext.current
    // indexOfFirst gives -1 when currentTab is not in estimateTabs, and coerceAtLeast(0) turns
    // that into 0. TabRow therefore always gets a valid index, and the new-estimate list shows.
    val selected = estimateTabs.indexOfFirst { it == uiState.currentTab }.coerceAtLeast(0)
    Box(modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize()) {
            // This banner shows only while notifications are switched off. Tapping it opens the
            // system's notification settings, and the banner disappears once the state reports
            // them on.
            if (!uiState.isEnableNotification) {
                Banner("알림이 꺼져 있어 새 견적 알림을 받을 수 없습니다. 알림 켜기") { context.openNotificationSettings() }
            }
            // The notice and event banners each start their own activity. Clearing the "new" flags
            // is left to badgeState.
            if (badgeState.hasNewNotice) {
                Banner("새 공지사항이 있습니다.") { context.startActivity(Intent(context, NoticeActivity::class.java)) }
            }
            if (badgeState.hasNewEvent) {
                Banner("진행 중인 이벤트가 있습니다.") { context.startActivity(Intent(context, EventActivity::class.java)) }
            }
            TabRow(selectedTabIndex = selected, backgroundColor = colorResource(R.color.white)) {
                estimateTabs.forEachIndexed { index, tab ->
                    Tab(selected = index == selected, onClick = { selectTab(index) }, text = {
                        if (index == 0 && uiState.newEstimateBadgeCount > 0) {
                            BadgedBox(badge = {
                                Badge(backgroundColor = colorResource(R.color.button_primary)) {
                                    Text(uiState.newEstimateBadgeCount.toString())
                                }
                            }) { Text(tab.label) }
                        } else {
                            Text(tab.label)
                        }
                    }, selectedContentColor = colorResource(R.color.text_main), unselectedContentColor = colorResource(R.color.text_light))
                }
            }
            val content = Modifier.fillMaxSize().background(colorResource(R.color.bg_light))
            // The branches rely on the order of estimateTabs: index 0 is new, 1 is ongoing and 2
            // is complete. Index 3 or any higher index falls to the stopped list, where restoring
            // an estimate also refreshes the badge.
            when (selected) {
                0 -> NewEstimateScreen(content, onUpdateBadge = onUpdateBadge, selectTab = selectTab)
                1 -> OngoingEstimateScreen(content, selectTab)
                2 -> CompleteEstimateScreen(content)
                else -> EstimateScreens.StopEstimateScreen(content, onRestore = onUpdateBadge)
            }
        }
        // The button is the Box's second child, so it is drawn over the column. It sits 16 dp in
        // from the bottom-right corner.
        ExtendedFloatingActionButton(
            text = { Text("상담", color = Color.White) },
            onClick = onShowChannelTalk,
            modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp),
            backgroundColor = colorResource(R.color.button_primary)
        )
    }
}

/**
 * A full-width strip whose whole area is clickable. Padding comes after clickable, so the padded
 * margin also takes the tap.
 */
@Composable
private fun Banner(text: String, onClick: () -> Unit) {
    Text(
        text,
        modifier = Modifier.fillMaxWidth().background(colorResource(R.color.point_light)).clickable { onClick() }
            .padding(horizontal = 20.dp, vertical = 10.dp),
        color = colorResource(R.color.text_main),
        fontSize = 13.sp
    )
}
