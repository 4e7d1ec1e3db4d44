package kr.co.rendania.zdhttp.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Base of a request. request() runs onHttpRequest on a worker thread, where the subclass fills
 * the Http_ (URL, headers, body) and sends it with Http_.get() or post(); then onHttpResponse
 * runs on the main thread and hands the response to the listener.
 */
public abstract class HttpSender {
    private static final ExecutorService WORKERS = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "zdhttp");
        thread.setDaemon(true);
        return thread;
    });

    protected Context context;
    private INTERFACE.HttpListener httpListener;

    public HttpSender(Context context) {
        this.context = context;
    }

    /**
     * Fills and sends the request, on a worker thread; returns how it ended.
     */
    public abstract TYPEDEF.E_HTTP_ERROR onHttpRequest(Http_ http);

    /**
     * On the main thread: passes the outcome to the listener given to request().
     */
    public void onHttpResponse(int requestId, TYPEDEF.E_HTTP_ERROR error, HttpResponse response) {
        if (httpListener != null) {
            httpListener.onResponse(requestId, error, response);
        }
    }

    /**
     * The only host TLS connections may have, besides the certificate check; null allows any.
     */
    public String onHttpVerifiedHostAddress() {
        return null;
    }

    public int request(int requestId, INTERFACE.HttpListener listener) {
        return request(requestId, listener, new HttpParam());
    }

    /**
     * Sends the request asynchronously and returns requestId, which the listener gets back.
     */
    public int request(int requestId, INTERFACE.HttpListener listener, HttpParam param) {
        WORKERS.execute(() -> {
            Http_ http = new Http_(param);
            TYPEDEF.E_HTTP_ERROR error;
            try {
                http.verifiedHost = onHttpVerifiedHostAddress();
                error = onHttpRequest(http);
            } catch (Exception e) {
                Log.w("HttpSender", "request " + requestId + " failed", e);
                error = TYPEDEF.E_HTTP_ERROR.REQUEST;
            }
            HttpResponse response = http.response != null ? http.response : new HttpResponse(0, null);
            TYPEDEF.E_HTTP_ERROR result = error;
            new Handler(Looper.getMainLooper()).post(() -> {
                httpListener = listener;
                onHttpResponse(requestId, result, response);
            });
        });
        return requestId;
    }
}
