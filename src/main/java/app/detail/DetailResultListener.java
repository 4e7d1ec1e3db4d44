package app.detail;

import androidx.activity.result.a_2;
import androidx.activity.result.b_2;

import com.rendania.partners.ui.detail.DetailActivity;

/**
 * Both modes do the same thing. The estimate is reloaded only when result.a equals -1, the value
 * of Activity.RESULT_OK; other codes are ignored.
 */
public final class DetailResultListener implements b_2 {
    public final DetailActivity activity;
    public final int mode;

    public DetailResultListener(DetailActivity detailActivity, int i) {
        this.mode = i;
        this.activity = detailActivity;
    }

    @Override
    public final void b(Object obj) {
        DetailActivity detailActivity = this.activity;
        switch (this.mode) {
            case 0:
                a_2 result = (a_2) obj;
                int i = DetailActivity.UNSET_VALUE;
                if (result.a == -1) {
                    detailActivity.loadEstimate(false);
                    return;
                }
                return;
            default:
                a_2 result2 = (a_2) obj;
                int i2 = DetailActivity.UNSET_VALUE;
                if (result2.a == -1) {
                    detailActivity.loadEstimate(false);
                    return;
                }
                return;
        }
    }
}
