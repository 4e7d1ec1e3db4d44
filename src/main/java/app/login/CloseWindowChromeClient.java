/*
 * When the page in a window asks to close it, tears down the captured WebView and sets the
 * captured MutableState to null.
 */
package app.login;

import androidx.compose.runtime.MutableState;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class CloseWindowChromeClient extends WebChromeClient {
    public final WebView $this_AndroidView;
    public final MutableState $activityHolder$delegate;

    public CloseWindowChromeClient(WebView webView, MutableState mutableState) {
        this.$this_AndroidView = webView;
        this.$activityHolder$delegate = mutableState;
    }

    @Override // android.webkit.WebChromeClient
    public final void onCloseWindow(WebView webView) {
        super.onCloseWindow(webView);
        WebView webView2 = this.$this_AndroidView;
        // The captured view is the one torn down, not the argument; the argument only has to be
        // non-null.
        if (webView != null) {
            webView2.clearHistory();
            webView2.clearCache(true);
            webView2.destroy();
            this.$activityHolder$delegate.setValue(null);
        }
    }
}
