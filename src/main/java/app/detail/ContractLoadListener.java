/*
 * Handles the HTTP reply to the detail load. A successful response is parsed on the UI thread by
 * ContractLoadRunnable. Status 410 sends an intent flagged ing_list_changed through runOnUiSafely.
 * Any other positive code passes a resource string with the code in brackets to a_2.i0. Whatever
 * the outcome, progress is hidden and the startup trace stopped.
 */
package app.detail;

import android.content.Intent;
import android.widget.Toast;

import app.base.BaseActivity2;
import app.rendania.util.UiHelpers;

import com.rendania.partners.ui.detail.DetailActivity;

import kr.co.rendania.zdhttp.http.HttpResponse;
import kr.co.rendania.zdhttp.http.INTERFACE;
import kr.co.rendania.zdhttp.http.TYPEDEF;

public final class ContractLoadListener implements INTERFACE.HttpListener {
    public final DetailActivity activity;
    /**
     * refresh is read later by ContractLoadRunnable; only refresh loads can show the amount
     * dialog.
     */
    public final boolean refresh;


    public ContractLoadListener(DetailActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }


    @Override
    public void onProgress(int i, int i1, int i2) {
    }

    @Override
    public void onResponse(int i, TYPEDEF.E_HTTP_ERROR e_http_error, HttpResponse httpResponse) {
        if (httpResponse.HTTP_OK()) {
            this.activity.runOnUiThread(new ContractLoadRunnable(this, httpResponse));
        } else if (httpResponse.getCode() == 410) {
            Intent intent = BaseActivity2.createActionIntent();
            intent.putExtra("ing_list_changed", true);
            DetailActivity.runOnUiSafely(this.activity, this.activity.getString(2132018052), intent);
        } else if (httpResponse.getCode() > 0) {
            android.support.v4.media.session.a_2.i0(this.activity, Toast.LENGTH_SHORT, this.activity.getString(2132017868) + " [" + httpResponse.getCode() + "]");
        }
        // Both of these calls run for every outcome, including codes of 0 or less, which get no
        // message.
        this.activity.hideProgress();
        UiHelpers.stopTrace(this.activity.startupTrace);
    }
}
