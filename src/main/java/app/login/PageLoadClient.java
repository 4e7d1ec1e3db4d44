package app.login;

import app.base.BaseActivity2;
import app.chat.ChatManager;
import app.rendania.util.UiHelpers;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.rendania.partners.ui.login.WebviewActivity;
import com.rendania.partners.ui.main.WebActivity;
import com.rendania.partners.ui.main.WebVideoActivity;

import java.net.URISyntaxException;

public final class PageLoadClient extends WebViewClient {

    /**
     * Selects the branch in every callback; each branch casts host, so mode must match the host's
     * class.
     */
    public final int mode;
    public final BaseActivity2 host;

    public PageLoadClient(BaseActivity2 host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    private void onPageLoadHook(WebView webView, String str, Bitmap bitmap) {
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String str) {
        switch (this.mode) {
            case 0:
                WebviewActivity webviewActivity = (WebviewActivity) this.host;
                webviewActivity.hideProgress();
                UiHelpers.stopTrace(webviewActivity.startupTrace);
                return;
            case 1:
                WebActivity webActivity = (WebActivity) this.host;
                webActivity.hideProgress();
                UiHelpers.stopTrace(webActivity.startupTrace);
                return;
            default:
                // Sets controlsList on the first video element to hide download and fullscreen
                // controls; if the page has no video element, querySelector returns null and the
                // script throws inside the page.
                webView.loadUrl("javascript:(\nfunction() { \n\tvar video = document.querySelector('video');\n\tvideo.setAttribute('controlsList', 'nodownload nofullscreen');\n\t\n}\n)()");
                // 0 is View.VISIBLE, so the view is shown only after the page has finished and the
                // script has been sent.
                webView.setVisibility(0);
                UiHelpers.stopTrace(((WebVideoActivity) this.host).startupTrace);
                return;
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        switch (this.mode) {
            case 0:
                ((WebviewActivity) this.host).showProgress();
                return;
            case 1:
                ((WebActivity) this.host).showProgress();
                return;
            // The video mode does nothing when a page starts.
            default:
                return;
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        switch (this.mode) {
            case 0:
                // Every mode runs the default handling first, then stops the startup trace, so a
                // failed load still ends it.
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                WebviewActivity webviewActivity = (WebviewActivity) this.host;
                webviewActivity.hideProgress();
                UiHelpers.stopTrace(webviewActivity.startupTrace);
                return;
            case 1:
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                WebActivity webActivity = (WebActivity) this.host;
                webActivity.hideProgress();
                UiHelpers.stopTrace(webActivity.startupTrace);
                return;
            default:
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                UiHelpers.stopTrace(((WebVideoActivity) this.host).startupTrace);
                return;
        }
    }

    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        // Holds the "handled" result that consumed paths return; mode 1 may replace it with the
        // default result.
        boolean z = true;
        BaseActivity2 baseHost = this.host;
        switch (this.mode) {
            case 0:
                boolean zStartsWith;
                try {
                    // A null or empty URL is left for the WebView to load itself.
                    if (TextUtils.isEmpty(str)) {
                        return false;
                    }
                    int i = WebviewActivity.$stable;
                    Log.e("WebviewActivity", "shouldOverrideUrlLoading/url: " + str);
                    zStartsWith = str.startsWith("intent://");
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
                Context context = (WebviewActivity) baseHost;
                try {
                    if (!zStartsWith) {
                        if (!str.startsWith("https://play.google.com/store/apps/details?id=") && !str.startsWith("market://details?id=")) {
                            // tel: is matched anywhere in the lowercased URL, not only as a
                            // prefix; dashes are stripped, so tel:12-34 dials tel:1234.
                            if (str.toLowerCase().contains("tel:")) {
                                try {
                                    Intent intentDialIntent = ChatManager.dialIntent(str.replace("-", ""));
                                    // A null dial intent still counts as handled, so the WebView
                                    // does not try to load the tel: URL.
                                    if (intentDialIntent != null) {
                                        context.startActivity(intentDialIntent);
                                    }
                                    return z;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // Reached for ordinary URLs and when starting the dialer threw;
                            // returning false lets the WebView load the URL.
                            return false;
                        }
                        String queryParameter = Uri.parse(str).getQueryParameter("id");
                        if (queryParameter != null && !queryParameter.equals("")) {
                            try {
                                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + queryParameter)));
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                        // Store links are consumed even when id is missing or the store could not
                        // be opened.
                        return z;
                    }
                    Intent intentParseUri = null;
                    try {
                        intentParseUri = Intent.parseUri(str, 1);
                        if (intentParseUri != null) {
                            // Adding BROWSABLE and clearing component and selector means the
                            // intent can only reach activities that accept browsable links, not a
                            // target the page names directly.
                            intentParseUri.addCategory(Intent.CATEGORY_BROWSABLE);
                            intentParseUri.setComponent(null);
                            intentParseUri.setSelector(null);
                            try {
                                context.startActivity(intentParseUri);
                            } catch (ActivityNotFoundException unused) {
                                // No app handles the intent: open its store page instead.
                                String packageName = intentParseUri.getPackage();
                                if (packageName != null && !packageName.equals("")) {
                                    try {
                                        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
                                    } catch (Exception e3) {
                                        e3.printStackTrace();
                                    }
                                }
                            }
                        }
                    } catch (URISyntaxException e4) {
                        e4.printStackTrace();
                    }
                    return z;
                } catch (Exception e5) {
                    e5.printStackTrace();
                    return false;
                }
            case 1:
                WebActivity webActivity = (WebActivity) baseHost;
                if (!webActivity.webUrl.replace("https:", "").replace("http:", "").equalsIgnoreCase(str.replace("https:", "").replace("http:", "")) && (str.startsWith("http:") || str.startsWith("https:"))) {
                    webActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
                } else {
                    z = super.shouldOverrideUrlLoading(webView, str);
                }
                return z;
            default:
                return super.shouldOverrideUrlLoading(webView, str);
        }
    }
}
