package com.rendania.partners

import com.rendania.partners.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The start: the launcher intent under MainApplication on a new device (the permission guide and prompts answered as
 * a user does), with no stored session, ends on the login screen.
 */
@RunWith(AppRunner::class)
class StartTest {

    @Test
    fun launcherWithoutSessionShowsLogin() {
        AppHost.serve()
        val activity = AppHost.launch(seconds = 8)
        assertEquals(LoginActivity::class.java, activity.javaClass)
        val texts = AppHost.screenTexts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("아이디", "비밀번호", "로그인")))
    }
}
