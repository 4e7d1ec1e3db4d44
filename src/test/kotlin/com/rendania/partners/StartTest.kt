package com.rendania.partners

import android.Manifest
import com.rendania.partners.db.PartnersDBApiHelper
import com.rendania.partners.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import partnerapi.PartnerApiServer

/**
 * The start: the launcher intent under MainApplication, with no stored session, ends on the login screen.
 * The device has seen the permission guide before and the user granted the permissions it asks for.
 */
@RunWith(AppRunner::class)
class StartTest {

    @Test
    fun launcherWithoutSessionShowsLogin() {
        val server = PartnerApiServer.start()
        try {
            PartnersDBApiHelper.setProperties("permission_guide", "N")
            shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.POST_NOTIFICATIONS)
            val activity = AppHost.launch(seconds = 8)
            assertEquals(LoginActivity::class.java, activity.javaClass)
            val texts = AppHost.screenTexts(activity)
            assertTrue(texts.toString(), texts.containsAll(listOf("아이디", "비밀번호", "로그인")))
        } finally {
            server.stop()
        }
    }
}
