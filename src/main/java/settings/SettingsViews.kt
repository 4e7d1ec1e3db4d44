package settings

import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import app.di.ConfigurableWebView

/** The terms and privacy page of the settings: a web view of the url the screen was opened with. */
object SettingsViews {
    /** The web view; onShowDialog(true) when a page starts loading, false when it has finished. */
    @Composable
    fun SettingsMenu(onShowDialog: (Boolean) -> Unit, onVersionClick: (Any?) -> Unit) {
        AndroidView(
            factory = { context -> ConfigurableWebView({ onShowDialog(true) }, { onShowDialog(false) }, context) },
            update = onVersionClick,
        )
    }

    /** Loads url into the web view unless it already shows it, so recompositions don't reload it. */
    fun handleVersionClick(view: Any?, url: String) {
        val webView = view as WebView
        if (url.isNotEmpty() && webView.url != url) {
            webView.loadUrl(url)
        }
    }
}
