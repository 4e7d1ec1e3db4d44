package com.rendania.partners

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.compose.ui.semantics.SemanticsProperties
import com.rendania.partners.ui.LauncherActivity
import com.rendania.partners.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import partnerapi.PartnerApiServer
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The product tab ("상품") of partner01: its product in use (스탠다드, with the contracts 9101 and 9102 of
 * its estimates), the month's fee over its plans (스탠다드 running, 베이직 ended) and its unpaid commission (9102, 오세훈),
 * and the promotions (봄맞이 수수료 할인 running, 지난 겨울 특가 over).
 */
@RunWith(AppRunner::class)
class ProductTest {

    private lateinit var server: PartnerApiServer

    @Test
    fun useProductTabShowsTheProductsCountsAndTheContractsSums() {
        val product = productTab(start())
        // two contracts of the stored estimates, 48,000,000 + 7,800,000 won
        assertTrue(shows(product, "계약 2건") && shows(product, "매출 55,800,000원"))
        assertTrue(shows(product, "스탠다드") && shows(product, "거절 0건"))
        // of its one exemption none is used yet
        val texts = AppHost.screenTexts(product)
        val exemptions = texts.indexOf("면제 건수 총 1건")
        assertEquals(texts.toString(), listOf("사용", "0", "잔여", "1"), texts.subList(exemptions + 1, exemptions + 5))
    }

    @Test
    fun aFeePushOpensTheCostTab() {
        start()
        // the user taps a fee notice's notification (M100): PushReceiver's intent to the launcher
        val tapped = Intent(RuntimeEnvironment.getApplication(), LauncherActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtras(Bundle().apply { putString("msg_type", "M100") })
        val main = AppHost.follow(Robolectric.buildActivity(LauncherActivity::class.java, tapped).setup().get(), seconds = 10)
        assertEquals(MainActivity::class.java, main.javaClass)
        assertTrue(shows(main, "330,000원") && shows(main, "현재 미납된 수수료 1건 390,000원이 있습니다."))
    }

    @Test
    fun costTabShowsTheMonthsFeeOfRunningPlansAndTheUnpaidCommission() {
        val main = productTab(start())
        AppHost.tap(main, "비용 관리")
        AppHost.follow(main, 3)
        // the month's bill holds the ended 베이직 (110,000 won) too: the tab counts the running plan alone
        assertTrue(shows(main, "1개의 상품을 이용중입니다."))
        assertTrue(shows(main, "${SimpleDateFormat("MM").format(Date())}월 이용요금 계") && shows(main, "330,000원"))
        assertTrue(shows(main, "현재 미납된 수수료 1건 390,000원이 있습니다."))
        assertTrue(shows(main, "오세훈") && shows(main, "390,000") && shows(main, "부가세 별도"))
    }

    @Test
    fun promotionsShowTheRunningAndPermanentOnesWithTheManager() {
        // a permanent promotion (type 0) stays whatever its dates
        val seed = File("target/seed-promotions.json")
        seed.writeText(File("stubs/partnerapi/seed.json").readText().replace("\"promotions\": [",
            """"promotions": [{"promotionNo": 3, "promotionName": "상시 소개 혜택", "promotionContents": "소개 계약 수수료 면제", "promotionImgUrl": "", "promotionType": 0, "createDate": "now-200d", "startDate": "now-200d", "endDate": "now-100d"},"""))
        val main = productTab(start(seed))
        assertTrue(shows(main, "봄맞이 수수료 할인") && shows(main, "상시 소개 혜택"))
        assertTrue(shows(main, "담당 이도윤 매니저 0215550199"))
        assertFalse(shows(main, "지난 겨울 특가"))
        assertFalse(shows(main, "진행중인 특가가 없습니다."))
    }

    @Test
    fun noRunningPromotionAndNoUnpaidCommissionShowTheirEmptyStates() {
        val seed = File("target/seed-empty-product.json")
        seed.writeText(File("stubs/partnerapi/seed.json").readText()
            .replace("\"promotionType\": 1, \"createDate\": \"now-10d\", \"startDate\": \"now-10d\", \"endDate\": \"now+20d\"",
                "\"promotionType\": 1, \"createDate\": \"now-10d\", \"startDate\": \"now-10d\", \"endDate\": \"now-1d\"")
            .replace("\"unpaid\": [9102]", "\"unpaid\": []"))
        val main = productTab(start(seed))
        assertTrue(shows(main, "진행중인 특가가 없습니다."))
        assertFalse(shows(main, "봄맞이 수수료 할인"))
        AppHost.tap(main, "비용 관리")
        AppHost.follow(main, 3)
        assertTrue(shows(main, "330,000원"))
        assertFalse(shows(main, "미납 수수료 관리"))
    }

    /** The stand-in on [seed] and a user's login: the main screen. */
    private fun start(seed: File = File("stubs/partnerapi/seed.json")): Activity {
        server = AppHost.serve(seed)
        return AppHost.login().also {
            assertEquals("${AppHost.screenTexts(it)} ${ShadowToast.getTextOfLatestToast()}", MainActivity::class.java, it.javaClass)
        }
    }

    /** The bottom tab "상품" tapped: the product screen, its first tab loaded. */
    private fun productTab(main: Activity): Activity {
        AppHost.tap(main, "상품")
        AppHost.follow(main, 3)
        return main
    }

    /** Whether the screen shows [text] (a list scrolled to it as a user does). */
    private fun shows(activity: Activity, text: String) =
        runCatching { AppHost.node(activity, text, SemanticsProperties.Text) }.isSuccess
}
