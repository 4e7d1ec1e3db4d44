/*
 * Handles the reply to a request that restores a stopped estimate in DetailActivity. Success
 * clears the stop code, sets an OK result carrying restore_estimate, and reloads. Codes 409 and
 * 412 each build an action intent flagged stop_list_changed with the current estimate and pass it
 * with a message to runOnUiSafely. Other positive codes show a failure message with the code.
 */
package app.detail;

import android.content.Intent;
import android.support.v4.media.session.a_2;

import app.base.BaseActivity2;
import com.rendania.partners.R;
import com.rendania.partners.ui.detail.DetailActivity;

import kr.co.rendania.zdhttp.http.HttpResponse;
import kr.co.rendania.zdhttp.http.INTERFACE;
import kr.co.rendania.zdhttp.http.TYPEDEF;

public final class StopEstimateResponseListener implements INTERFACE.HttpListener {
    public final DetailActivity activity;

    public StopEstimateResponseListener(DetailActivity detailActivity) {
        this.activity = detailActivity;
    }

    @Override
    public final void onProgress(int i, int i2, int i3) {
    }

    @Override
    public final void onResponse(int i, TYPEDEF.E_HTTP_ERROR e_http_error, HttpResponse httpResponse) {
        boolean HTTP_OK = httpResponse.HTTP_OK();
        DetailActivity detailActivity = this.activity;
        if (HTTP_OK) {
            detailActivity.estimate.setStop_code(0);
            Intent intent = new Intent();
            intent.putExtra("restore_estimate", true);
            // The result is set without finishing, so it is delivered whenever this activity later
            // finishes.
            detailActivity.setResult(-1, intent);
            a_2.h0(detailActivity, R.string.alert_auction_restored, 0);
            detailActivity.loadEstimate(false);
        } else if (httpResponse.getCode() == 409) {
            Intent queueAction = BaseActivity2.createActionIntent();
            queueAction.putExtra("stop_list_changed", true);
            queueAction.putExtra("estimate", detailActivity.estimate);
            DetailActivity.runOnUiSafely(detailActivity, detailActivity.getString(R.string.alert_stop_bid_already_selected), queueAction);
        } else if (httpResponse.getCode() == 412) {
            Intent queueAction2 = BaseActivity2.createActionIntent();
            queueAction2.putExtra("stop_list_changed", true);
            queueAction2.putExtra("estimate", detailActivity.estimate);
            DetailActivity.runOnUiSafely(detailActivity, detailActivity.getString(R.string.alert_estimate_had_canceled), queueAction2);
        } else if (httpResponse.getCode() > 0) {
            a_2.i0(detailActivity, 0, detailActivity.getString(R.string.alert_failed_to_restore_auction) + " [" + httpResponse.getCode() + "]");
        }
        detailActivity.hideProgress();
    }
}
