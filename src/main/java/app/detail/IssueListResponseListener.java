/*
 * Handles the HTTP result of loading issues. A successful non-empty page is appended through
 * IssueListAppender on the UI thread. An empty page, or an error with a positive code, posts a
 * FlagRunnable that is true when no issues are held and sets loaded. Progress is hidden and the
 * startup trace stopped after every response.
 */
package app.detail;

import android.support.v4.media.session.a_2;

import app.common.FlagRunnable;
import app.rendania.util.UiHelpers;

import com.rendania.partners.R;
import com.rendania.partners.http.json.JSIssueListRes;
import com.rendania.partners.ui.detail.IssueActivity;

import kr.co.rendania.zdhttp.http.HttpResponse;
import kr.co.rendania.zdhttp.http.INTERFACE;
import kr.co.rendania.zdhttp.http.TYPEDEF;
import kr.co.rendania.zdhttp.json.Gson_;

public final class IssueListResponseListener implements INTERFACE.HttpListener {
    public final IssueActivity activity;

    public IssueListResponseListener(IssueActivity issueActivity) {
        activity = issueActivity;
    }

    @Override
    public void onProgress(int i, int i2, int i3) {
    }

    @Override
    public void onResponse(int i, TYPEDEF.E_HTTP_ERROR errorHttp, HttpResponse httpResponse) {
        boolean z = false;
        if (httpResponse.HTTP_OK()) {
            try {
                JSIssueListRes jSIssueListRes = (JSIssueListRes) Gson_.json2Object(httpResponse.getContents(), JSIssueListRes.class);
                if (jSIssueListRes.size() > 0) {
                    activity.runOnUiThread(new IssueListAppender(this, jSIssueListRes));
                } else {
                    activity.runOnUiThread(new FlagRunnable(activity, activity.items.size() <= 0 ? true : z, 3));
                    // On success only an empty page sets loaded; a non-empty page leaves the flag
                    // as it was.
                    activity.loaded = true;
                }
            } catch (Exception exception) {
                // A parse failure is only printed: no flag is posted and loaded is not changed,
                // but the progress and trace steps below still run.
                exception.printStackTrace();
            }
        } else if (httpResponse.getCode() > 0) {
            a_2.i0(activity, 0, activity.getString(R.string.request_error_issue) + " [" + httpResponse.getCode() + "]");
            IssueActivity issueActivity = activity;
            if (activity.items.size() <= 0) {
                z = true;
            }
            issueActivity.runOnUiThread(new FlagRunnable(activity, z, 3));
            activity.loaded = true;
        }
        activity.hideProgress();
        UiHelpers.stopTrace(activity.startupTrace);
    }
}
