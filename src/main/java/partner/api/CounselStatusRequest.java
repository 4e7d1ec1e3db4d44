/*
 * Builds a POST request for one counsel entry of an assignment, addressed by assignId and then
 * counselId. It also overrides response handling so that the request log gets the response size
 * and status code and is stopped before the parent handles the response.
 */
package partner.api;

import android.content.Context;

import app.http.ApiHttpSender;
import kr.co.rendania.zdhttp.http.HttpResponse;
import kr.co.rendania.zdhttp.http.Http_;
import kr.co.rendania.zdhttp.http.TYPEDEF;

public final class CounselStatusRequest extends ApiHttpSender {
    public int assignId;
    public int counselId;

    public CounselStatusRequest(Context context) {
        super(context);
    }

    @Override
    public final TYPEDEF.E_HTTP_ERROR onHttpRequest(Http_ httpRequestData) {
        addCommonHeaders(httpRequestData);

        httpRequestData.putPath(getBaseUrl());
        httpRequestData.putPath(this.getApiPathPrefix() + "/partner/assign/counsel");
        // The order matters: assignId 3 and counselId 8 give ".../partner/assign/counsel/3/8".
        httpRequestData.putPath("/" + this.assignId);
        httpRequestData.putPath("/" + this.counselId);

        httpRequestData.getParam().setMethod(TYPEDEF.E_HTTP_METHOD.POST.name());

        return super.onHttpRequest(httpRequestData);
    }

    @Override
    public final void onHttpResponse(int tid, TYPEDEF.E_HTTP_ERROR eHttpError, HttpResponse httpResponse) {
        // Any exception while logging, such as a null httpResponse, is printed and swallowed, so
        // the parent's onHttpResponse is still reached.
        try {
            // Report response size and status code to the request trace, then close it.
            if (getRequestLog() != null) {
                // The size is the length of the response contents, or 0 when there are none; for
                // example, contents "abc" give 3.
                long length = httpResponse.getContents() == null ? 0L : (long) httpResponse.getContents().length();
                getRequestLog().setResponsePayloadSize(length);
                getRequestLog().setHttpResponseCode(httpResponse.getCode());
                // The log is stopped only after size and code are recorded, so both values are
                // present when it closes.
                getRequestLog().stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onHttpResponse(tid, eHttpError, httpResponse);
    }
}
