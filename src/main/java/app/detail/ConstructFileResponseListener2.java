/*
 * Handles the response to the construct file activity's upload or edit request. Each response
 * first hides the activity's progress indicator. On success the activity finishes with RESULT_OK,
 * and a failure with a positive HTTP code shows the create or edit failure text with the code. A
 * failure whose code is zero or less only hides the progress indicator, and progress callbacks are
 * ignored.
 */
package app.detail;

import android.app.Activity;
import android.support.v4.media.session.a_2;
import android.widget.Toast;

import com.rendania.partners.R;
import com.rendania.partners.ui.detail.ConstructFileActivity;

import com.bumptech.glide.b_2;

import kr.co.rendania.zdhttp.http.HttpResponse;
import kr.co.rendania.zdhttp.http.INTERFACE;
import kr.co.rendania.zdhttp.http.TYPEDEF;

public final class ConstructFileResponseListener2 implements INTERFACE.HttpListener {
    public final ConstructFileActivity activity;

    public ConstructFileResponseListener2(ConstructFileActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onProgress(int arg1, int arg2, int arg3) {
    }

    @Override
    public final void onResponse(int arg1, TYPEDEF.E_HTTP_ERROR arg2, HttpResponse arg3) {
        ConstructFileActivity v3 = this.activity;
        try {
            // Runs before the status check, so the indicator is hidden on every outcome, including
            // the failure case that reports nothing.
            v3.hideProgress();
            // On success a toast chosen by isCreate is shown, the result is set to RESULT_OK, and
            // the activity finishes.
            if (arg3.HTTP_OK()) {
                if (v3.isCreate) {
                    a_2.h0(v3, R.string.upload_estimate_doc_done, Toast.LENGTH_SHORT);
                } else {
                    a_2.h0(v3, R.string.edit_estimate_doc_done, Toast.LENGTH_SHORT);
                }

                b_2.B();

                // RESULT_OK is set before finish so the calling screen receives it.
                v3.setResult(Activity.RESULT_OK);
                v3.finish();
            }
            else if (arg3.getCode() > 0) {
                // isCreate picks the upload or the edit text, and the code is appended in
                // brackets, e.g. a 500 response reads "<failure text> [500]".
                String caption = v3.isCreate ? v3.getString(R.string.upload_estimate_doc_fail) : v3.getString(R.string.edit_estimate_doc_fail);
                a_2.i0(v3, 0, (caption + " [" + arg3.getCode() + "]"));
            }
        }
        catch(Exception e) { e.printStackTrace(); }
    }
}
