/*
 * Builds a POST request that starts or stops a contract. The starting flag picks the action
 * segment, and then the contract id and action time are appended as path segments. Headers come
 * first and the parent's onHttpRequest completes the request.
 */
package partner.api;

import android.content.Context;

import app.http.ApiHttpSender;
import kr.co.rendania.zdhttp.http.Http_;
import kr.co.rendania.zdhttp.http.TYPEDEF;

public final class ContractStartStopRequest extends ApiHttpSender {
    public long actionTime;
    public int contractId;
    public boolean starting;

    public ContractStartStopRequest(Context context) {
        super(context);
    }

    @Override
    public final TYPEDEF.E_HTTP_ERROR onHttpRequest(Http_ httpRequestData) {
        addCommonHeaders(httpRequestData);

        httpRequestData.putPath(getBaseUrl());
        httpRequestData.putPath(this.getApiPathPrefix() + "/partner/contract");
        // The action segment comes before the id. For example, starting true, contractId 12 and
        // actionTime 1000 give ".../partner/contract/start/12/1000"; with starting false the path
        // has "stop" in place of "start".
        if (this.starting) {
            httpRequestData.putPath("/start");
        } else {
            httpRequestData.putPath("/stop");
        }
        httpRequestData.putPath("/" + this.contractId);
        // The long value is written in plain decimal with no formatting.
        httpRequestData.putPath("/" + this.actionTime);

        httpRequestData.getParam().setMethod(TYPEDEF.E_HTTP_METHOD.POST.name());

        return super.onHttpRequest(httpRequestData);
    }
}
