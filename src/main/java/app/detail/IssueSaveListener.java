/*
 * Handles the HTTP result of saving an issue. On success it reports the save, clears the stored
 * draft content and photos for this member and estimate, returns an OK result and finishes the
 * activity, and then empties both in-memory photo lists. A failure with a positive code is
 * reported with that code.
 */
package app.detail;

import android.support.v4.media.session.a_2;

import com.bumptech.glide.b_2;
import com.rendania.partners.R;
import com.rendania.partners.db.PartnersDBApiHelper;
import com.rendania.partners.ui.detail.IssueWriteActivity;

import kr.co.rendania.zdhttp.http.HttpResponse;
import kr.co.rendania.zdhttp.http.INTERFACE;
import kr.co.rendania.zdhttp.http.TYPEDEF;

public final class IssueSaveListener implements INTERFACE.HttpListener {
    public final IssueWriteActivity activity;

    public IssueSaveListener(IssueWriteActivity issueWriteActivity) {
        activity = issueWriteActivity;
    }

    @Override
    public void onProgress(int i, int i2, int i3) {
    }

    @Override
    public void onResponse(int i, TYPEDEF.E_HTTP_ERROR errorHttp, HttpResponse httpResponse) {
        if (httpResponse.HTTP_OK()) {
            a_2.h0(activity, R.string.message_issue_saved, 0);
            // Stored drafts are cleared only when both the member number and the estimate number
            // are positive.
            if (!(activity.memberNo <= 0 || activity.estimateNo <= 0)) {
                PartnersDBApiHelper.setIssueContent(activity.memberNo, activity.estimateNo, null);
                PartnersDBApiHelper.setIssuePhotos(activity.memberNo, activity.estimateNo, null);
            }
            // -1 is RESULT_OK, which the screen that started this one for a result receives.
            activity.setResult(-1);
            activity.finish();
        } else if (httpResponse.getCode() > 0) {
            a_2.i0(activity, 0, activity.getString(R.string.request_error_issue_save) + " [" + httpResponse.getCode() + "]");
        }
        // The photo lists are emptied only after a successful save, so they remain for another
        // attempt.
        activity.hideProgress();
        if (httpResponse.HTTP_OK()) {
            activity.draftPhotos.clear();
            activity.tempPhotos.clear();
        }
        b_2.B();
    }
}
