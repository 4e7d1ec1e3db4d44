/*
 * Handles the server reply to a contract edit sent from ContractInfoActivity. On success it
 * reports the save and closes the activity with a result; otherwise it may show an error. In every
 * case it hides the progress indicator.
 */
package app.detail;

import android.support.v4.media.session.a_2;

import com.rendania.partners.R;
import com.rendania.partners.ui.detail.ContractInfoActivity;

import kr.co.rendania.zdhttp.http.HttpResponse;
import kr.co.rendania.zdhttp.http.INTERFACE;
import kr.co.rendania.zdhttp.http.TYPEDEF;

public final class ContractEditResponseListener implements INTERFACE.HttpListener {
    public final ContractInfoActivity activity;

    public ContractEditResponseListener(ContractInfoActivity contractInfoActivity) {
        this.activity = contractInfoActivity;
    }

    @Override
    public final void onProgress(int i, int i2, int i3) {
    }

    @Override
    public final void onResponse(int i, TYPEDEF.E_HTTP_ERROR e_http_error, HttpResponse httpResponse) {
        boolean HTTP_OK = httpResponse.HTTP_OK();
        ContractInfoActivity contractInfoActivity = this.activity;
        if (HTTP_OK) {
            a_2.h0(contractInfoActivity, R.string.alert_save_success, 0);
            com.bumptech.glide.b_2.B();
            // -1 equals Activity.RESULT_OK; it is set before finish so the launching screen
            // receives it.
            contractInfoActivity.setResult(-1);
            contractInfoActivity.finish();
        } else if (httpResponse.getCode() > 0) {
            a_2.i0(contractInfoActivity, 0, contractInfoActivity.getString(R.string.alert_failed_to_data_communication) + " [" + httpResponse.getCode() + "]");
        }
        contractInfoActivity.hideProgress();
    }
}
