package kr.co.rendania.zdhttp.http;

/**
 * Kinds shared by the HTTP engine.
 */
public final class TYPEDEF {
    private TYPEDEF() {
    }

    /**
     * Request method. Request classes store its name() with HttpParam.setMethod.
     */
    public enum E_HTTP_METHOD {
        GET,
        POST
    }

    /**
     * How a request ended. NONE and HTTP mean a response came back (2xx, or any other code);
     * TIMEOUT and NETWORK mean none came back, and the response's code is 0; REQUEST means the
     * request could not be built (bad URL, an exception in onHttpRequest).
     */
    public enum E_HTTP_ERROR {
        NONE,
        HTTP,
        TIMEOUT,
        NETWORK,
        REQUEST
    }
}
