package app.di

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient

internal class TelLinkWebViewClient(
    val onNavigateToCall: (String) -> Unit,
    val onNavigateToExternal: (String) -> Unit,
    val onPageStart: () -> Unit,
    val onPageEnd: () -> Unit,
): WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        onPageEnd.invoke()
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        onPageStart.invoke()
    }

    /**
     * This overload receives the URL as a string, and returning false lets the WebView load it.
     */
    override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
        if(webView == null){
            return false
        }
        if(url==null){
            return false
        }
        if(url.startsWith("tel:")){
            // Dashes are stripped, so "tel:02-123-4567" becomes "tel:021234567".
            val replacedPhone = url.replace("-","")
            onNavigateToCall.invoke(replacedPhone)
            return true
        }
        else if(url.startsWith("intent://")){
            onNavigateToExternal.invoke(url)
            return true
        }
        return false
    }
}
