package com.rendania.partners

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.photo.ResultEvent
import com.google.firebase.messaging.RemoteMessage
import com.rendania.partners.db.PartnersDBApiHelper
import com.rendania.partners.fcm.PushReceiver
import com.rendania.partners.model.DeepLink
import com.rendania.partners.ui.detail.DetailActivity
import com.rendania.partners.ui.detail.memo.MemoActivity
import com.rendania.partners.ui.login.LoginActivity
import com.rendania.partners.ui.main.MainActivity
import com.rendania.partners.ui.main.chat.ChatActivity
import com.rendania.partners.ui.main.notification.NotificationActivity
import com.rendania.partners.util.permission.PermissionActivity
import navigation.ActionHelper
import navigation.AssignedInfoContinuation
import navigation.ContractResponseListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Pushes handed to the app's messaging service as Firebase hands them, the notifications they
 * show and their taps, the unread-estimate reminder, deep links and the permission helper; the seed partner
 * (member 10001, partner 501) logged in from a new device.
 */
@RunWith(AppRunner::class)
class PushTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun forgetPushes() {
        // the next test's device starts the app afresh, holding no push
        PushReceiver.fcmReceived = false
    }

    private fun loggedIn(): MainActivity {
        AppHost.serve()
        return AppHost.login().also { assertEquals(AppHost.screenTexts(it).toString(), MainActivity::class.java, it.javaClass) } as MainActivity
    }

    /** Firebase hands a push to the app's messaging service: the service as Android creates it, the message built from the push's data. */
    private fun push(vararg data: Pair<String, String>) {
        val service = Robolectric.buildService(PushReceiver::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { (key, value) -> putString(key, value) } }))
    }

    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    private fun notification(title: String): Notification =
        notifications.allNotifications.single { it.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() == title }

    /** The user taps the notification: Android starts what its intent names; the app runs on from there. */
    private fun tap(notification: Notification, from: Activity): Activity {
        notification.contentIntent.send()
        return AppHost.follow(from, 10)
    }

    /** A link opened on the phone: Android starts the activity whose intent filter takes it. */
    private fun open(link: String, from: Activity): Activity {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.component = ComponentName(app, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        app.startActivity(intent)
        return AppHost.follow(from, 10)
    }

    /** What the screen shows once drawn: a lazy list lays out its rows as the frame is drawn. */
    private fun texts(activity: Activity): List<String> {
        AppHost.frame(activity)
        AppHost.follow(activity, 1)
        return AppHost.screenTexts(activity)
    }

    @Test
    fun aPartnerPushIsStoredAndNotifiedAndItsTapOpensTheEstimate() {
        val main = loggedIn()
        push("msg_type" to "E110", "epid" to "3090", "badge" to "1", "title" to "상담 일정 안내", "body" to "정수아 고객님 방문 상담이 내일입니다.")
        assertTrue(PartnersDBApiHelper.getPush(10001).any { it.msg_type == "E110" && it.body == "정수아 고객님 방문 상담이 내일입니다." })
        val shown = notification("상담 일정 안내")
        assertEquals("정수아 고객님 방문 상담이 내일입니다.", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // the launcher passes the push on to the main screen, which opens the estimate it names
        val detail = tap(shown, main)
        assertEquals(DetailActivity::class.java, detail.javaClass)
        assertEquals(3090, detail.intent.getIntExtra("estimate_no", 0))
        assertTrue(texts(detail).contains("진행 결과를 선택해 주세요."))
    }

    @Test
    fun aPushWithoutBodyIsShownOnceItsEstimateIsFetched() {
        val main = loggedIn()
        // an estimate the partner no longer holds is answered 410: nothing is shown
        push("msg_type" to "E200", "epid" to "9999", "title" to "지난 견적")
        AppHost.follow(main, 1)
        assertTrue(notifications.allNotifications.isEmpty())
        push("msg_type" to "E200", "epid" to "3090", "title" to "상담 진행 안내")
        AppHost.follow(main, 1)
        // the body is built from the fetched estimate: its customer and the result of its step (1: counsel)
        val shown = notification("상담 진행 안내")
        assertEquals("정수아 고객님께 상담 결과를 알려 주세요.", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertTrue(PartnersDBApiHelper.getPush(10001).any { it.msg_type == "E200" && it.epid == 3090 })
    }

    @Test
    fun aSendbirdChatPushNamesItsSenderAndWhatWasSent() {
        loggedIn()
        push("sendbird" to """{"message_id": 77001, "custom_type": "00", "message": "photo.jpg",
            "channel": {"channel_url": "partner501_3085"}, "sender": {"name": "한예린"}}""")
        val shown = notification("한예린")
        assertEquals("이미지를 보냈습니다.", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals("partner501_3085", shadowOf(shown.contentIntent).savedIntent.getStringExtra("channel_url"))
        // a later chat push leaves the earlier notification's tap working
        push("sendbird" to """{"message_id": 77002, "custom_type": "", "message": "네", "channel": {"channel_url": "partner501_3090"}, "sender": {"name": "정수아"}}""")
        assertEquals("partner501_3090", shadowOf(notification("정수아").contentIntent).savedIntent.getStringExtra("channel_url"))
        assertFalse(shadowOf(shown.contentIntent).isCanceled)
    }

    @Test
    fun aNewEstimatePushInTheBackgroundRemindsUntilTheAppIsOpened() {
        val main = loggedIn()
        // the phone lets the app set exact alarms; the user leaves the app
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        AppHost.close()
        push("msg_type" to "E100", "epid" to "3101", "title" to "새 견적 요청", "body" to "서울 마포구 성산동 견적 요청이 도착했습니다.")
        // the estimate's number is the notification's id; the reminder comes after the interval the login stored (min_10)
        assertEquals("새 견적 요청", notifications.getNotification(3101).extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        // a later push of another kind leaves this notification's tap working
        push("msg_type" to "E110", "epid" to "3090", "title" to "상담 일정 안내", "body" to "정수아 고객님 방문 상담이 내일입니다.")
        assertFalse(shadowOf(notifications.getNotification(3101).contentIntent).isCanceled)
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        val first = alarms.peekNextScheduledAlarm()!!
        assertEquals(600_000.0, (first.triggerAtTime - System.currentTimeMillis()).toDouble(), 30_000.0)
        alarms.fireAlarm(first)
        AppHost.follow(main, 1)
        val reminder = notifications.getNotification(10000)
        assertEquals("미처 확인하지 못하신 알림이 있어요.\n지금 바로 확인 해 보세요.", reminder.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // the reminder sets the next one
        assertTrue(alarms.peekNextScheduledAlarm()!!.triggerAtTime > first.triggerAtTime)
        // opening the app from it ends the reminders
        assertEquals(MainActivity::class.java, tap(reminder, main).javaClass)
        assertNull(notifications.getNotification(10000))
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }

    @Test
    fun aChatPushOpensItsChannel() {
        val main = loggedIn()
        push("msg_type" to "chat", "channel_url" to "partner501_3085", "title" to "한예린 고객님", "body" to "계약서 확인했습니다.")
        val chat = tap(notification("한예린 고객님"), main)
        assertEquals(ChatActivity::class.java, chat.javaClass)
        assertEquals("partner501_3085", chat.intent.getStringExtra("channel_url"))
        assertTrue(texts(chat).contains("계약서 확인했습니다."))
    }

    @Test
    fun deepLinksOpenTheChatAndTheEstimatesScreens() {
        val main = loggedIn()
        val chat = open("rendaniapartners://chat?channel_url=partner501_3090", main)
        assertEquals(ChatActivity::class.java, chat.javaClass)
        assertTrue(texts(chat).contains("토요일 오전 10시에 뵙겠습니다."))
        // the ongoing estimate 3090 of partner 501, and its memo (sub-menu 005)
        val memo = open("rendaniapartners://landing?menu_01_id=002&menu_02_id=005&param_01=3090&param_02=501", chat)
        assertEquals(MemoActivity::class.java, memo.javaClass)
        assertEquals(3090, memo.intent.getIntExtra("estimate_no", 0))
    }

    @Test
    fun landingLinksRouteByTheirMenuIds() {
        val main = loggedIn()
        fun route(menu: String, subMenu: String = "", first: String = ""): Intent? {
            main.onDeepLink(DeepLink("landing", menu, subMenu, first, "501"))
            return shadowOf(main).nextStartedActivity
        }
        val state = main.viewModel.uiState
        // a tab alone without a sub-menu; with one, the estimate's screen too
        assertNull(route("002"))
        assertEquals(AssignedInfoContinuation, state.value.currentTab)
        assertNull(route("003"))
        assertEquals(ResultEvent, state.value.currentTab)
        val detail = route("004", "004", "3085")!!
        assertEquals(ContractResponseListener, state.value.currentTab)
        assertEquals(DetailActivity::class.java.name, detail.component!!.className)
        @Suppress("DEPRECATION")
        assertEquals("3085", detail.getParcelableExtra<DeepLink>("FB_DYNAMIC_LINK")!!.firstParam)
        assertNull(route("001"))
        assertEquals(ActionHelper, state.value.currentTab)
        assertEquals(NotificationActivity::class.java.name, route("005")!!.component!!.className)
        // the product screens; a blank number is 0
        route("006", first = "12")
        assertEquals("route_product?type=use_product&no=12", state.value.route)
        route("006", first = "12a")
        assertEquals("route_product?type=use_product&no=0", state.value.route)
        route("007")
        assertEquals("route_product?type=cost&no=0", state.value.route)
        // 008 does nothing; an unknown one opens the support chat (the stand-in says it is not available)
        val toasts = ShadowToast.shownToastCount()
        assertNull(route("008"))
        assertEquals(toasts, ShadowToast.shownToastCount())
        assertNull(route("999"))
        assertEquals("채널톡 상담을 사용할 수 없습니다.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aDeniedPermissionIsAskedAgainFromTheSettings() {
        AppHost.serve()
        // on a new device the user denies the phone permission the launcher asks for
        AppHost.deny = setOf(Manifest.permission.READ_PHONE_NUMBERS)
        val asking = AppHost.launch(seconds = 6)
        assertEquals(PermissionActivity::class.java, asking.javaClass)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("앱을 쓰려면 아래 권한이 필요합니다.", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // the dialog's button runs its action once the main thread has taken the click
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.follow(asking, 1)
        val settings = generateSequence { shadowOf(asking).nextStartedActivityForResult }
            .first { it.intent.action == "android.settings.APPLICATION_DETAILS_SETTINGS" }
        assertEquals("package:com.rendania.partners", settings.intent.dataString)
        // the user allows it there and comes back: the start goes on to the login
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_NUMBERS)
        shadowOf(asking).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        assertEquals(LoginActivity::class.java, AppHost.follow(asking, 6).javaClass)
    }
}
