/*
 * Handles the reply to a DetailActivity request. Success queues a DetailRefreshRunnable on the UI
 * thread to reload the estimate; failure shows the failure message with the code appended.
 */
package app.detail;

import android.support.v4.media.session.a_2;

import com.rendania.partners.R;
import com.rendania.partners.ui.detail.DetailActivity;

import kr.co.rendania.zdhttp.http.HttpResponse;
import kr.co.rendania.zdhttp.http.INTERFACE;
import kr.co.rendania.zdhttp.http.TYPEDEF;

public final class DetailRequestListener implements INTERFACE.HttpListener {
    public final DetailActivity activity;

    public DetailRequestListener(DetailActivity detailActivity) {
        this.activity = detailActivity;
    }

    @Override
    public final void onProgress(int i, int i2, int i3) {
    }

    @Override
    public final void onResponse(int i, TYPEDEF.E_HTTP_ERROR e_http_error, HttpResponse httpResponse) {
        DetailActivity detailActivity = this.activity;
        if (httpResponse.HTTP_OK()) {
            detailActivity.runOnUiThread(new DetailRefreshRunnable(this));
        } else {
            a_2.i0(detailActivity, 0, detailActivity.getString(R.string.alert_failed_to_request) + " [" + httpResponse.getCode() + "]");
        }
        // Progress is hidden on both paths and may be hidden before the queued reload runs.
        detailActivity.hideProgress();
    }
}
