package app.login;

import android.webkit.JavascriptInterface;

import client.TaskRunner;

import com.rendania.partners.http.json.JSWebviewRecv;
import com.rendania.partners.ui.login.WebviewActivity;

import kr.co.rendania.zdhttp.json.Gson_;

/**
 * Object the sign-up and member pages reach as "aosCall". A guess from the Compose twin of these
 * pages (app.di.WebBridge, the same "aosCall" name): the page calls sendNative with a JSON request
 * (JSWebviewRecv); "browser_link" opens its url titled by its title in WebActivity (TaskRunner 16),
 * "webview_finish" closes the screen. What the page expects back (TaskRunner 17, JSWebviewSend) is
 * not known, so nothing answers it.
 */
public final class JsBridge {
    public final WebviewActivity activity;

    public JsBridge(WebviewActivity activity) {
        this.activity = activity;
    }

    /** Runs on the WebView's bridge thread; the screen's work is posted to the UI thread. */
    @JavascriptInterface
    public void sendNative(String json) {
        try {
            JSWebviewRecv recv = Gson_.json2Object(json, JSWebviewRecv.class);
            if (recv == null) {
                return;
            }
            activity.webviewRecv = recv;
            if ("browser_link".equals(recv.getRequestType())) {
                activity.runOnUiThread(new TaskRunner(activity, recv.getTitle(), (Object) recv.getUrl(), 16));
            } else if ("webview_finish".equals(recv.getRequestType())) {
                activity.runOnUiThread(activity::finish);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
