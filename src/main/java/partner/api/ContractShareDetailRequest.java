/*
 * Builds a GET request for one share record of a contract. The path is made of nested segments
 * (contract id, "share", share id, target id) added in a fixed order after the base URL and
 * prefix. Headers come first and the parent's onHttpRequest completes the request.
 */
package partner.api;

import android.content.Context;

import app.http.ApiHttpSender;
import kr.co.rendania.zdhttp.http.Http_;
import kr.co.rendania.zdhttp.http.TYPEDEF;

public final class ContractShareDetailRequest extends ApiHttpSender {
    public int contractId;
    public int shareId;
    public int targetId;

    public ContractShareDetailRequest(Context context) {
        super(context);
    }

    @Override
    public final TYPEDEF.E_HTTP_ERROR onHttpRequest(Http_ httpRequestData) {
        addCommonHeaders(httpRequestData);

        httpRequestData.putPath(getBaseUrl());
        // The segment order is fixed. For example, contractId 5, shareId 7 and targetId 9 give
        // ".../partner/contract/5/share/7/9".
        httpRequestData.putPath(this.getApiPathPrefix() + "/partner/contract");
        httpRequestData.putPath("/" + this.contractId);
        httpRequestData.putPath("/share");
        httpRequestData.putPath("/" + this.shareId);
        httpRequestData.putPath("/" + this.targetId);

        httpRequestData.getParam().setMethod(TYPEDEF.E_HTTP_METHOD.GET.name());

        return super.onHttpRequest(httpRequestData);
    }
}
