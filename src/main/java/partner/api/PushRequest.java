/*
 * Builds a POST request to "/push" that registers a push token. The token is the only path segment
 * after the prefix, and no body is added.
 */
package partner.api;

import android.content.Context;

import app.http.ApiHttpSender;
import kr.co.rendania.zdhttp.http.Http_;
import kr.co.rendania.zdhttp.http.TYPEDEF;

public final class PushRequest extends ApiHttpSender {
    public String pushToken;

    public PushRequest(Context context) {
        super(context);
    }

    @Override
    public final TYPEDEF.E_HTTP_ERROR onHttpRequest(Http_ httpRequestData) {
        addCommonHeaders(httpRequestData);

        httpRequestData.putPath(getBaseUrl());
        httpRequestData.putPath(this.getApiPathPrefix() + "/push");
        // The token is appended as it is, with no encoding in this method, so a token "t1" gives
        // ".../push/t1".
        httpRequestData.putPath("/" + this.pushToken);
        httpRequestData.getParam().setMethod(TYPEDEF.E_HTTP_METHOD.POST.name());

        return super.onHttpRequest(httpRequestData);
    }
}
