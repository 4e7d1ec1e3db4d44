package com.rendania.partners

import android.app.Activity
import org.robolectric.Shadows.shadowOf
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.paging.PagingSource
import app.di.SingletonComponentImpl
import com.rendania.partners.data.OngoingRepositoryImpl
import com.rendania.partners.db.PartnersDBApiHelper
import com.rendania.partners.model.SearchResult
import com.rendania.partners.ui.detail.estimate.EstimateActivity
import com.rendania.partners.ui.main.MainActivity
import com.rendania.partners.ui.main.tab.newly.WantedStyleActivity
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import partnerapi.PartnerApiServer
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The main screen after login and the new-estimate tab, against the API
 * stand-in's estimates of partner01: new 3101 (박지은, with style pictures) and 3102 (최민호), ongoing 3090 (정수아) and
 * 3085 (한예린), complete 3050 (오세훈), stopped 3040 (윤하늘).
 */
@RunWith(AppRunner::class)
class EstimatesTest {

    private lateinit var server: PartnerApiServer

    @Test
    fun ongoingTabListsAcceptedEstimatesAndCallsOrTextsTheCustomer() {
        val main = start()
        AppHost.tap(main, "진행 중")
        AppHost.follow(main, 3)
        // the latest accepted first; the screen shows one card
        assertTrue(shows(main, "정수아 고객님"))
        // outside the customer's preferred hours the call is confirmed first
        AppHost.tap(main, "전화")
        AppHost.tap(main, "확인")
        val dial = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:01055500003", dial.dataString)
        AppHost.tap(main, "문자")
        val sms = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        assertEquals("smsto:01055500003", sms.dataString)
    }

    @Test
    fun exchangeOfAnOngoingEstimateIsRequestedOnce() {
        val main = start()
        AppHost.tap(main, "진행 중")
        AppHost.follow(main, 3)
        // the first card is 정수아's (3090); the customer can't be reached
        AppHost.tap(main, "교체")
        AppHost.tap(main, "고객 부재")
        AppHost.follow(main, 2)
        assertEquals("교체 요청이 완료되었습니다.", ShadowToast.getTextOfLatestToast())
        val exchanges = server.account("partner01")!!.getAsJsonArray("exchanges").map { it.asJsonObject }
        assertEquals(listOf(3090 to 999), exchanges.map { it["estimate_no"].asInt to it["stop_code"].asInt })
        // the server refuses a second request for it: no confirmation
        ShadowToast.reset()
        AppHost.tap(main, "교체")
        AppHost.tap(main, "고객 부재")
        AppHost.follow(main, 2)
        assertEquals(0, ShadowToast.shownToastCount())
    }

    @Test
    fun completeTabAsksTheCustomerForAReviewOnce() {
        val main = start()
        AppHost.tap(main, "완료")
        AppHost.follow(main, 3)
        assertTrue(shows(main, "오세훈 고객님"))
        AppHost.tap(main, "후기 요청")
        AppHost.follow(main, 2)
        assertEquals("후기 요청을 보냈습니다.", ShadowToast.getTextOfLatestToast())
        // the server refuses a second request for the same estimate
        AppHost.tap(main, "후기 요청")
        AppHost.follow(main, 2)
        assertEquals("후기 요청에 실패했습니다.", ShadowToast.getTextOfLatestToast())
        assertEquals(1, server.account("partner01")!!.getAsJsonArray("review_requests").size())
    }

    @Test
    fun stoppedTabListsStoppedEstimates() {
        val main = start()
        AppHost.tap(main, "중단")
        AppHost.follow(main, 3)
        val texts = AppHost.screenTexts(main)
        // the stopped estimate's customer, and not the ongoing one's
        assertTrue(texts.toString(), texts.any { it.contains("윤하늘") })
        assertFalse(texts.any { it.contains("정수아") })
    }

    /** The stand-in on [seed] and a user's login: the main screen. */
    private fun start(seed: File = File("stubs/partnerapi/seed.json")): Activity {
        server = AppHost.serve(seed)
        return AppHost.login().also {
            assertEquals("${AppHost.screenTexts(it)} ${ShadowToast.getTextOfLatestToast()}", MainActivity::class.java, it.javaClass)
        }
    }

    @Test
    fun mainScreenShowsNoticeEventBadgesAndComingMaintenance() {
        // a maintenance starting in two hours is announced ahead
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm")
        val now = System.currentTimeMillis()
        val seed = File("target/seed-maintenance.json")
        seed.writeText(File("stubs/partnerapi/seed.json").readText()
            .replace("2025-01-05 02:00", format.format(Date(now + 7_200_000)))
            .replace("2025-01-05 04:00", format.format(Date(now + 14_400_000))))
        val main = start(seed)
        assertTrue(shows(main, "서버 점검 안내") && shows(main, "점검 중 앱 이용 불가"))
        val texts = AppHost.screenTexts(main)
        assertTrue(texts.toString(), texts.containsAll(listOf("새 공지사항이 있습니다.", "진행 중인 이벤트가 있습니다.")))
        // the new tab and the estimate tab carry the number of new estimates
        assertEquals(2, texts.count { it == "2" })
    }

    @Test
    fun newTabListsAssignedEstimatesWithTheirCountdown() {
        val texts = AppHost.screenTexts(start())
        assertTrue(texts.toString(), texts.containsAll(listOf("서울 마포구 성산동", "서울 은평구 응암동", "32평 (105.6m²)", "3천만원 이상")))
        assertEquals(2, texts.count { it.endsWith("후에 자동 종료됩니다.") })
        // ongoing, complete and stopped estimates are not new
        assertFalse(texts.contains("서울 서대문구 북가좌동"))
    }

    @Test
    fun acceptOpensRequestInfoAndMovesTheEstimateToOngoing() {
        val main = start()
        // the cards go by assignment time: 3102 (two hours ago) first
        AppHost.tap(main, "수락")
        val info = AppHost.follow(main, 5)
        assertEquals(EstimateActivity::class.java, info.javaClass)
        assertEquals(3102, info.intent.getIntExtra("estimate_no", 0))
        assertTrue(info.intent.getBooleanExtra("from_new_estimate", false))
        // going back from a just-accepted estimate asks first
        (info as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        AppHost.follow(info, 1)
        assertTrue(AppHost.screenTexts(info).contains("작성을 취소하시겠습니까?"))
        // back on the main screen the ongoing tab is selected and lists the customer
        AppHost.follow(main, 3)
        assertTrue(shows(main, "최민호 고객님"))
    }

    @Test
    fun rejectWithAReasonTakesTheEstimateOffTheNewTab() {
        val main = start()
        AppHost.tap(main, "거절")
        AppHost.tap(main, "선호하지 않는 지역")
        AppHost.tap(main, "확인")
        AppHost.follow(main, 3)
        assertEquals("거절처리가 완료 되었습니다.", ShadowToast.getTextOfLatestToast())
        val texts = AppHost.screenTexts(main)
        assertFalse(texts.contains("서울 은평구 응암동"))
        assertTrue(texts.contains("서울 마포구 성산동"))
    }

    @Test
    fun acceptOfAnEstimateAnotherDeviceAcceptedIsRefusedAndTheListReloads() {
        val main = start()
        // the partner accepts 3102 on another phone meanwhile
        otherDevice("assigned/3102/accept")
        AppHost.tap(main, "수락")
        AppHost.follow(main, 2)
        assertTrue(shows(main, "이미 진행/종료된 견적입니다. 최신 정보를 로드하시겠습니까?"))
        AppHost.tap(main, "확인")
        AppHost.follow(main, 3)
        val texts = AppHost.screenTexts(main)
        assertFalse(texts.contains("서울 은평구 응암동"))
        assertTrue(texts.contains("서울 마포구 성산동"))
    }

    @Test
    fun interiorCaseAgreementIsAskedUntilAgreed() {
        val main = start()
        assertTrue(shows(main, "누리홈이 사용할 수 있도록 동의해주세요."))
        AppHost.tap(main, "동의합니다.")
        AppHost.tap(main, "확인")
        AppHost.follow(main, 2)
        assertTrue(shows(main, "시공사례 사용에 동의하셨습니다."))
    }

    @Test
    fun wantedStyleOpensFromTheNewCard() {
        val main = start()
        AppHost.tap(main, "자세히 보기")
        val style = AppHost.follow(main, 5)
        assertEquals(WantedStyleActivity::class.java, style.javaClass)
        assertEquals(3101, style.intent.getIntExtra("estimate_no", 0))
        assertTrue(AppHost.screenTexts(style).containsAll(listOf("원하는 스타일", "스타일 모음(원하는 공간별 스타일)")))
    }

    @Test
    fun ongoingPagesAreKeyedByPageIndex() {
        start()
        // the app's own repository, as the ongoing tab's pager gets its sources
        val component = (RuntimeEnvironment.getApplication() as MainApplication).generatedComponent() as SingletonComponentImpl
        val source = (component.provider32.get() as OngoingRepositoryImpl).getOngoingEstimates(SearchResult())
        fun load(key: Int?) = runBlocking {
            source.load(PagingSource.LoadParams.Refresh(key, 1, false)) as PagingSource.LoadResult.Page
        }
        val first = load(null)
        assertEquals(listOf(3090), first.data.map { it.estimate_no })
        assertNull(first.prevKey)
        assertEquals(1, first.nextKey)
        val second = load(1)
        assertEquals(listOf(3085), second.data.map { it.estimate_no })
        assertEquals(0, second.prevKey)
        // a short page is the last
        val third = load(2)
        assertTrue(third.data.isEmpty())
        assertNull(third.nextKey)
        // once the server has ended the session, a load fails rather than ending the list empty
        OkHttpClient().newCall(Request.Builder().url("https://${PartnerApiServer.HOST}/logout").header("ZID", "partner01")
            .header("ZID-KEY", PartnersDBApiHelper.getProperties("zid_key", "")).post("".toRequestBody("application/json".toMediaType())).build()).execute()
        assertTrue(runBlocking { source.load(PagingSource.LoadParams.Refresh(null, 1, false)) } is PagingSource.LoadResult.Error)
    }

    /** A request of the same account on another phone (its own login). */
    private fun otherDevice(path: String) {
        val client = OkHttpClient()
        val json = "application/json".toMediaType()
        val login = client.newCall(Request.Builder().url("https://${PartnerApiServer.HOST}/login?device_id=other")
            .post("""{"account":"partner01","password":"rendania2024!"}""".toRequestBody(json)).build()).execute()
        val key = Regex("\"zid_key\":\"([^\"]+)\"").find(login.body!!.string())!!.groupValues[1]
        val response = client.newCall(Request.Builder().url("https://${PartnerApiServer.HOST}/$path")
            .header("ZID", "partner01").header("ZID-KEY", key).post("".toRequestBody(json)).build()).execute()
        assertTrue(response.isSuccessful)
    }

    /** Whether the screen or a dialog over it shows [text] (a list scrolled to it as a user does). */
    private fun shows(activity: Activity, text: String) =
        runCatching { AppHost.node(activity, text, SemanticsProperties.Text) }.isSuccess
}
