/*
 * Builds a GET request for one inquiry. The inquiry id, inquiry type and target id are appended as
 * three path segments in that order. Headers come first and the parent's onHttpRequest completes
 * the request.
 */
package partner.api;

import android.content.Context;

import app.http.ApiHttpSender;
import kr.co.rendania.zdhttp.http.Http_;
import kr.co.rendania.zdhttp.http.TYPEDEF;

public final class InquiryDetailRequest extends ApiHttpSender {
    public int inquiryId;
    public int inquiryType;
    public int targetId;

    public InquiryDetailRequest(Context context) {
        super(context);
    }

    @Override
    public final TYPEDEF.E_HTTP_ERROR onHttpRequest(Http_ httpRequestData) {
        addCommonHeaders(httpRequestData);

        httpRequestData.putPath(getBaseUrl());
        // The segment order follows the field order used below. For example, inquiryId 4,
        // inquiryType 2 and targetId 8 give ".../partner/inquiry/4/2/8".
        httpRequestData.putPath(this.getApiPathPrefix() + "/partner/inquiry");
        httpRequestData.putPath("/" + this.inquiryId);
        httpRequestData.putPath("/" + this.inquiryType);
        httpRequestData.putPath("/" + this.targetId);
        httpRequestData.getParam().setMethod(TYPEDEF.E_HTTP_METHOD.GET.name());

        return super.onHttpRequest(httpRequestData);
    }
}
