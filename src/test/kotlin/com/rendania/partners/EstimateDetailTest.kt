package com.rendania.partners

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.rendania.partners.ui.LauncherActivity
import com.rendania.partners.ui.detail.AgreementActivity
import com.rendania.partners.model.DeepLink
import com.rendania.partners.ui.detail.ConstructFileActivity
import com.rendania.partners.ui.detail.ContractInfoActivity
import com.rendania.partners.ui.detail.DetailActivity
import com.rendania.partners.ui.detail.IssueActivity
import com.rendania.partners.ui.detail.IssueWriteActivity
import com.rendania.partners.ui.detail.ViewActivity
import com.rendania.partners.ui.main.MainActivity
import com.rendania.partners.ui.main.WebVideoActivity
import com.rendania.partners.ui.detail.contract.ContractInformationActivity
import com.rendania.partners.ui.detail.estimate.EstimateActivity
import com.rendania.partners.ui.detail.memo.MemoActivity
import com.rendania.partners.ui.detail.progress.ProgressInformationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import partnerapi.PartnerApiServer
import java.io.File
import java.io.RandomAccessFile
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar

/**
 * An estimate the partner works (seed: 3090 at the visit step, 3085 contracted and at the works step,
 * 3050 finished, 3040 stopped): the legacy detail screen's counsel steps, works start and finish and restore, against
 * the stand-in's legacy partner/... endpoints, and the screens its buttons open (request info, progress, contract
 * information, memo, construction files and their video viewer).
 */
@RunWith(AppRunner::class)
class EstimateDetailTest {

    private lateinit var server: PartnerApiServer

    @Before
    fun start() {
        server = AppHost.serve()
    }

    @Test
    fun counselStepIsRegisteredAndTheEstimateMovesOn() {
        val detail = openDetail(3090)
        assertTrue(texts(detail).contains("진행 결과를 선택해 주세요."))
        click(detail, "방문 완료")
        assertTrue(texts(detail).contains("방문 일시를 선택해 주세요."))
        click(detail, texts(detail).first { it.matches(Regex("\\d{4}년 \\d{2}월 \\d{2}일")) })
        click(detail, "20")
        click(detail, "상담 결과 등록")
        AppHost.follow(detail, 3)
        // reloaded from the stand-in: the visit day under 방문 완료, the next step's question
        val shown = texts(detail)
        assertEquals(Regex("\\d{4}\\.\\d{2}\\.20").matches(shown[shown.indexOf("방문 완료") + 1]), true)
        assertTrue(shown.toString(), shown.contains("견적 발행") && shown.contains("진행 중단"))
    }

    @Test
    fun worksStartAndFinishOnTheirDays() {
        val detail = openDetail(3085)
        assertFalse(button(detail, "공사 시작").isEnabled)
        click(detail, "날짜 선택")
        click(detail, "20")
        click(detail, "공사 시작")
        AppHost.follow(detail, 3)
        assertTrue(texts(detail).contains("공사 중입니다.\n공사를 마친 날을 선택해 주세요."))
        click(detail, "날짜 선택")
        click(detail, "28")
        click(detail, "공사 완료")
        AppHost.follow(detail, 3)
        val shown = texts(detail)
        assertTrue(shown.toString(), shown.any { it.startsWith("하자보수 ") && it.endsWith("남음 )") })
        assertTrue(shown.any { it.matches(Regex("\\d{4}년 \\d{2}월 28일")) })
    }

    @Test
    fun stoppedEstimateIsRestored() {
        val detail = openDetail(3040)
        assertTrue(texts(detail).contains("진행 중단 사유"))
        click(detail, "재진행 요청")
        AppHost.follow(detail, 3)
        assertEquals("견적이 다시 진행됩니다.", ShadowToast.getTextOfLatestToast())
        assertTrue(texts(detail).contains("진행 결과를 선택해 주세요."))
        assertTrue(shadowOf(detail).resultIntent.getBooleanExtra("restore_estimate", false))
    }

    @Test
    fun requestInfoShowsTheCustomersRequest() {
        val info = open(openDetail(3090), "의뢰 정보", EstimateActivity::class.java)
        val shown = texts(info)
        assertTrue(shown.toString(), shown.containsAll(listOf("정수아", "28평(92.4m²)", "서울 서대문구 북가좌동 305동")))
        // the request's labelled lines, below the customer; a label on its last line has no value
        AppHost.views(info).filterIsInstance<RecyclerView>().first().scrollToPosition(2)
        AppHost.follow(info, 1)
        val request = texts(info)
        assertTrue(request.toString(), request.containsAll(listOf("예산범위", "2000")))
    }

    @Test
    fun progressInfoShowsTheEstimatesDays() {
        val progress = open(openDetail(3085), "진행 정보", ProgressInformationActivity::class.java)
        assertTrue(texts(progress).containsAll(listOf("배정일", "수락일", "방문일")))
    }

    @Test
    fun contractInformationShowsTheContractDays() {
        val contract = open(openDetail(3085), "계약 정보", ContractInformationActivity::class.java)
        val shown = texts(contract)
        assertTrue(shown.toString(), shown.containsAll(listOf("계약일", "공사 시작(예정)일", "공사 완료(예정)일")))
        assertTrue(shown.toString(), shown.count { it.matches(Regex("\\d{4}\\.\\d{2}\\.\\d{2}")) } == 3)
    }

    @Test
    fun contractDayIsEditedAndKeptForTheNextLoad() {
        val detail = openDetail(3085)
        val contract = open(detail, "계약 정보", ContractInformationActivity::class.java)
        AppHost.tap(contract, "계약 정보 수정")
        // the first day is the contract day: the calendar opens on its month, another day of it is picked
        val day = texts(contract).first { it.matches(Regex("\\d{4}\\.\\d{2}\\.\\d{2}")) }
        val picked = day.dropLast(2) + if (day.endsWith("20")) "21" else "20"
        AppHost.tap(contract, day)
        click(contract, picked.takeLast(2))
        click(contract, "확인")
        AppHost.tap(contract, "완료")
        AppHost.follow(contract, 3)
        assertEquals("계약 정보가 수정되었습니다.", ShadowToast.getTextOfLatestToast())
        contract.onBackPressed()
        val again = open(detail, "계약 정보", ContractInformationActivity::class.java)
        assertEquals(picked, texts(again).first { it.matches(Regex("\\d{4}\\.\\d{2}\\.\\d{2}")) })
    }

    @Test
    fun newFilesOverTenMegabytesAreRefused() {
        val contract = open(openDetail(3085), "계약 정보", ContractInformationActivity::class.java)
        AppHost.tap(contract, "계약 정보 수정")
        AppHost.tap(contract, "추가")
        AppHost.tap(contract, "파일 선택")
        // the file a user picks in the phone's file picker: 10 MB and a byte
        val file = File(contract.cacheDir, "도면.pdf").apply { RandomAccessFile(this, "rw").use { it.setLength(10L * 1024 * 1024 + 1) } }
        val picker = shadowOf(contract).nextStartedActivityForResult
        shadowOf(contract).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().setData(FileProvider.getUriForFile(contract, "com.rendania.partners.fileprovider", file)))
        AppHost.follow(contract, 3)
        assertEquals("제한 용량을 초과하였습니다.", ShadowToast.getTextOfLatestToast())
        assertTrue(texts(contract).toString(), texts(contract).contains("첨부 파일 (1/20)"))
    }

    @Test
    fun withoutContractTheContractButtonIsOff() {
        val detail = openDetail(3090)
        assertFalse(button(detail, "계약 정보").isEnabled)
    }

    @Test
    fun memoIsSavedAndShownNextTime() {
        val detail = openDetail(3085)
        val memo = open(detail, "메모", MemoActivity::class.java)
        AppHost.type(memo, "메모를 입력해주세요.", "잔금 일정 확인 필요")
        AppHost.tap(memo, "저장")
        AppHost.follow(memo, 3)
        assertTrue(memo.isFinishing)
        shadowOf(detail).receiveResult(memo.intent, shadowOf(memo).resultCode, shadowOf(memo).resultIntent)
        AppHost.follow(detail, 3)
        assertTrue(texts(open(detail, "메모", MemoActivity::class.java)).contains("잔금 일정 확인 필요"))
    }

    @Test
    fun emptyMemoIsNotSent() {
        val memo = open(openDetail(3085), "메모", MemoActivity::class.java)
        AppHost.tap(memo, "저장")
        AppHost.follow(memo, 2)
        assertEquals("메모를 입력해주세요.", ShadowToast.getTextOfLatestToast())
        assertFalse(memo.isFinishing)
    }

    @Test
    fun contractChangeRequestIsSent() {
        AppHost.login()
        // the user taps a contract-change push's notification (E211): the launcher hands it to the main screen, which
        // opens the detail with agree_changed, and the detail the agreement screen
        val tapped = Intent(RuntimeEnvironment.getApplication(), LauncherActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra("msg_type", "E211").putExtra("epid", "3085")
        val agreement = AppHost.follow(Robolectric.buildActivity(LauncherActivity::class.java, tapped).setup().get(), 10)
        assertEquals(AgreementActivity::class.java, agreement.javaClass)
        click(agreement, "다시 보내기")
        assertEquals("합의 내용을 입력해 주세요.", ShadowToast.getTextOfLatestToast())
        AppHost.views(agreement).filterIsInstance<EditText>().single().setText("공사 기간을 일주일 늘려 주세요")
        click(agreement, "다시 보내기")
        click(agreement, "확인")
        AppHost.follow(agreement, 3)
        assertEquals("합의서를 저장했습니다.", ShadowToast.getTextOfLatestToast())
        assertTrue(agreement.isFinishing)
    }

    @Test
    fun contractLinkOpensTheContractWhoseEndDayIsChanged() {
        val contract = linked("004", 3085)
        assertEquals(ContractInfoActivity::class.java, contract.javaClass)
        val end = Calendar.getInstance().apply { timeInMillis = System.currentTimeMillis() + 33 * 86_400_000L }
        assertTrue(texts(contract).toString(), texts(contract).containsAll(listOf("contract.jpg", SimpleDateFormat("yyyy년 MM월 dd일").format(end.time))))
        click(contract, "수정")
        click(contract, SimpleDateFormat("yyyy년 MM월 dd일").format(end.time))
        val day = if (end.get(Calendar.DAY_OF_MONTH) == 28) 27 else 28
        click(contract, "$day")
        click(contract, "완료")
        AppHost.follow(contract, 3)
        assertEquals("저장되었습니다.", ShadowToast.getTextOfLatestToast())
        assertTrue(contract.isFinishing)
        // the stand-in keeps the new end day (multipart: the edit's JSON part)
        val kept = server.account("partner01")!!.getAsJsonArray("estimates").map { it.asJsonObject }
            .first { it["estimate_no"].asInt == 3085 }.getAsJsonObject("contract")["expect_end_date"].asLong
        assertEquals(day, Calendar.getInstance().apply { timeInMillis = kept }.get(Calendar.DAY_OF_MONTH))
    }

    @Test
    fun contractLinkWithoutContractClosesTheContractScreen() {
        val contract = linked("004", 3090)
        assertEquals(ContractInfoActivity::class.java, contract.javaClass)
        assertEquals("계약 정보를 찾을 수 없습니다.", ShadowToast.getTextOfLatestToast())
        assertTrue(contract.isFinishing)
    }

    @Test
    fun constructionPhotoOfADaysWorkIsUploaded() {
        val files = constructFiles()
        // a photo taken with the camera app, which writes it where the app asks
        shadowOf(files.application).grantPermissions(Manifest.permission.CAMERA)
        files.findViewById<View>(R.id.addButton)!!.performClick()
        popupClick("카메라")
        val camera = shadowOf(files).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        val photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        files.contentResolver.openOutputStream(camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!)!!
            .use { photo.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(files).receiveResult(camera.intent, Activity.RESULT_OK, null)
        AppHost.follow(files, 3)
        click(files, "등록")
        AppHost.follow(files, 4)
        assertEquals("견적서를 올렸습니다.", ShadowToast.getTextOfLatestToast())
        assertTrue(files.isFinishing)
        val kept = server.account("partner01")!!.getAsJsonArray("estimates").map { it.asJsonObject }
            .first { it["estimate_no"].asInt == 3085 }.getAsJsonObject("contract").getAsJsonArray("site_categories").single().asJsonObject
        assertEquals("목공", kept["category_name"].asString)
        assertEquals(1, kept.getAsJsonArray("site_files").size())
    }

    @Test
    fun constructionVideoPlaysInTheVideoViewer() {
        // 3050's finished works: its painting day holds one video, shown as its thumbnail under a play overlay
        val pager = open(openDetail(3050), "도장", ViewActivity::class.java)
        AppHost.views(pager).single { it.id == R.id.image_overlay }.performClick()
        val video = AppHost.follow(pager, 3)
        assertEquals(WebVideoActivity::class.java, video.javaClass)
        assertTrue(texts(video).contains("도장"))
        assertEquals("https://portal.example/site/9102/painting.mp4", shadowOf((video as WebVideoActivity).webView).lastLoadedUrl)
    }

    @Test
    fun constructionUploadWithoutFilesIsRefused() {
        val files = constructFiles()
        click(files, "등록")
        AppHost.follow(files, 3)
        assertEquals("견적서를 올리지 못했습니다. [400]", ShadowToast.getTextOfLatestToast())
        assertFalse(files.isFinishing)
    }

    @Test
    fun issueWithAPhotoIsSentAndListed() {
        val media = DeviceMedia.install()
        media.photo("IMG_0001.jpg")
        val issues = openIssues()
        assertTrue(texts(issues).toString(), texts(issues).containsAll(listOf("문의 완료", "고객님께 계약서의 지급일을 다시 안내했습니다.")))
        val write = open(issues, "문의하기", IssueWriteActivity::class.java)
        // the add-photo button, the attach popup's album choice, the device's picture picked in the gallery
        AppHost.views(write).first { it.javaClass == ImageView::class.java && (it.parent as View).id == R.id.photo_container }.performClick()
        popupClick("앨범")
        val gallery = AppHost.follow(write, 3)
        AppHost.views(gallery).first { it is ImageView && it.hasOnClickListeners() && it.parent?.parent is RecyclerView }.performClick()
        AppHost.follow(gallery, 1)
        click(gallery, "확인")
        shadowOf(write).receiveResult(gallery.intent, shadowOf(gallery).resultCode, shadowOf(gallery).resultIntent)
        AppHost.follow(write, 3)
        AppHost.views(write).filterIsInstance<EditText>().single().setText("현장 사진을 보내드립니다")
        click(write, "등록하기")
        click(write, "확인")
        AppHost.follow(write, 4)
        assertEquals("문의를 등록했습니다.", ShadowToast.getTextOfLatestToast())
        assertTrue(write.isFinishing)
        shadowOf(issues).receiveResult(write.intent, shadowOf(write).resultCode, shadowOf(write).resultIntent)
        AppHost.follow(issues, 3)
        // the new issue first (newest), not yet answered, with its photo
        val shown = texts(issues)
        assertTrue(shown.toString(), shown.containsAll(listOf("문의 접수", "현장 사진을 보내드립니다", "문의 완료")))
        assertEquals(1, AppHost.views(issues).count { it is ImageView && (it.parent as View).id == R.id.id_text_contents })
    }

    @Test
    fun emptyIssueIsRefusedAndAnUnsentOneKeptAsDraft() {
        val issues = openIssues()
        val write = open(issues, "문의하기", IssueWriteActivity::class.java)
        click(write, "등록하기")
        assertEquals("합의 내용을 입력해 주세요.", ShadowToast.getTextOfLatestToast())
        assertFalse(write.isFinishing)
        AppHost.views(write).filterIsInstance<EditText>().single().setText("준공 검사 일정 문의")
        write.onBackPressed()
        assertEquals("작성한 내용을 임시 저장했습니다.", ShadowToast.getTextOfLatestToast())
        AppHost.follow(issues, 1)
        val again = open(issues, "문의하기", IssueWriteActivity::class.java)
        assertEquals("준공 검사 일정 문의", AppHost.views(again).filterIsInstance<EditText>().single().text.toString())
    }

    // ---- the way there and a user's taps on the legacy (View) screens

    /**
     * Logged in as a user does, the estimate's detail screen as a tap on its card opens it: 3090 and 3085 on the
     * estimate tab's ongoing list, 3050 on the complete one, 3040 on the stopped one.
     */
    private fun openDetail(estimateNo: Int): Activity {
        val main = AppHost.login()
        AppHost.tap(main, mapOf(3040 to "중단", 3050 to "완료")[estimateNo] ?: "진행 중")
        AppHost.follow(main, 3)
        // an ongoing or complete card names its customer; a stopped one shows the estimate's fields
        val card = mapOf(3090 to "정수아 고객님", 3085 to "한예린 고객님", 3050 to "오세훈 고객님")[estimateNo]
            ?: AppHost.screenTexts(main).first { "estimate_no=$estimateNo," in it }
        AppHost.tap(main, card)
        val detail = AppHost.follow(main, 4)
        assertEquals(DetailActivity::class.java, detail.javaClass)
        assertEquals(estimateNo, detail.intent.getIntExtra("estimate_no", 0))
        return detail
    }

    /**
     * The issues of 3085. Nothing in the app opens the issue list, so it is started as the system would with
     * the one extra it reads: the estimate that the detail screen loaded.
     */
    private fun openIssues(): Activity {
        val detail = openDetail(3085) as DetailActivity
        detail.startActivity(Intent(detail, IssueActivity::class.java).putExtra("estimate", detail.estimate))
        return AppHost.follow(detail, 4).also { assertEquals(IssueActivity::class.java, it.javaClass) }
    }

    /**
     * A landing link to the estimate's sub-menu [menu] (004: contract) as the main screen gets it, on a start with the
     * session a login stored (that start keeps the partner's id, which the link must carry).
     */
    private fun linked(menu: String, estimateNo: Int): Activity {
        AppHost.login()
        val main = AppHost.launch(10) as MainActivity
        main.onDeepLink(DeepLink("landing", "002", menu, "$estimateNo", "501"))
        return AppHost.follow(main, 6)
    }

    /** The construction files of 3085's contract (시공 파일 on its works step), the category and today chosen. */
    private fun constructFiles(): Activity {
        val files = open(openDetail(3085), "시공 파일", ConstructFileActivity::class.java)
        assertTrue(texts(files).contains("시공 파일 등록"))
        click(files, "공종 선택")
        popupClick("목공")
        click(files, "날짜 선택")
        click(files, "${Calendar.getInstance().get(Calendar.DAY_OF_MONTH)}")
        return files
    }

    /** A tap on [text] in the latest popup window (the app's pickers and its attach menu). */
    private fun popupClick(text: String) {
        val target = views(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView, text)
            .map { v -> generateSequence(v) { it.parent as? View }.firstOrNull { it.isClickable } ?: v }.first { it.isClickable }
        target.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    /** Taps [text] on [from] and returns the screen it opens, of type [screen]. */
    private fun <T : Activity> open(from: Activity, text: String, screen: Class<T>): Activity {
        click(from, text)
        val next = AppHost.follow(from, 4)
        assertEquals(screen, next.javaClass)
        return next
    }

    private fun texts(activity: Activity) = AppHost.screenTexts(activity)

    private fun views(root: View, text: String): List<View> = when {
        root.visibility != View.VISIBLE -> emptyList()
        root is TextView && root.text.toString() == text -> listOf(root)
        root is ViewGroup -> (0 until root.childCount).flatMap { views(root.getChildAt(it), text) }
        else -> emptyList()
    }

    /** What a finger on [text] reaches: the clickable view showing it (an open dialog's first). */
    private fun button(activity: Activity, text: String): View {
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        return (listOfNotNull(dialog?.window?.decorView) + activity.window.decorView).flatMap { views(it, text) }
            .map { v -> generateSequence(v) { it.parent as? View }.firstOrNull { it.isClickable } ?: v }
            .firstOrNull { it.isClickable } ?: throw AssertionError("nothing to tap shows \"$text\"")
    }

    private fun click(activity: Activity, text: String) {
        val target = button(activity, text)
        assertTrue("\"$text\" is disabled", target.isEnabled)
        target.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }
}
