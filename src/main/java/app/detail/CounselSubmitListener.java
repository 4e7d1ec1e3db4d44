/*
 * Handles the HTTP result of submitting a counsel request from the detail screen. Success clears
 * the attached photo and document state, the two keys and the pending count. It then sets an OK
 * result whose extra marks the estimate as stopped or to be refreshed, and continues on the UI
 * thread through an EstimateSubmitRunnable. Codes 409 and 410 each pass their own message and an
 * intent flagged ing_list_changed to DetailActivity.runOnUiSafely. Other positive codes report an
 * error naming the current assign status, and every failure hides the progress.
 */
package app.detail;

import android.content.Intent;
import android.support.v4.media.session.a_2;

import app.base.BaseActivity2;

import com.bumptech.glide.b_2;
import com.rendania.partners.R;
import com.rendania.partners.http.json.JSCounselReq;
import com.rendania.partners.ui.detail.DetailActivity;

import kr.co.rendania.zdhttp.http.HttpResponse;
import kr.co.rendania.zdhttp.http.INTERFACE;
import kr.co.rendania.zdhttp.http.TYPEDEF;

public final class CounselSubmitListener implements INTERFACE.HttpListener {
    public final DetailActivity activity;
    public final JSCounselReq request;

    public CounselSubmitListener(DetailActivity detailActivity, JSCounselReq jSCounselReq) {
        this.activity = detailActivity;
        this.request = jSCounselReq;
    }

    @Override
    public void onProgress(int i, int i2, int i3) {
    }

    @Override
    public void onResponse(int i, TYPEDEF.E_HTTP_ERROR errorHttp, HttpResponse httpResponse) {
        DetailActivity detailActivity;
        if (httpResponse.HTTP_OK()) {
            if (activity.photoItems != null) {
                activity.extraList = null;
                activity.photoItems = null;
            }
            if (activity.documentItems != null) {
                activity.documentItems = null;
                b_2.B();
            }
            activity.partnerKey = "";
            activity.alternateKey = "";
            activity.pendingCount = 0;
            Intent intent = new Intent();
            // A positive stop code tells the caller the estimate was stopped; a zero or negative
            // code asks it to refresh the estimates instead.
            if (request.getStop_code() > 0) {
                intent.putExtra("stopped_estimate", true);
            } else {
                intent.putExtra("refresh_estimates", true);
            }
            // -1 is Activity.RESULT_OK.
            activity.setResult(-1, intent);
            activity.runOnUiThread(new EstimateSubmitRunnable(this));
        } else {
            String str;
            if (httpResponse.getCode() == 409) {
                String string = activity.getString(R.string.message_estimate_canceled);
                Intent intent = BaseActivity2.createActionIntent();
                intent.putExtra("ing_list_changed", true);
                DetailActivity.runOnUiSafely(activity, string, intent);
            } else if (httpResponse.getCode() == 410) {
                String string2 = activity.getString(R.string.message_already_registered_estimate);
                Intent intent = BaseActivity2.createActionIntent();
                intent.putExtra("ing_list_changed", true);
                DetailActivity.runOnUiSafely(activity, string2, intent);
            } else if (httpResponse.getCode() > 0) {
                detailActivity = activity;
                String string = activity.getString(R.string.request_error_content);
                StringBuilder stringBuilder = new StringBuilder();
                // The assign status indexes the assign_stat_name_values array, and an index
                // outside it passes null to the format. With a three-entry array, for example,
                // status 3 or -1 produces the message with null in place of a name.
                str = String.format(string, new Object[]{(detailActivity.assignStatus < 0 || detailActivity.assignStatus >= detailActivity.getResources().getStringArray(R.array.assign_stat_name_values).length) ? null : detailActivity.getResources().getStringArray(R.array.assign_stat_name_values)[detailActivity.assignStatus]});
                stringBuilder.append(str);
                stringBuilder.append(" [");
                stringBuilder.append(httpResponse.getCode());
                stringBuilder.append("]");
                a_2.i0(detailActivity, 0, stringBuilder.toString());
            }
            activity.hideProgress();
        }
    }
}
