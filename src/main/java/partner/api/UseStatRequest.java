/*
 * Builds a GET request for usage statistics of one month. The year and then the month are appended
 * as path segments, headers come first, and the parent's onHttpRequest completes the request.
 */
package partner.api;

import android.content.Context;

import app.http.ApiHttpSender;
import kr.co.rendania.zdhttp.http.Http_;
import kr.co.rendania.zdhttp.http.TYPEDEF;

public final class UseStatRequest extends ApiHttpSender {
    public int month;
    public int year;

    public UseStatRequest(Context context) {
        super(context);
    }

    @Override
    public final TYPEDEF.E_HTTP_ERROR onHttpRequest(Http_ httpRequestData) {
        addCommonHeaders(httpRequestData);

        httpRequestData.putPath(getBaseUrl());
        httpRequestData.putPath(this.getApiPathPrefix() + "/partner/use_stat");
        // Values are written in plain decimal with no zero padding, so month 3 becomes "/3" and
        // not "/03"; the year segment must come before the month.
        httpRequestData.putPath("/" + this.year);
        httpRequestData.putPath("/" + this.month);

        httpRequestData.getParam().setMethod(TYPEDEF.E_HTTP_METHOD.GET.name());

        return super.onHttpRequest(httpRequestData);
    }
}
