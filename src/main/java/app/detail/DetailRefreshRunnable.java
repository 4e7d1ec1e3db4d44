/*
 * Runnable posted by DetailRequestListener after a successful request; it reloads the estimate of
 * that listener's DetailActivity through loadEstimate(false).
 */
package app.detail;

import com.rendania.partners.ui.detail.DetailActivity;

public final class DetailRefreshRunnable implements Runnable {
    public final DetailRequestListener request;

    public DetailRefreshRunnable(DetailRequestListener detailRequestListener) {
        this.request = detailRequestListener;
    }

    @Override
    public final void run() {
        DetailActivity detailActivity = this.request.activity;
        int i = DetailActivity.UNSET_VALUE;
        detailActivity.loadEstimate(false);
    }
}
