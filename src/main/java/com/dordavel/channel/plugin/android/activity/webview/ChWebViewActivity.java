/*
 * An in-app browser screen that loads the URL from the "url" intent extra into a WebView, with
 * toolbar buttons for back, forward, reload and share plus a popup menu. onCreate inflates the
 * layout, finds the views and pads for the system bars, then sets up the WebView and click
 * listeners only when the extra is present. The WebView clients drive the UI: a page start shows
 * the loading views, a page finish shows the title and refreshes the back and forward buttons, and
 * file chooser results return through onActivityResult to the attachment module.
 */
package com.dordavel.channel.plugin.android.activity.webview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupMenu;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.base.BaseActivity;
import com.dordavel.channel.plugin.android.extension.Views;
import com.dordavel.channel.plugin.android.util.ClipboardUtils;
import com.dordavel.channel.plugin.android.util.Executor;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.view.handler.ButtonTouchHandler;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import graphics.PollOption;

import io.channel.plugin.android.feature.web_view.WebViewAttachmentModule;
import io.channel.plugin.android.model.color.ColorSpec;
import io.channel.plugin.android.view.base.ChImageView;
import io.channel.plugin.android.view.base.ChLinearLayout;
import io.channel.plugin.android.view.base.ChProgressBar;

import java.util.WeakHashMap;

import insets.InsetsSupport;
import insets.ViewRegistry;

public class ChWebViewActivity extends BaseActivity implements PopupMenu.OnMenuItemClickListener {

    /**
     * Shown in the loading label each time a page starts to load.
     */
    private String TEXT_PAGE_LOADING = "Loading...";

    /**
     * The URL taken from the intent. Share, copy link and the external browser all use this first
     * value, not whatever page is shown after in-page navigation.
     */
    private String url;

    // views
    private View rootView;
    private ChLinearLayout layoutWebViewTitle;
    private ChTextView textWebViewTitle;
    private ChTextView textWebViewUrl;
    private ChTextView textWebViewLoading;
    private ChImageView buttonWebViewPreviousPage;
    private ChImageView buttonWebViewNextPage;
    private ChImageView buttonWebViewRefresh;
    private ChImageView buttonWebViewBack;
    private ChImageView buttonWebViewMore;
    private ChImageView buttonWebViewShareUrl;
    private ChProgressBar progressBarWebView;
    private WebView webView;

    /**
     * Created in onCreate before setWebView, so it already exists when the chrome client asks it
     * for a file chooser intent.
     */
    private WebViewAttachmentModule attachmentModule;

    @Override
    @Initializer
    public boolean onCreate() {
        // The layout must be inflated first, because initRes looks up every view by id inside it.
        init(R.layout.ch_plugin_activity_web_view);
        initRes();
        WeakHashMap views = ViewRegistry.views;
        // Pads the root view at the top and bottom by the bar insets and returns the insets
        // unchanged, which keeps the toolbar and WebView clear of the system bars.
        InsetsSupport.setOnApplyWindowInsetsListener(rootView, (view, windowInsetsCompat) -> {
            PollOption barInsets = windowInsetsCompat.impl.getInsets(7);
            view.setPadding(0, barInsets.top, 0, barInsets.bottom);
            return windowInsetsCompat;
        });
        this.url = getIntent().getStringExtra("url");

        attachmentModule = new WebViewAttachmentModule();
        // Without the extra, the WebView setup and click listeners are skipped and false is
        // returned, so the buttons do nothing.
        if (url != null) {
            setWebView(url);
            setClickListener();
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the WebView history and leaves the activity only when there is
        // no earlier page.
        if (canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Initializer
    private void initRes() {
        rootView = findViewById(R.id.ch_rootWebView);
        layoutWebViewTitle = findViewById(R.id.ch_layoutWebViewTitle);
        textWebViewTitle = findViewById(R.id.ch_textWebViewTitle);
        textWebViewUrl = findViewById(R.id.ch_textWebViewUrl);
        textWebViewLoading = findViewById(R.id.ch_textWebViewLoading);
        buttonWebViewPreviousPage = findViewById(R.id.ch_layoutButtonWebViewPreviousPage);
        buttonWebViewNextPage = findViewById(R.id.ch_layoutButtonWebViewNextPage);
        buttonWebViewRefresh = findViewById(R.id.ch_layoutButtonWebViewRefresh);
        buttonWebViewShareUrl = findViewById(R.id.ch_layoutButtonWebViewShareUrl);
        buttonWebViewBack = findViewById(R.id.ch_buttonWebViewBack);
        buttonWebViewMore = findViewById(R.id.ch_buttonWebViewMore);
        progressBarWebView = findViewById(R.id.ch_progressWebView);
        webView = findViewById(R.id.ch_webView);
    }

    private void setClickListener() {
        // Each toolbar button except More also gets its own ButtonTouchHandler; More has only a
        // click listener.
        buttonWebViewBack.setOnClickListener(this::handleFinish);
        buttonWebViewBack.setOnTouchListener(new ButtonTouchHandler());
        buttonWebViewPreviousPage.setOnClickListener(this::handleGoBack);
        buttonWebViewPreviousPage.setOnTouchListener(new ButtonTouchHandler());
        buttonWebViewNextPage.setOnClickListener(this::handleGoForward);
        buttonWebViewNextPage.setOnTouchListener(new ButtonTouchHandler());
        buttonWebViewRefresh.setOnClickListener(this::handleReload);
        buttonWebViewRefresh.setOnTouchListener(new ButtonTouchHandler());
        buttonWebViewShareUrl.setOnClickListener(this::handleShare);
        buttonWebViewShareUrl.setOnTouchListener(new ButtonTouchHandler());
        buttonWebViewMore.setOnClickListener(this::handleShowMenu);
    }

    private boolean canGoBack() {
        // The null check also covers the case where initRes found no WebView, which then falls
        // through to the default back handling.
        return webView != null && webView.canGoBack();
    }

    private void setWebView(String url) {
        textWebViewUrl.setText(url);
        final WebSettings webSettings = webView.getSettings();
        // Wide viewport together with overview mode zooms pages out to fit the screen width.
        // LOAD_NO_CACHE sends every load to the network.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);
        // Removes the "; wv" marker that the WebView adds to its user agent, so sites do not see
        // that marker.
        webSettings.setUserAgentString(webSettings.getUserAgentString().replace("; wv", ""));

        webView.loadUrl(url);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress arrives as a value from 0 to 100 and goes straight to the bar.
                progressBarWebView.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Starts the chooser with request code 4000. Returning true tells the WebView to
                // wait for filePathCallback, and the result reaches the attachment module in
                // onActivityResult.
                startActivityForResult(
                        attachmentModule.getIntentChooser(filePathCallback, fileChooserParams.getAcceptTypes()),
                        4000);
                return true;
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Hides the loading views, shows the page title and recomputes the back and
                // forward buttons from the new history.
                setWebViewVisibility(false);
                textWebViewTitle.setText(view.getTitle());
                setWebViewActionButtonState();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                setWebViewVisibility(true);
                textWebViewLoading.setText(TEXT_PAGE_LOADING);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http and https URLs return false, so the WebView loads them itself. Any other
                // scheme, such as intent: or tel:, is parsed into an Intent with the browsable
                // category and no explicit component or selector, and the system then resolves it.
                // A parse error or a missing handler is swallowed, and returning true keeps the
                // WebView from loading the URL in every case.
                if (URLUtil.isNetworkUrl(url)) {
                    return false;
                } else {
                    try {
                        Intent intent = Intent.parseUri(url, 0)
                                .addCategory(Intent.CATEGORY_BROWSABLE)
                                .setComponent(null);
                        intent.setSelector(null);
                        startActivity(intent);
                    } catch (Exception e) {
                        // ignore.
                    }
                }
                return true;
            }
        });
    }

    /**
     * true shows the loading label and progress bar and hides the title row, while false does the
     * reverse.
     */
    private void setWebViewVisibility(boolean isLoading) {
        Views.setVisibility(textWebViewLoading, isLoading);
        Views.setVisibility(layoutWebViewTitle, !isLoading);
        Views.setVisibility(progressBarWebView, isLoading);
    }

    /**
     * Runs after each page finishes. A button with history in its direction gets the darkest tint
     * and is enabled; otherwise it gets the dark tint with 0.4 and is disabled. For example, on
     * the first page Previous is dimmed and off.
     */
    private void setWebViewActionButtonState() {
        if (buttonWebViewPreviousPage != null) {
            ColorSpec tint;
            if (webView.canGoBack()) {
                tint = new ColorSpec.Semantic(R.color.ch_txt_black_darkest);
            } else {
                tint = new ColorSpec.Semantic(R.color.ch_txt_black_dark, 0.4);
            }
            buttonWebViewPreviousPage.setTint(tint);
            buttonWebViewPreviousPage.setClickable(webView.canGoBack());
            buttonWebViewPreviousPage.setEnabled(webView.canGoBack());
        }
        if (buttonWebViewNextPage != null) {
            ColorSpec tint;
            if (webView.canGoForward()) {
                tint = new ColorSpec.Semantic(R.color.ch_txt_black_darkest);
            } else {
                tint = new ColorSpec.Semantic(R.color.ch_txt_black_dark, 0.4);
            }
            buttonWebViewNextPage.setTint(tint);
            buttonWebViewNextPage.setClickable(webView.canGoForward());
            buttonWebViewNextPage.setEnabled(webView.canGoForward());
        }
    }

    private void shareUrl(String url) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, url);
        // The send intent is wrapped in a chooser titled "Share".
        Intent shareIntent = Intent.createChooser(sendIntent, "Share");
        startActivity(shareIntent);
    }

    private void gotoExternalBrowser() {
        try {
            // A failure to open the external browser is ignored, and the user stays on this
            // screen.
            Executor.openExternalBrowser(this, this.url);
        } catch (Exception e) {
            // ignore.
        }
    }

    private void handleFinish(View view) {
        finish();
    }

    private void handleGoBack(View view) {
        webView.goBack();
    }

    private void handleGoForward(View view) {
        webView.goForward();
    }

    private void handleReload(View view) {
        webView.reload();
    }

    private void handleShare(View view) {
        shareUrl(this.url);
    }

    private void handleShowMenu(View view) {
        PopupMenu popup = new PopupMenu(this, view);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_webview_popup, popup.getMenu());
        popup.setOnMenuItemClickListener(this);
        popup.show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returns false for both handled items and for any other item; an unknown id does nothing.
        if (item.getItemId() == R.id.menuButtonExternalBrowser) {
            gotoExternalBrowser();
        } else if (item.getItemId() == R.id.menuButtonCopyLink) {
            ClipboardUtils.copyToClipBoard(url);
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on with its request code, whether or not it is the 4000 file
        // chooser request.
        attachmentModule.handleResult(requestCode, resultCode, data);
    }
}
