/*
 * Shows one web page from the "web_url" extra in a WebView with a title and back button. onCreate
 * loads the page only when the extra is present and its scheme is http or https. Otherwise it
 * returns with the view left unconfigured. onDestroy pauses and destroys the view.
 */
package com.rendania.partners.ui.main;

import app.base.BaseActivity2;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import app.login.PageLoadClient;

import app.picker.ActionClickListener;

import com.rendania.partners.R;

import java.lang.reflect.Method;

public class WebActivity extends BaseActivity2 {
    public WebView webView = null;
    public String webUrl = null;
    public final PageLoadClient webViewClient = new PageLoadClient(this, 1);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_activity);
        Intent intent = getIntent();
        // Each early return leaves webView null, which onDestroy treats as nothing to release.
        if (intent == null) {
            return;
        }
        String extraUrl = intent.getStringExtra("web_url");
        this.webUrl = extraUrl;
        if (TextUtils.isEmpty(extraUrl)) {
            return;
        }
        if (!isWebUrl(extraUrl)) {
            return;
        }
        ((TextView) findViewById(R.id.title)).setText(getString(R.string.info_product_title));
        View backButton = findViewById(R.id.backButton);
        backButton.setOnClickListener(new ActionClickListener(18, this));
        WebView webView = (WebView) findViewById(R.id.webViewEvent);
        this.webView = webView;
        webView.getSettings().setJavaScriptEnabled(true);
        this.webView.setWebChromeClient(new WebChromeClient());
        this.webView.setWebViewClient(this.webViewClient);
        this.webView.getSettings().setSupportZoom(true);
        this.webView.getSettings().setTextZoom(100);
        this.webView.loadUrl(this.webUrl);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            if (this.webView != null) {
                Method method = Class.forName("android.webkit.WebView").getMethod("onPause", new Class[0]);
                method.invoke(this.webView, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Destroy runs even if the reflective pause failed, and the field is cleared so the
        // destroyed view is not reached again.
        if (this.webView != null) {
            this.webView.destroy();
            this.webView = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    private static boolean isWebUrl(String url) {
        String scheme = Uri.parse(url).getScheme();
        return "https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme);
    }
}
