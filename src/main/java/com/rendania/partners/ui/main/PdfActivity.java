/*
 * Displays a remote PDF by loading it inside an embedded online document viewer in a WebView.
 * onCreate sets the layout and posts a TaskRunnable with a 300 ms delay. The static initWebView
 * reads the URL, wires the title, back button and clients, and loads the viewer page. onDestroy
 * pauses and destroys the view once it exists.
 */
package com.rendania.partners.ui.main;

import app.base.BaseActivity2;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import app.util4.TaskRunnable;

import app.main.PdfHolder;

import app.picker.ActionClickListener;

import com.rendania.partners.R;

import java.lang.reflect.Method;

public class PdfActivity extends BaseActivity2 {
    public WebView webView = null;
    public String webUrl = null;
    public int flag = 0;
    public final PdfHolder pdfWebViewClient = new PdfHolder(this);

    // Shows the PDF from the "web_url" extra through the Google Docs viewer.
    public static void initWebView(PdfActivity activity) {
        try {
            Intent intent = activity.getIntent();
            // Without an intent nothing is set up, and webView stays null for onDestroy.
            if (intent != null) {
                activity.webUrl = intent.getStringExtra("web_url");
                ((TextView) activity.findViewById(R.id.title)).setText(activity.getString(R.string.pdf_viewer_title));
                activity.findViewById(R.id.backButton).setOnClickListener(new ActionClickListener(17, activity));
                activity.webView = (WebView) activity.findViewById(R.id.webViewEvent);
                activity.webView.getSettings().setJavaScriptEnabled(true);
                activity.webView.setWebChromeClient(new WebChromeClient());
                activity.webView.setWebViewClient(activity.pdfWebViewClient);
                activity.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
                activity.webView.getSettings().setBuiltInZoomControls(true);
                activity.webView.getSettings().setAllowFileAccess(true);
                activity.webView.getSettings().setSupportZoom(true);
                activity.webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(activity.webUrl));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pdf_activity);
        new Handler().postDelayed(new TaskRunnable(6, this), 300L);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            if (this.webView != null) {
                // onPause is reached reflectively before destroy, and both sit in one try, so a
                // failed call is logged and destroy is skipped.
                Method method = Class.forName("android.webkit.WebView").getMethod("onPause", new Class[0]);
                method.invoke(this.webView, null);
                this.webView.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
