package com.rendania.partners

import android.webkit.WebView
import com.rendania.partners.ui.login.LoginActivity
import com.rendania.partners.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Logging in with id and password, the stored session's auto-login, the sign-up page, logging out. */
@RunWith(AppRunner::class)
class LoginTest {

    @Before
    fun startServer() {
        AppHost.serve()
    }

    @Test
    fun loginOpensMainAndTheNextStartLogsInByItself() {
        assertEquals(MainActivity::class.java, AppHost.login().javaClass)
        // the app started again: the stored session logs in without the login screen
        assertEquals(MainActivity::class.java, AppHost.launch(seconds = 8).javaClass)
    }

    @Test
    fun emptyFieldsAndAWrongPasswordShowTheirMessagesAndStay() {
        val login = AppHost.launch(seconds = 8)
        AppHost.tap(login, "로그인")
        assertEquals("아이디를 입력해주세요.", ShadowToast.getTextOfLatestToast())
        AppHost.type(login, "아이디", "partner01")
        AppHost.tap(login, "로그인")
        assertEquals("비밀번호를 입력해주세요.", ShadowToast.getTextOfLatestToast())
        AppHost.type(login, "비밀번호", "wrong-password1!")
        AppHost.tap(login, "로그인")
        val after = AppHost.follow(login, seconds = 5)
        // the login call's failure message is the HTTP status text of the server's refusal
        assertEquals("Unauthorized", ShadowToast.getTextOfLatestToast())
        assertEquals(LoginActivity::class.java, after.javaClass)
    }

    @Test
    fun signUpLinkOpensThePartnerSignUpPage() {
        val login = AppHost.launch(seconds = 8)
        AppHost.tap(login, "회원가입이 필요하신가요?")
        AppHost.follow(login, seconds = 2)
        val web = AppHost.views(login).filterIsInstance<WebView>().single()
        assertEquals("https://ceo.app.example/signUp", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun logoutFromSettingsEndsTheSessionAndReturnsToLogin() {
        val main = AppHost.login()
        AppHost.tap(main, "더 보기")
        AppHost.tap(main, "환경설정")
        val settings = AppHost.follow(main, seconds = 2)
        AppHost.tap(settings, "로그아웃")
        AppHost.tap(settings, "로그아웃") // the dialog's confirm button
        assertEquals(LoginActivity::class.java, AppHost.follow(settings, seconds = 4).javaClass)
        // the session is gone from the device: the next start shows the login screen
        assertEquals(LoginActivity::class.java, AppHost.launch(seconds = 8).javaClass)
    }
}
