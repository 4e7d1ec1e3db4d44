/*
 * Receives the HTTP result of loading an agreement. On success the body is handed to an
 * AgreementListParser posted on the activity's handler. An error with a positive code is reported
 * with that code appended. After every response the progress indicator is hidden and the startup
 * trace stopped.
 */
package app.detail;

import android.support.v4.media.session.a_2;

import app.rendania.util.UiHelpers;

import com.rendania.partners.R;
import com.rendania.partners.ui.detail.AgreementActivity;

import kr.co.rendania.zdhttp.http.HttpResponse;
import kr.co.rendania.zdhttp.http.INTERFACE;
import kr.co.rendania.zdhttp.http.TYPEDEF;

public final class AgreementFetchListener implements INTERFACE.HttpListener {
    public final AgreementActivity activity;

    @Override
    public void onProgress(int i, int i2, int i3) {
    }

    public AgreementFetchListener(AgreementActivity agreementActivity) {
        activity = agreementActivity;
    }

    @Override
    public void onResponse(int i, TYPEDEF.E_HTTP_ERROR errorHttp, HttpResponse httpResponse) {
        if (httpResponse.HTTP_OK()) {
            activity.handler.post(new AgreementListParser(this, httpResponse.getContents()));
        } else if (httpResponse.getCode() > 0) {
            a_2.i0(activity, 0, activity.getString(R.string.request_error_agmt_view) + " [" + httpResponse.getCode() + "]");
        }
        AgreementActivity agreementActivity = activity;
        agreementActivity.hideProgress();
        UiHelpers.stopTrace(agreementActivity.startupTrace);
    }
}
