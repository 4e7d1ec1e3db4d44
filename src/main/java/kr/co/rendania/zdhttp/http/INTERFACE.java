package kr.co.rendania.zdhttp.http;

/**
 * Callbacks of the HTTP engine.
 */
public final class INTERFACE {
    private INTERFACE() {
    }

    public interface HttpListener {
        /**
         * Called once per request, on the main thread, with the request id given to
         * HttpSender.request. response is never null: when no response came back its code is 0
         * and error tells why.
         */
        void onResponse(int requestId, TYPEDEF.E_HTTP_ERROR error, HttpResponse response);

        /**
         * Progress of a request. The engine does not report progress, so this is not called.
         */
        void onProgress(int requestId, int current, int total);
    }
}
