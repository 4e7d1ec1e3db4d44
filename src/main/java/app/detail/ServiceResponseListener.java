/*
 * Handles the HTTP reply to a service request. On success it parses the body as ServiceRes JSON
 * into the shared AppUtils.currentService, and on failure it passes a bad-network message to i0.
 * Progress updates are ignored.
 */
package app.detail;

import com.google.gson.Gson;
import com.rendania.partners.R;
import com.rendania.partners.data.serviceinfo.ServiceRes;
import com.rendania.partners.ui.detail.ConstructFileActivity;

import app.util6.AppUtils;
import kr.co.rendania.zdhttp.http.HttpResponse;
import kr.co.rendania.zdhttp.http.INTERFACE;
import kr.co.rendania.zdhttp.http.TYPEDEF;

public final class ServiceResponseListener implements INTERFACE.HttpListener {
    public final ConstructFileActivity activity;

    public ServiceResponseListener(ConstructFileActivity constructFileActivity) {
        this.activity = constructFileActivity;
    }

    @Override
    public final void onProgress(int i, int i2, int i3) {
    }

    @Override
    public final void onResponse(int i, TYPEDEF.E_HTTP_ERROR e_http_error, HttpResponse httpResponse) {
        boolean ok = httpResponse.HTTP_OK();
        ConstructFileActivity constructFileActivity = this.activity;
        if (ok) {
            AppUtils.currentService = (ServiceRes) new Gson().fromJson(httpResponse.getContents(), ServiceRes.class);
        } else {
            // The message is the bad_network string followed by the status code in brackets, e.g.
            // "... [500]".
            android.support.v4.media.session.a_2.i0(constructFileActivity, 0, constructFileActivity.getString(R.string.bad_network) + " [" + httpResponse.getCode() + "]");
        }
        // The activity's progress indicator is hidden on both success and failure.
        constructFileActivity.hideProgress();
    }
}
