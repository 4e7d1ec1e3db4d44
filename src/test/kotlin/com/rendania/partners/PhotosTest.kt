package com.rendania.partners

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.recyclerview.widget.RecyclerView
import chat.sdk.ChatServer
import com.rendania.partners.photo.GalleryActivity
import com.rendania.partners.ui.detail.AgreementActivity
import com.rendania.partners.ui.detail.DetailActivity
import com.rendania.partners.ui.detail.contract.AlbumActivity
import com.rendania.partners.ui.main.chat.ChatActivity
import com.rendania.partners.ui.viewer.PhotoViewerActivity
import com.rendania.partners.util.permission.PermissionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The album picker that the chat's attach drawer opens (the device's pictures from its media store, the
 * picked ones sent to the channel); the legacy gallery that a contract change request's photo button opens (the picked
 * photo attached and sent with the request); the photo viewer that the request's photo opens, which saves the photo to
 * the device. Then the branches under them: an album without pictures and a storage permission the user denies.
 */
@RunWith(AppRunner::class)
class PhotosTest {

    private lateinit var media: DeviceMedia

    @Before
    fun start() {
        AppHost.serve()
        media = DeviceMedia.install()
    }

    private val channel = "partner501_3090"
    private val partner = "PARTNER-501"

    @Test
    fun albumPhotosPickedInTheChatAreSentToTheChannel() {
        media.photo("IMG_0001.jpg", minutesAgo = 30)
        media.photo("IMG_0002.jpg", minutesAgo = 20)
        media.photo("IMG_0003.jpg", minutesAgo = 10)
        val chat = openChat()
        val album = openAlbum(chat)
        assertEquals(AlbumActivity::class.java, album.javaClass)
        assertTrue(AppHost.screenTexts(album).toString(), "앨범 선택 (0/3)" in AppHost.screenTexts(album))
        // the grid shows the newest first: the two newest are picked
        cells(album).take(2).forEach { it.config[SemanticsActions.OnClick].action!!(); AppHost.follow(album, 1) }
        AppHost.tap(album, "완료")
        assertTrue(album.isFinishing)
        shadowOf(chat).receiveResult(album.intent, shadowOf(album).resultCode, shadowOf(album).resultIntent)
        AppHost.follow(chat, seconds = 4)
        val sent = ChatServer.messages(channel, partner).takeLast(2)
        assertEquals(setOf("IMG_0003.jpg", "IMG_0002.jpg"), sent.map { it.fileName }.toSet())
    }

    @Test
    fun anAlbumWithoutPicturesShowsNone() {
        val album = openAlbum(openChat())
        assertEquals(AlbumActivity::class.java, album.javaClass)
        assertTrue(AppHost.screenTexts(album).toString(), "앨범 선택 (0/0)" in AppHost.screenTexts(album))
        assertTrue(cells(album).isEmpty())
    }

    @Test
    fun aDeniedStoragePermissionKeepsTheAlbumClosed() {
        media.photo("IMG_0001.jpg")
        val chat = openChat()
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions("android.permission.READ_MEDIA_IMAGES")
        AppHost.tap(chat, "첨부")
        AppHost.tap(chat, "앨범에서 선택")
        // the app asks for the permission; the user answers "deny"
        val ask = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(PermissionActivity::class.java.name, ask.component!!.className)
        val prompt = Robolectric.buildActivity(PermissionActivity::class.java, ask).setup().get()
        val request = shadowOf(prompt).lastRequestedPermission
        prompt.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { -1 })
        // the chat stays, and no album opens
        assertEquals(ChatActivity::class.java, AppHost.follow(chat, seconds = 2).javaClass)
    }

    @Test
    fun galleryPhotosAttachToAChangeRequest() {
        media.photo("IMG_0001.jpg", minutesAgo = 30)
        media.photo("IMG_0002.jpg", minutesAgo = 20)
        val main = AppHost.login()
        val agreement = openAgreement(main)
        val gallery = openGallery(agreement)
        assertEquals(GalleryActivity::class.java, gallery.javaClass)
        val cells = galleryCells(gallery)
        // the device's two pictures, none picked yet
        assertTrue(AppHost.screenTexts(gallery).toString(), "사진 선택 (0/2)" in AppHost.screenTexts(gallery))
        assertEquals(2, cells.size)
        cells.first().performClick()
        AppHost.follow(gallery, 1)
        sendRequest(agreement, gallery, "욕실 타일을 바꾸고 싶습니다")
        val reopened = openAgreement(main)
        val texts = AppHost.screenTexts(reopened)
        assertTrue(texts.toString(), "욕실 타일을 바꾸고 싶습니다" in texts)
        assertEquals(1, historyImages(reopened).size)
    }

    @Test
    fun aRequestsPhotoOpensFullScreenAndIsSavedToTheDevice() {
        media.photo("IMG_0001.jpg")
        val main = AppHost.login()
        val agreement = openAgreement(main)
        val gallery = openGallery(agreement)
        galleryCells(gallery).single().performClick()
        AppHost.follow(gallery, 1)
        sendRequest(agreement, gallery, "현관 조명 위치 변경 요청")
        val reopened = openAgreement(main)
        historyImages(reopened).single().performClick()
        val viewer = AppHost.follow(reopened, 4)
        assertEquals(PhotoViewerActivity::class.java, viewer.javaClass)
        assertTrue(AppHost.screenTexts(viewer).toString(), "1 / 1" in AppHost.screenTexts(viewer))
        AppHost.views(viewer).first { it is TextView && it.text.toString() == "저장" }.performClick()
        AppHost.follow(viewer, 4)
        assertEquals("저장되었습니다.", ShadowToast.getTextOfLatestToast())
        val saved = media.images().first()
        assertTrue(saved.name, saved.name.startsWith("RendaNia_Photo_") && saved.length() > 0)
    }

    // ---- the way there

    /** The change request screen of contract 3085 as its push (E211/E212) opens it: the detail with agree_changed. */
    private fun openAgreement(main: Activity): Activity {
        main.startActivity(Intent(main, DetailActivity::class.java).putExtra("estimate_no", 3085).putExtra("agree_changed", true))
        return AppHost.follow(main, 5).also { assertEquals(AgreementActivity::class.java, it.javaClass) }
    }

    /** The request's add-photo button, then the attach popup's album choice: the screen it opens. */
    private fun openGallery(agreement: Activity): Activity {
        AppHost.views(agreement).first { it.javaClass == ImageView::class.java && (it.parent as View).id == R.id.photo_container }.performClick()
        AppHost.follow(agreement, 1)
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        fun walk(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { walk(g.getChildAt(it)) } } ?: emptyList())
        walk(popup.contentView).first { it is TextView && it.text.toString() == "앨범" }.performClick()
        return AppHost.follow(agreement, 3)
    }

    /** The gallery's pictures, in screen order. */
    private fun galleryCells(gallery: Activity) = AppHost.views(gallery).filter { it is ImageView && it.hasOnClickListeners() && it.parent?.parent is RecyclerView }

    /** The gallery's "확인" hands the picked photos to the request; [text] typed, the request is sent. */
    private fun sendRequest(agreement: Activity, gallery: Activity, text: String) {
        AppHost.views(gallery).first { it is TextView && it.text.toString() == "확인" }.performClick()
        shadowOf(agreement).receiveResult(gallery.intent, shadowOf(gallery).resultCode, shadowOf(gallery).resultIntent)
        AppHost.follow(agreement, 3)
        assertEquals(1, AppHost.views(agreement).count { it.id == R.id.partners_view_photo_image })
        AppHost.views(agreement).filterIsInstance<EditText>().single().setText(text)
        AppHost.views(agreement).first { it is TextView && it.text.toString() == "다시 보내기" }.let { (generateSequence(it) { v -> v.parent as? View }.first { v -> v.isClickable }).performClick() }
        AppHost.follow(agreement, 1)
        val dialog = ShadowDialog.getLatestDialog()
        fun walk(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { walk(g.getChildAt(it)) } } ?: emptyList())
        walk(dialog.window!!.decorView).first { it is TextView && it.text.toString() == "확인" }.let { (generateSequence(it) { v -> v.parent as? View }.first { v -> v.isClickable }).performClick() }
        AppHost.follow(agreement, 4)
        assertTrue(agreement.isFinishing)
    }

    /** The images of the request history's rows. */
    private fun historyImages(agreement: Activity) = AppHost.views(agreement).filter { it is ImageView && (it.parent as View).id == R.id.id_left_content }

    /** Logged in as a user does, the chat of a channel opened from the chat tab. */
    private fun openChat(): Activity {
        val main = AppHost.login()
        AppHost.tap(main, "채팅(beta)")
        AppHost.follow(main, seconds = 3)
        AppHost.tap(main, "정수아 고객님")
        return AppHost.follow(main, seconds = 5).also { assertEquals(ChatActivity::class.java, it.javaClass) }
    }

    /** The attach drawer's album choice; the screen it opens. */
    private fun openAlbum(chat: Activity): Activity {
        AppHost.tap(chat, "첨부")
        AppHost.tap(chat, "앨범에서 선택")
        return AppHost.follow(chat, seconds = 3)
    }

    /** The pictures of the album's grid, in screen order: what a finger taps to pick one. */
    private fun cells(album: Activity): List<SemanticsNode> {
        AppHost.frame(album)
        fun roots(v: View): List<SemanticsNode> = when (v) {
            is ViewRootForTest -> listOf(v.semanticsOwner.unmergedRootSemanticsNode)
            is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        val grid = roots(album.window.decorView).flatMap { all(it) }.single { SemanticsProperties.CollectionInfo in it.config }
        return all(grid).filter { SemanticsActions.OnClick in it.config }
    }
}
