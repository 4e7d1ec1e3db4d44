/*
 * A full-screen WebView that sends page start and finish events to the given callbacks through
 * PdfWebViewClient, so PDF links open outside the view.
 */
package app.di

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView

internal class ConfigurableWebView(onPageStarted: () -> Unit, onPageFinished: () -> Unit, context: Context): WebView(
    context
) {

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        webViewClient = PdfWebViewClient(
            onPageStarted=onPageStarted,
            onPageFinished=onPageFinished,
            context = context
            )
        webChromeClient = WebChromeClient()
    }
}
