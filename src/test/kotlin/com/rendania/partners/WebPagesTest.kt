package com.rendania.partners

import app.login.JsBridge
import app.session2.AppPrefsProvider
import com.rendania.partners.ui.login.WebviewActivity
import com.rendania.partners.ui.main.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread

/**
 * The web viewer: the member page (the legacy web screen) asks the app, through its "aosCall" bridge, to open a
 * link in the app's own viewer, which loads web addresses only; and to close the page.
 */
@RunWith(AppRunner::class)
class WebPagesTest {

    @Test
    fun memberPageOpensItsLinksInTheWebViewer() {
        AppHost.serve()
        val main = AppHost.login()
        // the app's "my info" action (the menu entry that calls it is not in the tree)
        AppPrefsProvider(main, 10)()
        val page = AppHost.follow(main, 3) as WebviewActivity
        assertEquals("https://portal.example/mypage/myInfo/m?member_id=partner01", shadowOf(page.binding.webView).lastLoadedUrl)
        val bridge = shadowOf(page.binding.webView).getJavascriptInterface("aosCall") as JsBridge
        // the page calls the bridge on the WebView's own thread
        fun send(json: String) = thread { bridge.sendNative(json) }.join()
        send("""{"requestType":"browser_link","title":"약관","url":"file:///data/local/terms.html"}""")
        // a viewer for another scheme sets up no page at all
        assertNull((AppHost.follow(page, 2) as WebActivity).webView)
        send("""{"requestType":"browser_link","title":"시공 가이드","url":"https://portal.example/guide"}""")
        val web = AppHost.follow(page, 2) as WebActivity
        assertEquals("https://portal.example/guide", shadowOf(web.webView).lastLoadedUrl)
        send("""{"requestType":"webview_finish"}""")
        AppHost.follow(web, 1)
        assertTrue(page.isFinishing)
    }
}
