/*
 * Drives the logged-in app through the more tab, its linked screens and the settings pages, then
 * checks both what the screens show and what the PartnerApiServer now keeps for partner01. Each
 * test gets its server in @Before, logs in, and walks down through moreTab, fromMoreTab and
 * settingsPage, each step tapping a visible text and letting AppHost.follow run the app before the
 * next step. Screens are read through Compose semantics trees collected by walking the view
 * hierarchy from a window's decor view, so switches, unlabeled fields, scrolling lists and dialog
 * buttons are driven by calling their semantics actions directly. Checks on stored state go
 * through server.account, so they see what the app actually sent.
 */
package com.rendania.partners

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.dordavel.channel.plugin.android.ChannelIO
import com.google.gson.JsonObject
import com.rendania.partners.db.PartnersDBApiHelper
import com.rendania.partners.model.DeepLink
import com.rendania.partners.ui.LauncherActivity
import com.rendania.partners.ui.login.LoginActivity
import com.rendania.partners.ui.main.MainActivity
import com.rendania.partners.ui.main.more.event.EventActivity
import com.rendania.partners.ui.main.more.news.NewsActivity
import com.rendania.partners.ui.main.more.notice.NoticeActivity
import com.rendania.partners.ui.main.more.settings.SettingsActivity
import com.rendania.partners.ui.main.notification.NotificationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import partnerapi.PartnerApiServer

/**
 * The more tab and its links, the support chat (Channel Talk), the history of received pushes, notices, news, events and the settings
 * (password, alarms, SMS template, terms, withdrawal), each from the logged-in main screen.
 */
@RunWith(AppRunner::class)
class MoreTest {

    private lateinit var server: PartnerApiServer

    @Before
    fun startServer() {
        // Runs before every test, so each test reads the server instance returned for it.
        server = AppHost.serve()
    }

    @Test
    fun moreTabShowsTheMenuAndCallsTheSupportLine() {
        val main = moreTab()
        // The list of visible texts is the failure message, so a missing entry shows what the
        // screen did show.
        assertTrue(texts(main).toString(), texts(main).containsAll(listOf("한솔인테리어", "공지사항", "이벤트", "집닥뉴스", "환경설정", "전화문의")))
        tap(main, "전화문의")
        AppHost.follow(main, 1)
        tapInDialog("전화하기")
        // The dial intent is taken from the application's queue of started activities rather than
        // from main's.
        val call = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("tel:15550100", call.dataString)
        tap(main, "환경설정")
        // The settings entry is checked last, after the call, so the same main screen serves both.
        assertEquals(SettingsActivity::class.java, AppHost.follow(main, 3).javaClass)
    }

    @Test
    fun supportChatBootsWithThePartnerAndOpens() {
        val main = moreTab()
        tap(main, "집닥문의")
        AppHost.follow(main, 1)
        // The !! fails the test at once if tapping the chat entry did not boot the chat.
        val boot = ChannelIO.bootConfig!!
        assertEquals("PARTNER-501", boot.memberId)
        // Safe calls keep a missing profile as nulls in the compared list, so the failure shows
        // the values instead of throwing.
        assertEquals(listOf("한솔인테리어(501)", "0215550101"), listOf(boot.profile?.name, boot.profile?.mobileNumber))
        // the Channel.io messenger is not served: the stand-in says so where it would open
        assertEquals("채널톡 상담을 사용할 수 없습니다.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun notificationHistoryListsTheTappedPush() {
        val main = login()
        // the push's notification tapped: Android starts the launcher with the push's data
        val push = Intent(RuntimeEnvironment.getApplication(), LauncherActivity::class.java)
            .putExtra("msg_type", "instance_msg").putExtra("epid", "0")
            .putExtra("title", "방문 일정 안내").putExtra("body", "내일 오전 10시 정수아 고객 방문")
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-activity
        // context such as the application.
        RuntimeEnvironment.getApplication().startActivity(push.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        AppHost.follow(main, 6)
        // the history is what a landing 005 link opens (MainActivity.onDeepLink)
        (main as MainActivity).onDeepLink(DeepLink("landing", "005", "", "", ""))
        val history = AppHost.follow(main, 3)
        assertEquals(NotificationActivity::class.java, history.javaClass)
        assertTrue(texts(history).toString(), texts(history).containsAll(listOf("방문 일정 안내", "내일 오전 10시 정수아 고객 방문")))
    }

    @Test
    fun noticesListTheServersNoticesAndOpenTheirPage() {
        val notices = fromMoreTab("공지사항")
        assertEquals(NoticeActivity::class.java, notices.javaClass)
        val shown = texts(notices)
        // The range checks presence and order at once: first at 2 and second at 5 gives 2 in 0..4;
        // a missing first gives -1, and a missing second gives the empty range 0 until -1, so both
        // fail.
        assertTrue(shown.toString(), shown.indexOf("개인정보 처리방침 개정 안내") in 0 until shown.indexOf("설 연휴 고객센터 운영 안내"))
        tap(notices, "설 연휴 고객센터 운영 안내")
        AppHost.follow(notices, 2)
        assertEquals("https://portal.example/notice/10", loadedUrl(notices))
    }

    @Test
    fun newsListsTheServersArticles() {
        val news = fromMoreTab("집닥뉴스")
        assertEquals(NewsActivity::class.java, news.javaClass)
        assertTrue(texts(news).toString(), texts(news).containsAll(listOf("올해의 주방 트렌드", "현장 안전 체크리스트")))
    }

    @Test
    fun eventsShowWhichAreRunning() {
        val events = fromMoreTab("이벤트")
        assertEquals(EventActivity::class.java, events.javaClass)
        val shown = texts(events)
        // Each status label is the text just before its event's title; if a title is missing,
        // indexOf gives -1 and the index -2 throws.
        assertEquals(shown.toString(), "진행중", shown[shown.indexOf("후기 작성 이벤트") - 1])
        assertEquals(shown.toString(), "종료", shown[shown.indexOf("신규 파트너 웰컴 이벤트") - 1])
    }

    @Test
    fun passwordIsChangedOnTheServer() {
        val settings = settingsPage("비밀번호 변경")
        changePassword(settings, current = "rendania2024!")
        assertEquals("비밀번호 변경이 완료되었습니다.", ShadowToast.getTextOfLatestToast())
        // The stored password equals changePassword's default new password, so the server took the
        // change.
        assertEquals("newpass1234!", password())
    }

    @Test
    fun aNewPasswordWithoutASpecialCharacterIsRefusedByItsRule() {
        val settings = settingsPage("비밀번호 변경")
        // The new password has letters and digits but no special character.
        changePassword(settings, current = "rendania2024!", next = "newpass12345")
        assertTrue(texts(settings).toString(), "비밀번호에 특수문자를 포함해주세요." in texts(settings))
        // The server still holds the seed's password, so the refusal happened before any request
        // changed it.
        assertEquals("rendania2024!", password())
    }

    @Test
    fun wrongCurrentPasswordIsRefused() {
        val settings = settingsPage("비밀번호 변경")
        changePassword(settings, current = "wrongpass12!")
        assertTrue(texts(settings).toString(), "현재 비밀번호가 일치하지 않습니다." in texts(settings))
        assertEquals("rendania2024!", password())
    }

    @Test
    fun alarmSwitchesAreKeptOnTheServerAndTheIntervalOnTheDevice() {
        val settings = settingsPage("알림 설정")
        // The switch has no text of its own, so it is found next to its label.
        tapSwitch(settings, "방문 일정 알림")
        AppHost.follow(settings, 2)
        tap(settings, "신규 견적 알림 주기")
        tap(settings, "3분")
        AppHost.follow(settings, 2)
        // Read once after both changes, since each follow gave the app time to send them.
        val setup = deviceSetup()
        // 0 is on: the seed's visit alarm was off
        assertEquals(0, setup.getAsJsonObject("alarm_info")["visit_sched_alarm"].asInt)
        assertEquals("min_3", setup.getAsJsonObject("alarm_setup")["confirm_interval"].asString)
        // The interval is also kept in the device's own properties under alarm_setting_interval.
        assertEquals("min_3", PartnersDBApiHelper.getProperties("alarm_setting_interval", ""))
    }

    @Test
    fun smsTemplateIsSavedOnTheServer() {
        val settings = settingsPage("SMS 문구 설정")
        assertTrue(texts(settings).toString(), "안녕하세요, 한솔인테리어입니다. 견적 상담 관련해 연락드렸습니다." in texts(settings))
        // Replaces the whole field, so the seed's template is gone before saving.
        typeInField(settings, "방문 상담 일정 잡아드리겠습니다.")
        tap(settings, "저장")
        AppHost.follow(settings, 2)
        assertEquals("고객에게 발송할 SMS 문구가 저장되었습니다.", ShadowToast.getTextOfLatestToast())
        assertEquals("방문 상담 일정 잡아드리겠습니다.", deviceSetup().getAsJsonObject("msg_info")["msg_text"].asString)
    }

    @Test
    fun emptySmsTemplateIsNotSent() {
        val settings = settingsPage("SMS 문구 설정")
        typeInField(settings, "")
        tap(settings, "저장")
        AppHost.follow(settings, 2)
        assertEquals("부재 고객에게 발송할 SMS 문구를 입력하세요.", ShadowToast.getTextOfLatestToast())
        // The server still holds the seed's template, so nothing was sent for the empty text.
        assertEquals("안녕하세요, 한솔인테리어입니다. 견적 상담 관련해 연락드렸습니다.", deviceSetup().getAsJsonObject("msg_info")["msg_text"].asString)
    }

    @Test
    fun darkThemeIsAppliedAfterARestart() {
        val settings = settingsPage("화면 테마")
        tap(settings, "다크 모드")
        // AppCompat recreates the open screens in the new mode
        AppHost.follow(settings, 2)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // a restart: the screens close, a new process starts in the system's mode, the application starts, then the launcher
        AppHost.close()
        // Resetting the mode to follow the system stands for a new process; only the application's
        // onCreate can set dark mode again.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        RuntimeEnvironment.getApplication().onCreate()
        val main = AppHost.launch(8)
        assertEquals(MainActivity::class.java, main.javaClass)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // The mask keeps just the night bits of uiMode, so other mode flags do not affect the
        // check.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, main.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
    }

    @Test
    fun termsAndPrivacyOpenTheServicePages() {
        val settings = settingsPage("이용 약관")
        assertEquals("https://portal.example/terms", loadedUrl(settings))
        // Goes back to the settings list so the next entry can be tapped.
        settings.onBackPressedDispatcherBack()
        tap(settings, "개인정보 처리방침")
        AppHost.follow(settings, 2)
        assertEquals("https://portal.example/privacy", loadedUrl(settings))
    }

    @Test
    fun withdrawalRemovesTheAccountAndReturnsToLogin() {
        val settings = settingsPage("회원 탈퇴")
        tap(settings, "안내 사항을 확인했습니다.")
        tap(settings, "탈퇴하기")
        assertEquals(LoginActivity::class.java, AppHost.follow(settings, 4).javaClass)
        // A null account means the server removed partner01 entirely.
        assertEquals(null, server.account("partner01"))
    }

    // ---- the user's steps

    private fun login(): Activity = AppHost.login().also { assertEquals(MainActivity::class.java, it.javaClass) }

    /**
     * The two seconds let the tab switch finish before its texts are read.
     */
    private fun moreTab(): Activity = login().also {
        tap(it, "더 보기")
        AppHost.follow(it, 2)
    }

    /** The screen the more tab's entry [item] opens. */
    private fun fromMoreTab(item: String): Activity {
        val main = moreTab()
        tap(main, item)
        // The screen follow returns is the one the entry opened.
        return AppHost.follow(main, 4)
    }

    /** The settings page that the settings menu's entry [entry] opens. */
    private fun settingsPage(entry: String): Activity {
        val settings = fromMoreTab("환경설정")
        assertEquals(SettingsActivity::class.java, settings.javaClass)
        // Entries below the visible part of the list are reached by scrolling to its end first.
        if (entry !in texts(settings)) scrollDown(settings)
        tap(settings, entry)
        AppHost.follow(settings, 2)
        return settings
    }

    private fun changePassword(settings: Activity, current: String, next: String = "newpass1234!") {
        AppHost.type(settings, "현재 비밀번호", current)
        AppHost.type(settings, "새 비밀번호", next)
        AppHost.type(settings, "새 비밀번호 확인", next)
        // Both new-password fields get the same value, so only the current password or the rule
        // can make the change fail.
        tap(settings, "변경하기")
        AppHost.follow(settings, 3)
    }

    private fun Activity.onBackPressedDispatcherBack() {
        (this as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        AppHost.follow(this, 1)
    }

    // ---- what the screen shows (AppHost draws the window before reading it)

    private fun texts(activity: Activity): List<String> = AppHost.screenTexts(activity)

    private fun tap(activity: Activity, text: String) = AppHost.tap(activity, text)

    /** A user's swipe up on the screen's list, to its end. */
    private fun scrollDown(activity: Activity) {
        // The first scrollable node is taken as the screen's list; 5000 pixels overshoots so the
        // list ends at its bottom, and the action's result is ignored.
        nodes(activity.window.decorView).first { SemanticsActions.ScrollBy in it.config }.config[SemanticsActions.ScrollBy].action!!(0f, 5000f)
        AppHost.follow(activity, 1)
    }

    /** A tap on the switch in the row that shows [label]. */
    private fun tapSwitch(activity: Activity, label: String) {
        AppHost.frame(activity)
        // The row is the first node with a direct child whose text equals the label exactly.
        val rows = nodes(activity.window.decorView).first { n -> n.children.any { text(it) == label } }.children
        // Only children from the label onward are searched, so a clickable node before the label
        // is skipped; with children [icon, label, switch], drop(1) leaves [label, switch].
        val switch = rows.drop(rows.indexOfFirst { text(it) == label }).first { SemanticsActions.OnClick in it.config }
        switch.config[SemanticsActions.OnClick].action!!()
    }

    /** Types into the screen's one text field, which has no label. */
    private fun typeInField(activity: Activity, text: String) {
        // A frame is drawn first so the semantics tree matches the current screen.
        AppHost.frame(activity)
        val field = nodes(activity.window.decorView).first { SemanticsActions.SetText in it.config }
        // SetText replaces the field's whole content, so an empty string clears it.
        field.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        AppHost.follow(activity, 1)
    }

    /** A tap on [text] in the dialog on screen (Compose dialogs have windows of their own). */
    private fun tapInDialog(text: String) {
        // Compose dialogs have their own windows, so the search starts from the latest dialog's
        // decor view.
        val dialog = ShadowDialog.getLatestDialog()
        // A button's text is often on a child node in the unmerged tree, so a clickable node
        // matches by its own text or a child's.
        val button = nodes(dialog.window!!.decorView).first { SemanticsActions.OnClick in it.config && (text(it) == text || it.children.any { c -> text(c) == text }) }
        button.config[SemanticsActions.OnClick].action!!()
    }

    /**
     * A node with several text parts gives them joined with ", "; a node without text gives null,
     * which never equals a label.
     */
    private fun text(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

    /**
     * Recurses through view groups until it meets a Compose host and takes that host's unmerged
     * tree, so every child keeps its own node.
     */
    private fun nodes(v: View): List<SemanticsNode> {
        // Each node comes before its children, so first picks the outermost match.
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        return when (v) {
            is ViewRootForTest -> all(v.semanticsOwner.unmergedRootSemanticsNode)
            is ViewGroup -> (0 until v.childCount).flatMap { nodes(v.getChildAt(it)) }
            else -> emptyList()
        }
    }

    /** The page the screen's web view loaded. */
    private fun loadedUrl(activity: Activity): String? {
        AppHost.frame(activity)
        // Depth-first search; the first WebView met is the one checked.
        fun find(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // A screen without a web view fails as an assertion with a readable message rather than a
        // null error.
        return shadowOf(find(activity.window.decorView) ?: throw AssertionError("no web page on screen")).lastLoadedUrl
    }

    // ---- what the stand-in server keeps

    private fun password() = server.account("partner01")?.get("password")?.asString

    /**
     * The !! fails the test if the account is gone from the server.
     */
    private fun deviceSetup(): JsonObject = server.account("partner01")!!.getAsJsonObject("device_setup_info")
}
