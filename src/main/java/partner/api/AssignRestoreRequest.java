/*
 * Builds a POST request to restore one assignment. The path is base URL, then prefixed
 * "/partner/assign/restore", then "/" and assignId, and no body is added here. Headers are applied
 * first and the parent's onHttpRequest finishes the request.
 */
package partner.api;

import android.content.Context;

import app.http.ApiHttpSender;
import kr.co.rendania.zdhttp.http.Http_;
import kr.co.rendania.zdhttp.http.TYPEDEF;

public final class AssignRestoreRequest extends ApiHttpSender {
    public int assignId;

    public AssignRestoreRequest(Context context) {
        super(context);
    }

    @Override
    public final TYPEDEF.E_HTTP_ERROR onHttpRequest(Http_ httpRequestData) {
        addCommonHeaders(httpRequestData);

        httpRequestData.putPath(getBaseUrl());
        httpRequestData.putPath(this.getApiPathPrefix() + "/partner/assign/restore");
        // For example, assignId 42 makes the path end in "/partner/assign/restore/42".
        httpRequestData.putPath("/" + this.assignId);

        httpRequestData.getParam().setMethod(TYPEDEF.E_HTTP_METHOD.POST.name());

        return super.onHttpRequest(httpRequestData);
    }
}
