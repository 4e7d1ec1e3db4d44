package kr.co.rendania.zdhttp.http;

/**
 * Status code and body text of a response. A request that got no response has code 0 and null
 * contents.
 */
public class HttpResponse {
    private final int code;
    private final String contents;

    HttpResponse(int code, String contents) {
        this.code = code;
        this.contents = contents;
    }

    public int getCode() {
        return code;
    }

    public String getContents() {
        return contents;
    }

    /**
     * True for 200 only. Callers handle other codes themselves, 204 included.
     */
    public boolean HTTP_OK() {
        return code == 200;
    }
}
