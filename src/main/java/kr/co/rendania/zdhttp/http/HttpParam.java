package kr.co.rendania.zdhttp.http;

/**
 * Settings of one request: the method name and the connect, read and write timeouts in
 * milliseconds (0 means no limit).
 */
public class HttpParam {
    final int connectTimeout;
    final int readTimeout;
    final int writeTimeout;
    private String method = TYPEDEF.E_HTTP_METHOD.GET.name();

    public HttpParam() {
        this(10000, 30000, 30000);
    }

    public HttpParam(int connectTimeout, int readTimeout, int writeTimeout) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.writeTimeout = writeTimeout;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }
}
