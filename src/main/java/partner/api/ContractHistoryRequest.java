/*
 * Builds a GET request for the history of one contract. Common headers are added first; then the
 * base URL, the prefixed "/partner/contract/history" path and the contractId segment are appended.
 * The parent's onHttpRequest completes the call.
 */
package partner.api;

import android.content.Context;

import app.http.ApiHttpSender;
import kr.co.rendania.zdhttp.http.Http_;
import kr.co.rendania.zdhttp.http.TYPEDEF;

public final class ContractHistoryRequest extends ApiHttpSender {
    public int contractId;

    public ContractHistoryRequest(Context context) {
        super(context);
    }

    @Override
    public final TYPEDEF.E_HTTP_ERROR onHttpRequest(Http_ httpRequestData) {
        addCommonHeaders(httpRequestData);

        httpRequestData.putPath(getBaseUrl());
        httpRequestData.putPath(this.getApiPathPrefix() + "/partner/contract/history");
        // For example, contractId 17 gives a path ending in "/partner/contract/history/17".
        httpRequestData.putPath("/" + contractId);
        httpRequestData.getParam().setMethod(TYPEDEF.E_HTTP_METHOD.GET.name());

        return super.onHttpRequest(httpRequestData);
    }
}
