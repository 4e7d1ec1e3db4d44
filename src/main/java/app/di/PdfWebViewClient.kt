/*
 * Forwards page start and finish events to callbacks. It hands any URL containing ".pdf" to an
 * external PDF viewer and leaves every other URL to the WebView.
 */
package app.di

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

internal class PdfWebViewClient(
    val onPageStarted:() -> Unit,
    val onPageFinished:() -> Unit,
    val context: Context
): WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        onPageFinished.invoke()
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        onPageStarted.invoke()
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A request without a URL gets the default handling.
        if(request != null && request.url == null){
            return super.shouldOverrideUrlLoading(view, request)
        }
        val fileUrl = request!!.url.toString()
        if(fileUrl.contains(".pdf")){
            val intent = Intent(Intent.ACTION_VIEW, request.url)
                .apply {
                    setDataAndType(request.url, "application/pdf")
                    // The no-history flag keeps the viewer activity off the back stack once the
                    // user leaves it.
                    flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                }
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // If no app can show PDFs, the WebView handles the link itself.
                return super.shouldOverrideUrlLoading(view, request)
            }
            // Returning true stops the WebView from loading the PDF itself.
            return true
        }
        return super.shouldOverrideUrlLoading(view, request)
    }
}
