/*
 * Plays a site file's media page in a WebView, headed by its category name and, when a current
 * partner with a name exists, a date-and-name subtitle. The JSSiteFile arrives serialized in the
 * "web_param" extra, and without it the screen stays blank. The view gets JavaScript, popups,
 * plugins, gesture-free playback and mixed content. It loads the file's download URL only if its
 * scheme is http or https. onDestroy pauses, destroys and clears the view.
 */
package com.rendania.partners.ui.main;

import app.base.BaseActivity2;
import app.base.AppUtils;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.rendania.partners.R;
import com.rendania.partners.http.json.JSSiteFile;
import com.rendania.partners.model.Partner;

import app.login.PageLoadClient;

import app.picker.ActionClickListener;


import java.lang.reflect.Method;

public class WebVideoActivity extends BaseActivity2 {
    public WebView webView = null;
    public JSSiteFile siteFile = null;
    public final PageLoadClient webViewClient = new PageLoadClient(this, 2);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_video_activity);
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        if (intent.hasExtra("web_param")) {
            this.siteFile = (JSSiteFile) intent.getSerializableExtra("web_param");
        }
        JSSiteFile currentFile = this.siteFile;
        if (currentFile == null) {
            return;
        }
        ((TextView) findViewById(R.id.videoTitle)).setText(currentFile.getCategory_name());
        TextView textView = (TextView) findViewById(R.id.subTitle);
        Partner partner = app.util6.AppUtils.currentPartner;
        // A missing partner or an empty name both give null, which hides the subtitle below.
        String info = (partner == null || partner.getName().isEmpty()) ? null : app.util6.AppUtils.currentPartner.getName();
        if (!TextUtils.isEmpty(info)) {
            // The subtitle is the formatted work date, one space, then the partner name.
            textView.setText(AppUtils.formatKoreanDate(this.siteFile.getWork_date()) + " " + info);
            textView.setVisibility(0);
        } else {
            textView.setVisibility(8);
        }
        findViewById(R.id.closeButton).setOnClickListener(new ActionClickListener(19, this));
        WebView webView = (WebView) findViewById(R.id.webViewEvent);
        this.webView = webView;
        webView.setWebViewClient(this.webViewClient);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        this.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // Allows media to start without a user tap, so playback can begin as soon as the page
        // loads it.
        this.webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        this.webView.setWebChromeClient(new WebChromeClient());
        // Mode 0 is MIXED_CONTENT_ALWAYS_ALLOW, letting an https page load http resources.
        this.webView.getSettings().setMixedContentMode(0);
        String downloadUrl = this.siteFile.getDownload_url();
        // A null or non-http(s) download URL leaves the titled screen with an empty view. The
        // scheme test is the same as in WebActivity.
        if (downloadUrl == null || !isWebUrl(downloadUrl)) {
            return;
        }
        this.webView.loadUrl(downloadUrl);
    }

    private static boolean isWebUrl(String url) {
        String scheme = Uri.parse(url).getScheme();
        return "https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme);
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
        // Destroy still runs after a failed reflective pause, and clearing the field keeps the
        // view from being destroyed a second time.
        if (this.webView != null) {
            this.webView.destroy();
            this.webView = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
