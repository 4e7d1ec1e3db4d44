/*
 * Hosts the account web pages in a WebView and answers the page's file-chooser callbacks. onCreate
 * picks the page from the "webview_type" extra, wipes cache, history and cookies, and configures
 * the view with JavaScript and multiple windows. It then attaches the chrome and page clients plus
 * a script bridge and loads the URL. onActivityResult answers the pending filePathCallback from a
 * photo map, a picked URI or imageUri, depending on the request code. Back presses close extra web
 * views in webViews first, then walk the main view's history, and only then leave or ask about
 * logout.
 */
package com.rendania.partners.ui.login;

import app.picker.ActionClickListener;
import app.picker.ConfirmDialog;

import app.base.AppUtils;
import app.base.BaseActivity2;

import app.databinding.WebViewBinding;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.detail.ActionRunner;

import com.bumptech.glide.b_2;
import com.rendania.partners.R;
import com.rendania.partners.db.PartnersDBApiHelper;
import com.rendania.partners.http.json.JSPhoto;
import com.rendania.partners.http.json.JSWebviewRecv;

import app.login.WebviewChromeClient;
import app.login.PageLoadClient;
import app.login.JsBridge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

public class WebviewActivity extends BaseActivity2 {
    public static final int defaultWebviewType = 0;
    public static final int $stable = 0;
    public WebViewBinding binding;
    /**
     * Pending file-chooser answer. Every branch that delivers a value to it sets it back to null
     * right afterwards, so each request gets one result.
     */
    public ValueCallback<Uri[]> filePathCallback;
    public String url = null;
    public JSWebviewRecv webviewRecv = null;
    public WebView webView = null;
    /**
     * Extra web views stacked over the main one. onBackPressed takes them from index 0 before
     * touching the main view's history.
     */
    public final ArrayList<WebView> webViews = new ArrayList<>();
    public final WebviewChromeClient chromeClient = new WebviewChromeClient(1, this);
    public final PageLoadClient webViewClient = new PageLoadClient(this, 0);

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes 100, 101 and 102 deliver photos from a photo map, a single picked URI and
        // imageUri respectively. Any other code cancels a pending chooser with null.
        switch (requestCode) {
            case 100:
                // -1 is Activity.RESULT_OK; any other result cancels the chooser by sending null.
                if (resultCode != -1) {
                    ValueCallback<Uri[]> callback = this.filePathCallback;
                    if (callback != null) {
                        callback.onReceiveValue(null);
                        this.filePathCallback = null;
                    }
                    break;
                } else {
                    try {
                        if (this.filePathCallback == null) {
                            return;
                        }
                        if (data == null) {
                            break;
                        } else {
                            // The extra must be a serializable map from key to JSPhoto. If it is
                            // absent or of another type, the exception is caught below and only
                            // logged.
                            Map<String, JSPhoto> saveMap = (Map) data.getSerializableExtra("photo_hashmap");
                            Iterator<String> it = saveMap.keySet().iterator();
                            // The array is sized to the map, but only resolved URIs are stored.
                            // It is trimmed to the resolved count before the page receives it.
                            Uri[] imageArray = new Uri[saveMap.keySet().size()];
                            int index = 0;
                            while (it.hasNext()) {
                                String key = it.next();
                                Log.e("WebviewActivity", "## key: " + key);
                                JSPhoto photo = saveMap.get(key);
                                // Keys whose image URL yields no URI from this lookup are skipped
                                // rather than stored as null.
                                Uri uri = b_2.U(this, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo.getImage_url());
                                if (uri != null) {
                                    imageArray[index] = uri;
                                    index++;
                                }
                            }
                            // For example, a map of three photos where one lookup returns null
                            // leaves index at 2, so the page receives a two-element array.
                            this.filePathCallback.onReceiveValue(Arrays.copyOf(imageArray, index));
                            this.filePathCallback = null;
                            break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }
                }
            case 101:
                if (resultCode != -1) {
                    ValueCallback<Uri[]> callback = this.filePathCallback;
                    if (callback != null) {
                        callback.onReceiveValue(null);
                        this.filePathCallback = null;
                        break;
                    }
                } else {
                    try {
                        // An OK result that carries no data URI is answered with null, the same as
                        // a cancel.
                        if (data.getData() == null) {
                            ValueCallback<Uri[]> callback = this.filePathCallback;
                            if (callback != null) {
                                callback.onReceiveValue(null);
                                this.filePathCallback = null;
                                break;
                            }
                        } else {
                            this.filePathCallback.onReceiveValue(new Uri[]{data.getData()});
                            this.filePathCallback = null;
                            break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }
                }
                break;
            case 102:
                if (resultCode != -1) {
                    ValueCallback<Uri[]> callback = this.filePathCallback;
                    if (callback != null) {
                        callback.onReceiveValue(null);
                        this.filePathCallback = null;
                        break;
                    }
                } else {
                    try {
                        // This request ignores the result intent and hands back the URI kept in
                        // imageUri.
                        this.filePathCallback.onReceiveValue(new Uri[]{imageUri});
                        this.filePathCallback = null;
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }
                }
                break;
            default:
                if (this.filePathCallback != null) {
                    this.filePathCallback.onReceiveValue(null);
                    this.filePathCallback = null;
                }
                break;
        }
        // The superclass still sees every result after the chooser callback has been handled.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onBackPressed() {
        Log.e("WebviewActivity", "##onBackPressed " + this.binding.webContainer.getChildCount());
        try {
            // Back handling runs in order: close the first extra web view, else step back in the
            // main view's history, else leave or, for type 2, confirm logout. Exceptions are only
            // logged, so the press is then swallowed.
            ArrayList<WebView> arrayList = this.webViews;
            if (arrayList.size() > 0) {
                this.binding.webContainer.removeView(arrayList.get(0));
                arrayList.get(0).destroy();
                if (arrayList.get(0).canGoBack()) {
                    arrayList.get(0).goBack();
                }
                arrayList.remove(arrayList.get(0));
            } else if (this.binding.webView.canGoBack()) {
                this.binding.webView.goBack();
            } else {
                // Type 2 asks for confirmation with the logout message and an ActionRunner action
                // instead of closing directly.
                if (getIntent().getIntExtra("webview_type", 0) == 2) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(this, true, false, getString(R.string.info_logout), new ActionRunner(28, this));
                    confirmDialog.show();
                } else {
                    super.onBackPressed();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = (WebViewBinding) DataBindingUtil.setContentView(this, R.layout.activity_webview_join);
        new Handler();
        try {
            // Type 1 loads the sign-up page with the placeholder gone, and type 2 loads the
            // my-page view for the stored account. Any other type, including the default 0, leaves
            // url null, and the check below then finishes the activity.
            if (getIntent() != null && getIntent().hasExtra("webview_type")) {
                int webviewType = getIntent().getIntExtra("webview_type", 0);
                if (webviewType == 1) {
                    this.binding.placeholderView.setVisibility(8);
                    this.url = "https://portal.example/signUp";
                } else if (webviewType == 2) {
                    this.binding.placeholderView.setVisibility(0);
                    ((TextView) findViewById(R.id.title)).setText(R.string.info_mypage);
                    String memberId = PartnersDBApiHelper.getProperties("account", "");
                    // Without a stored account id the activity closes before any setup.
                    if (TextUtils.isEmpty(memberId)) {
                        finish();
                        return;
                    } else {
                        // The suffix is added to the existing user agent only for this page type.
                        this.binding.webView.getSettings().setUserAgentString(this.binding.webView.getSettings().getUserAgentString() + " sampleapp/aos");
                        this.url = "https://portal.example/mypage/myInfo/m?member_id=" + memberId;
                    }
                }
            }
            // finish() only schedules closing, so the setup below still runs when url is empty.
            if (TextUtils.isEmpty(this.url)) {
                Log.e("WebviewActivity", "url null -> finish");
                finish();
            }
            findViewById(R.id.backButton).setOnClickListener(new ActionClickListener(15, this));
            // Cache, history and cookies are wiped before loading so each visit starts without
            // earlier session data. A cookie-manager failure is logged and does not stop setup.
            this.binding.webView.clearCache(true);
            this.binding.webView.clearHistory();
            String[] strArr = AppUtils.KOREAN_DIGITS;
            try {
                CookieManager.getInstance().removeAllCookies(null);
                CookieManager.getInstance().flush();
            } catch (Exception e) {
                e.printStackTrace();
            }
            WebSettings settings = this.binding.webView.getSettings();
            settings.setTextZoom(100);
            // Cache mode 2 is LOAD_NO_CACHE, so pages are always fetched from the network.
            settings.setCacheMode(2);
            settings.setLoadsImagesAutomatically(true);
            settings.setBuiltInZoomControls(true);
            settings.setSupportZoom(true);
            // Multiple windows plus automatic window opening let page scripts ask the chrome
            // client for new windows.
            settings.setSupportMultipleWindows(true);
            settings.setLoadWithOverviewMode(true);
            settings.setUseWideViewPort(true);
            settings.setJavaScriptEnabled(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setDomStorageEnabled(true);
            settings.setDatabaseEnabled(true);
            settings.setSaveFormData(false);
            settings.setSavePassword(false);
            this.binding.webView.setWebChromeClient(this.chromeClient);
            this.binding.webView.setWebViewClient(this.webViewClient);
            // Page scripts reach the JsBridge methods through a global object named aosCall.
            this.binding.webView.addJavascriptInterface(new JsBridge(this), "aosCall");
            this.binding.webView.loadUrl(this.url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }
}
