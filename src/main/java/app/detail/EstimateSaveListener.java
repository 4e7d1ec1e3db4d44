/*
 * Handles the reply to an estimate save from DetailActivity. On success, it records RESULT_OK with
 * a refresh_estimates or completed_estimate flag, chosen by refresh, and reloads the estimate. On
 * a positive error code, it passes a refresh-specific resource string with the code in brackets to
 * a_2.i0. Progress is hidden whatever the outcome.
 */
package app.detail;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.rendania.partners.ui.detail.DetailActivity;

import kr.co.rendania.zdhttp.http.HttpResponse;
import kr.co.rendania.zdhttp.http.INTERFACE;
import kr.co.rendania.zdhttp.http.TYPEDEF;

public final class EstimateSaveListener implements INTERFACE.HttpListener {
    public final DetailActivity activity;
    public final boolean refresh;

    public EstimateSaveListener(DetailActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }


    @Override
    public void onProgress(int i, int i1, int i2) {

    }

    @Override
    public void onResponse(int i, TYPEDEF.E_HTTP_ERROR e_http_error, HttpResponse httpResponse) {
        if (httpResponse.HTTP_OK()) {
            Intent intent = new Intent();
            if (refresh) {
                intent.putExtra("refresh_estimates", true);
            } else {
                intent.putExtra("completed_estimate", true);
            }
            // setResult only records the result; the caller receives it when this activity
            // finishes. The screen stays open and calls loadEstimate(false).
            activity.setResult(Activity.RESULT_OK, intent);
            android.support.v4.media.session.a_2.h0(activity, 2132018081, Toast.LENGTH_SHORT);
            activity.loadEstimate(false);
        } else if (httpResponse.getCode() > 0) {
            if (refresh) {
                android.support.v4.media.session.a_2.i0(activity, Toast.LENGTH_SHORT, activity.getString(2132017853) + " [" + httpResponse.getCode() + "]");
            } else {
                android.support.v4.media.session.a_2.i0(activity, Toast.LENGTH_SHORT, activity.getString(2132017852) + " [" + httpResponse.getCode() + "]");
            }
        }
        activity.hideProgress();
    }
}
