/*
 * Plays two roles chosen by mode, and host changes type with it. With mode 1, host is a
 * WebviewActivity: JavaScript alerts and confirms become ConfirmDialogs, and file inputs open an
 * AttachPopupWindow. A request for a new window builds a popup WebView, adds it to the activity's
 * container and webViews list, and gives it a mode-0 client. With mode 0, host is that parent
 * client, and closing the popup removes its view from the list and the container. Callbacks and
 * modes not handled fall back to WebChromeClient defaults.
 */
package app.login;

import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.picker.AttachPopupWindow;
import app.picker.ConfirmDialog;
import com.rendania.partners.ui.login.WebviewActivity;

public final class WebviewChromeClient extends WebChromeClient {

    public final int mode;
    /**
     * A WebviewActivity in mode 1, the parent WebviewChromeClient in mode 0; each branch casts it
     * to match.
     */
    public final Object host;

    public WebviewChromeClient(int mode, Object host) {
        this.mode = mode;
        this.host = host;
    }

    /**
     * Shows the message in a ConfirmDialog whose ExecutorHolder settles jsResult. An empty message
     * cancels jsResult at once, so the page script is not left waiting. z is passed to the dialog:
     * true from confirm, false from alert.
     */
    public void showJsDialog(String builder, JsResult jsResult, boolean z) {
        try {
            if (!TextUtils.isEmpty(builder)) {
                new ConfirmDialog((WebviewActivity) this.host, z, false, builder, new ExecutorHolder(1, jsResult)).show();
            } else {
                jsResult.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // android.webkit.WebChromeClient
    public final void onCloseWindow(WebView webView) {
        switch (this.mode) {
            case 0:
                int i = WebviewActivity.$stable;
                Log.e("WebviewActivity", "targetWebView/onCloseWindow ");
                super.onCloseWindow(webView);
                // In mode 0 the host is the parent client, and that client's own host is the
                // activity.
                WebviewChromeClient webviewChromeClient = (WebviewChromeClient) this.host;
                WebviewActivity webviewActivity = (WebviewActivity) webviewChromeClient.host;
                // Removes the popup view that is closing from both the tracked list and the
                // container.
                webviewActivity.webViews.remove(webView);
                WebviewActivity webviewActivity2 = (WebviewActivity) webviewChromeClient.host;
                webviewActivity2.binding.webContainer.removeView(webView);
                return;
            default:
                int i2 = WebviewActivity.$stable;
                Log.e("WebviewActivity", "ParentWebChromeClient/onCloseWindow ");
                super.onCloseWindow(webView);
                return;
        }
    }

    @Override // android.webkit.WebChromeClient
    public final boolean onCreateWindow(WebView webView, boolean z, boolean z2, Message message) {
        switch (this.mode) {
            case 0:
                int i = WebviewActivity.$stable;
                Log.e("WebviewActivity", "targetWebView/onCreateWindow ");
                // A popup asking for yet another window gets the default handling, which creates
                // no window.
                return super.onCreateWindow(webView, z, z2, message);
            default:
                WebviewActivity webviewActivity = (WebviewActivity) this.host;
                int i2 = WebviewActivity.$stable;
                Log.e("WebviewActivity", "webChromeClient/onCreateWindow " + z + " " + webView.getUrl());
                try {
                    // Overwrites the activity's webView field, so it now points at the newest
                    // popup.
                    webviewActivity.webView = new WebView(webviewActivity);
                    webviewActivity.webView.getSettings().setJavaScriptEnabled(true);
                    webviewActivity.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                    webviewActivity.webView.getSettings().setUseWideViewPort(true);
                    webviewActivity.webView.getSettings().setLoadWithOverviewMode(true);
                    webviewActivity.webView.getSettings().setDomStorageEnabled(true);
                    // -1 is MATCH_PARENT, so the popup fills the container in both directions.
                    webviewActivity.webView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                    webviewActivity.binding.webContainer.addView(webviewActivity.webView);
                    webviewActivity.webViews.add(webviewActivity.webView);
                    ((WebView.WebViewTransport) message.obj).setWebView(webviewActivity.webView);
                    message.sendToTarget();
                    webviewActivity.webView.setWebViewClient(webviewActivity.webViewClient);
                    // This client becomes the popup client's host, so onCloseWindow can reach the
                    // activity through it.
                    webviewActivity.webView.setWebChromeClient(new WebviewChromeClient(0, this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reports the window as created even if setup threw.
                return true;
        }
    }

    @Override // android.webkit.WebChromeClient
    public boolean onJsAlert(WebView webView, String str, String str2, JsResult jsResult) {
        switch (this.mode) {
            case 1:
                int i = WebviewActivity.$stable;
                Log.e("WebviewActivity", "onJsAlert " + str + " " + str2);
                showJsDialog(str2, jsResult, false);
                return true;
            default:
                return super.onJsAlert(webView, str, str2, jsResult);
        }
    }

    @Override // android.webkit.WebChromeClient
    public boolean onJsBeforeUnload(WebView webView, String str, String str2, JsResult jsResult) {
        switch (this.mode) {
            case 1:
                int i = WebviewActivity.$stable;
                Log.e("WebviewActivity", "onJsBeforeUnload " + str + " " + str2);
                // Mode 1 only adds logging; the outcome is the default.
                return super.onJsBeforeUnload(webView, str, str2, jsResult);
            default:
                return super.onJsBeforeUnload(webView, str, str2, jsResult);
        }
    }

    @Override // android.webkit.WebChromeClient
    public boolean onJsConfirm(WebView webView, String str, String str2, JsResult jsResult) {
        switch (this.mode) {
            case 1:
                int i = WebviewActivity.$stable;
                Log.e("WebviewActivity", "onJsConfirm " + str + " " + str2);
                showJsDialog(str2, jsResult, true);
                return true;
            default:
                return super.onJsConfirm(webView, str, str2, jsResult);
        }
    }

    @Override // android.webkit.WebChromeClient
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        switch (this.mode) {
            case 1:
                WebviewActivity webviewActivity = (WebviewActivity) this.host;
                int i = WebviewActivity.$stable;
                Log.e("WebviewActivity", "##onShowFileChooser");
                try {
                    // An earlier pending callback is answered with null before the new one is
                    // stored, so one chooser callback is pending at a time.
                    if (webviewActivity.filePathCallback != null) {
                        webviewActivity.filePathCallback.onReceiveValue(null);
                        webviewActivity.filePathCallback = null;
                    }
                    webviewActivity.filePathCallback = valueCallback;
                    ExecutorHolder executorHolder = new ExecutorHolder(0, this);
                    AttachPopupWindow attachPopupWindow = new AttachPopupWindow();
                    attachPopupWindow.photoUri = null;
                    attachPopupWindow.photoFile = null;
                    attachPopupWindow.animateOnDismiss = false;
                    attachPopupWindow.mimeType = "*/*";
                    attachPopupWindow.requestCode = 0;
                    attachPopupWindow.resultUri = null;
                    attachPopupWindow.resultPath = null;
                    attachPopupWindow.pickingFile = false;
                    attachPopupWindow.activity = webviewActivity;
                    attachPopupWindow.permissionHelper = executorHolder;
                    attachPopupWindow.initViews();
                    attachPopupWindow.setButtonVisibility(3);
                    // The dismiss listener cancels the callback unless a file pick has started.
                    attachPopupWindow.setOnDismissListener(new PopupDismissListener(this, attachPopupWindow));
                    attachPopupWindow.showWithAnimation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning true tells WebView the chooser is handled and valueCallback will be
                // answered later.
                return true;
            default:
                return super.onShowFileChooser(webView, valueCallback, fileChooserParams);
        }
    }
}
