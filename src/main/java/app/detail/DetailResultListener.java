/*
 * Activity-result callback for DetailActivity that reloads the estimate through
 * loadEstimate(false) when a launched screen returns success.
 */
package app.detail;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.rendania.partners.ui.detail.DetailActivity;

/**
 * Both modes do the same thing. The estimate is reloaded only when the result code equals -1, the value
 * of Activity.RESULT_OK; other codes are ignored.
 */
public final class DetailResultListener implements ActivityResultCallback {
    public final DetailActivity activity;
    public final int mode;

    public DetailResultListener(DetailActivity detailActivity, int i) {
        this.mode = i;
        this.activity = detailActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        DetailActivity detailActivity = this.activity;
        switch (this.mode) {
            case 0:
                // The raw result object is cast to ActivityResult, so this callback must be
                // registered with a contract that produces one.
                ActivityResult result = (ActivityResult) obj;
                int i = DetailActivity.UNSET_VALUE;
                // With RESULT_CANCELED (0), nothing is reloaded.
                if (result.getResultCode() == -1) {
                    detailActivity.loadEstimate(false);
                    return;
                }
                return;
            default:
                ActivityResult result2 = (ActivityResult) obj;
                int i2 = DetailActivity.UNSET_VALUE;
                if (result2.getResultCode() == -1) {
                    detailActivity.loadEstimate(false);
                    return;
                }
                return;
        }
    }
}
