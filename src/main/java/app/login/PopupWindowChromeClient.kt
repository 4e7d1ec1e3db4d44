/*
 * Handles a page's request to open a new window by building a full-size popup `WebView`. The popup
 * gets the same tel/external link handling, and its page loads drive `loadState`. The popup is
 * handed back to the opener through `WebViewTransport` and published in `webViewState`.
 * `CloseWindowChromeClient` receives the popup and `webViewState`, presumably to dismiss it later.
 */
package app.login

import android.content.Context
import android.os.Message
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import app.di.TelLinkWebViewClient

class PopupWindowChromeClient(
    private val loadState: MutableState<Boolean>,
    private val context: Context,
    private val webViewState: MutableState<WebView?>
) : WebChromeClient() {

    override fun onCreateWindow(
        view: WebView?,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message?,
    ): Boolean {
        // Returning false tells WebView that no window was created.
        view ?: return false
        val newWebView = WebView(view.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.domStorageEnabled = true
            settings.javaScriptEnabled = true
            // Lets scripts inside the popup open further windows without a user gesture.
            settings.javaScriptCanOpenWindowsAutomatically = true

            webViewClient = TelLinkWebViewClient(
                onPageStart = { loadState.value = true },
                onPageEnd = { loadState.value = false },
                onNavigateToCall = { num -> invokeTelIntent(num, context) },
                onNavigateToExternal = { url -> invokeExternalIntent(url, context) }
            )
            webChromeClient = CloseWindowChromeClient(this, webViewState)
        }

        if (resultMsg != null) {
            // The transport must hold the new view before `sendToTarget`, so the requested page
            // loads into the popup.
            val transport = resultMsg.obj as WebView.WebViewTransport
            transport.webView = newWebView
            resultMsg.sendToTarget()
        }

        // Setting this state lets Compose observers show the popup, and returning true confirms
        // the window was created.
        webViewState.value = newWebView
        return true
    }
}
