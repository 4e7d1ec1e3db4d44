/*
 * Handles the HTTP result of saving an agreement. On success it reports the save, clears the
 * stored draft content and photos for this member and contract, finishes the activity, and then
 * empties the in-memory contents and pending photos. A failure with a positive code is reported
 * with that code.
 */
package app.detail;

import android.support.v4.media.session.a_2;

import com.bumptech.glide.b_2;
import com.rendania.partners.R;
import com.rendania.partners.db.PartnersDBApiHelper;
import com.rendania.partners.ui.detail.AgreementActivity;

import kr.co.rendania.zdhttp.http.HttpResponse;
import kr.co.rendania.zdhttp.http.INTERFACE;
import kr.co.rendania.zdhttp.http.TYPEDEF;

public final class AgreementSaveListener implements INTERFACE.HttpListener {
    public final AgreementActivity activity;

    public AgreementSaveListener(AgreementActivity agreementActivity) {
        activity = agreementActivity;
    }

    @Override
    public void onProgress(int i, int i2, int i3) {
    }

    @Override
    public void onResponse(int i, TYPEDEF.E_HTTP_ERROR errorHttp, HttpResponse httpResponse) {
        if (httpResponse.HTTP_OK()) {
            a_2.h0(activity, R.string.message_agmt_saved, 0);
            // Stored drafts are cleared only when both the member number and the contract number
            // are positive, so a zero or negative key leaves local storage untouched.
            if (!(activity.memberNo <= 0 || activity.contractNo <= 0)) {
                PartnersDBApiHelper.setAgreementContent(activity.memberNo, activity.contractNo, null);
                PartnersDBApiHelper.setAgreementPhotos(activity.memberNo, activity.contractNo, null);
            }
            activity.finish();
        } else if (httpResponse.getCode() > 0) {
            a_2.i0(activity, 0, activity.getString(R.string.request_error_agmt_save) + " [" + httpResponse.getCode() + "]");
        }
        // The progress is hidden after success and after failure alike; the pending contents and
        // photos are emptied only after a successful save, so they remain for another attempt.
        activity.hideProgress();
        if (httpResponse.HTTP_OK()) {
            activity.contents.clear();
            activity.pendingPhotos.clear();
        }
        b_2.B();
    }
}
