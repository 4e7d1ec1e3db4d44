/*
 * Runs one of three UI actions on an activity, chosen by the immutable kind. The public fields
 * target, data and extra carry each action's inputs, and their meaning depends on kind: for 15
 * they hold a DetailActivity and a dialog message, for 16 a WebviewActivity, a title and a URL,
 * and for 17 a WebviewActivity, a JavaScript function name and a JSWebviewSend payload. Any
 * throwable from an action is rethrown from run unchecked and unwrapped.
 */
package client;

import app.detail.ActionRunner;
import app.picker.ConfirmDialog;

import android.app.job.JobParameters;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteException;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;
import com.rendania.partners.http.json.JSWebviewSend;
import com.rendania.partners.ui.detail.DetailActivity;
import com.rendania.partners.ui.login.WebviewActivity;
import com.rendania.partners.ui.main.WebActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kr.co.rendania.zdhttp.json.Gson_;

/**
 * Runnable that performs one of several tasks, selected by {@code kind}.
 */
public final class TaskRunner implements Runnable {
    public final int kind;
    public Object target;
    public Object data;
    public Object extra;

    public TaskRunner() {
        // Kind 18 matches no case in run, so a runner built this way does nothing when run.
        this.kind = 18;
    }

    @Override
    public final void run() {
        try {
            // A kind other than 15, 16 or 17 falls through the switch and returns without doing
            // anything.
            switch (this.kind) {
                case 15:
                    showDetailDialog();
                    return;
                case 16:
                    openWebPage();
                    return;
                case 17:
                    sendWebviewResponse();
                    return;
            }
        }
        catch (Throwable throwable) {
            // sneakyThrow never returns; the throw here only satisfies the compiler, and the
            // original throwable escapes as is.
            throw sneakyThrow(throwable);
        }
    }

    public TaskRunner(Object extra, Object data, Parcelable target, int kind) {
        this.kind = kind;
        this.extra = extra;
        this.data = data;
        this.target = target;
    }

    /**
     * The overloads take the same values in different orders, so callers must follow the parameter
     * order of the one they call.
     */
    public TaskRunner(Object target, Object extra, Object data, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.data = data;
    }

    public TaskRunner(Object target, String data, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
        this.extra = extra;
    }

    private final void showDetailDialog() {
        ActionRunner actionRunner = new ActionRunner(3, this);
        String message = (String) this.data;
        DetailActivity detailActivity = (DetailActivity) this.target;
        new ConfirmDialog(detailActivity, true, true, message, actionRunner).show();
    }

    private final void openWebPage() {
        String title = (String) this.data;
        // A null or empty title or URL makes this return before any activity is started.
        if (TextUtils.isEmpty(title)) return;
        String url = (String) this.extra;
        if (TextUtils.isEmpty(url)) return;
        WebviewActivity webviewActivity = (WebviewActivity) this.target;
        Intent intent = new Intent(webviewActivity, WebActivity.class);
        try {
            intent.putExtra("web_title", title);
            intent.putExtra("web_url", url);
        }
        catch (Exception exception) {}
        webviewActivity.startActivity(intent);
    }

    private final void sendWebviewResponse() {
        try {
            // The JSON is embedded in a double-quoted JavaScript string literal.
            String json = Gson_.json2String((JSWebviewSend) this.extra).replace("\\", "\\\\").replace("\"", "\\\"");
            // For data "onResult" and JSON {"a":1}, this gives javascript:onResult("{\"a\":1}");
            String script = "javascript:" + (String) this.data + "(\"" + json + "\");";
            Log.e("WebviewActivity", "sendWebview/response: " + script);
            ((WebviewActivity) this.target).binding.webView.loadUrl(script);
        }
        catch (Exception exception) {
            // Failures are printed and swallowed here, so they never reach run's rethrow.
            exception.printStackTrace();
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so a checked throwable passes through without a
        // ClassCastException.
        throw (T) thrown;
    }
}
