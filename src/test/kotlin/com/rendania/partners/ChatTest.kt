package com.rendania.partners

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import chat.sdk.ChatServer
import chat.sdk.PreferenceStore
import com.rendania.partners.ui.main.MainActivity
import com.rendania.partners.ui.main.chat.ChatActivity
import com.rendania.partners.ui.main.chat.ChatViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The chat tab's channel list and the chat in a channel (messages loaded and loaded further back,
 * text and a file sent, a customer's message received, read marks), opened from the list (from a chat push and the
 * chat link: PushTest); then the rules under them: the list follows the customers' messages (latest talk first, unread
 * counts) and a send the chat server refuses.
 */
@RunWith(AppRunner::class)
class ChatTest {

    private val channel = "partner501_3090"
    private val partner = "PARTNER-501"

    @Before
    fun startServer() {
        AppHost.serve()
    }

    /** The seed partner logged in from a new device's launcher, as a user does; the main screen. */
    private fun loggedIn(): Activity = AppHost.login().also { assertEquals(MainActivity::class.java, it.javaClass) }

    /** The main screen on the chat tab. */
    private fun chatTab(): Activity {
        val main = loggedIn()
        AppHost.tap(main, "채팅(beta)")
        return AppHost.follow(main, seconds = 3)
    }

    /** What the screen shows once a frame is drawn: a lazy list lays out its rows as the frame is drawn. */
    private fun shown(activity: Activity): List<String> {
        repeat(2) {
            val root = activity.window.decorView
            root.draw(Canvas(Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)))
            AppHost.follow(activity, seconds = 1)
        }
        return AppHost.screenTexts(activity)
    }

    /** A user's scrolling of the message list up to the oldest message it holds. */
    private fun scrollToOldest(chat: Activity) {
        fun lists(n: SemanticsNode): List<SemanticsNode> =
            n.children.flatMap { lists(it) } + listOfNotNull(n.takeIf { SemanticsActions.ScrollToIndex in it.config })
        fun roots(v: View): List<SemanticsNode> = when (v) {
            is ViewRootForTest -> listOf(v.semanticsOwner.unmergedRootSemanticsNode)
            is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        val list = roots(chat.window.decorView).flatMap { lists(it) }.single()
        list.config[SemanticsActions.ScrollToIndex].action!!(ViewModelProvider(chat as ChatActivity)[ChatViewModel::class.java].uiState.value.chats.lastIndex)
        shown(chat)
    }

    @Test
    fun chatTabListsTheChannelsLatestTalkFirstWithTheirUnreadCounts() {
        val texts = shown(chatTab())
        assertTrue(texts.toString(), texts.containsAll(listOf("정수아 고객님", "토요일 오전 10시에 뵙겠습니다.", "1", "한예린 고객님", "계약서 확인했습니다.")))
        assertTrue(texts.toString(), texts.indexOf("정수아 고객님") < texts.indexOf("한예린 고객님"))
    }

    @Test
    fun aChannelOpensWithItsMessagesAndTheTalkGoesBothWays() {
        val main = chatTab()
        AppHost.tap(main, "정수아 고객님")
        val chat = AppHost.follow(main, seconds = 5)
        assertEquals(ChatActivity::class.java, chat.javaClass)
        assertTrue("토요일 오전 10시에 뵙겠습니다." in shown(chat))
        // open, the channel is read
        assertEquals(0, ChatServer.channel(channel, partner).unreadCount)
        // scrolled up to the oldest message shown, the earlier ones come
        scrollToOldest(chat)
        scrollToOldest(chat)
        assertTrue(shown(chat).toString(), "안녕하세요, 견적 요청드린 정수아입니다." in shown(chat))

        AppHost.type(chat, "메세지를 입력해 주세요.", "견적서 보내드리겠습니다.")
        AppHost.tap(chat, "전송")
        AppHost.follow(chat, seconds = 2)
        assertEquals("견적서 보내드리겠습니다.", ChatServer.messages(channel, partner).last().message)
        assertTrue("견적서 보내드리겠습니다." in shown(chat))

        ChatServer.sendMessage(channel, "USER-3090", "네, 확인해 보겠습니다.")
        AppHost.follow(chat, seconds = 2)
        assertTrue("네, 확인해 보겠습니다." in shown(chat))
        assertEquals(0, ChatServer.channel(channel, partner).unreadCount)
    }

    @Test
    fun aPickedFileIsUploadedAndSentToTheChannel() {
        val main = chatTab()
        AppHost.tap(main, "정수아 고객님")
        val chat = AppHost.follow(main, seconds = 5)
        // the file a user picks in the phone's file picker
        val file = File(chat.cacheDir, "견적서.pdf").apply { writeText("estimate 3090") }
        AppHost.tap(chat, "첨부")
        AppHost.tap(chat, "파일 선택")
        val picker = shadowOf(chat).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        shadowOf(chat).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().setData(FileProvider.getUriForFile(chat, "com.rendania.partners.fileprovider", file)))
        AppHost.follow(chat, seconds = 3)
        val sent = ChatServer.messages(channel, partner).last()
        assertEquals("견적서.pdf", sent.fileName)
        assertTrue(sent.fileUrl, sent.fileUrl.startsWith("https://www.service.example/files/"))
        assertTrue("견적서.pdf" in shown(chat))
    }

    @Test
    fun theListFollowsTheCustomersMessages() {
        val main = chatTab()
        ChatServer.sendMessage("partner501_3085", "USER-3085", "내일 통화 가능하세요?")
        ChatServer.sendMessage("partner501_3085", "USER-3085", "오후면 좋겠습니다.")
        AppHost.follow(main, seconds = 3)
        val texts = shown(main)
        // the channel with the latest message comes first, with the two it brought unread
        assertTrue(texts.toString(), texts.indexOf("한예린 고객님") < texts.indexOf("정수아 고객님"))
        assertEquals(texts.toString(), listOf("한예린 고객님", "오후면 좋겠습니다."), texts.subList(texts.indexOf("한예린 고객님"), texts.indexOf("한예린 고객님") + 2))
        assertTrue(texts.toString(), texts.containsAll(listOf("2", "1")))
    }

    @Test
    fun aSendTheChatServerRefusesShowsTheErrorAndKeepsNothing() {
        val main = chatTab()
        AppHost.tap(main, "정수아 고객님")
        val chat = AppHost.follow(main, seconds = 5)
        // the connection to the chat server drops
        PreferenceStore.disconnect {}
        AppHost.type(chat, "메세지를 입력해 주세요.", "견적서 보내드리겠습니다.")
        AppHost.tap(chat, "전송")
        AppHost.follow(chat, seconds = 2)
        val texts = shown(chat)
        assertTrue(texts.toString(), "채팅 오류가 발생했습니다. (800101)" in texts)
        assertFalse("견적서 보내드리겠습니다." in texts)
        assertFalse(ChatServer.messages(channel, partner).any { it.message == "견적서 보내드리겠습니다." })
    }
}
