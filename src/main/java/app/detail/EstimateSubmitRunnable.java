/*
 * Follow-up run after a counsel submission. It first calls a_2.h0 with a resource string. At
 * assignStatus 0 with a stop code of 0, it then sends a CounselStatusRequest for the estimate with
 * counselId 1, whose reply goes to DetailRequestListener. Otherwise it calls loadEstimate(true).
 */
package app.detail;

import android.widget.Toast;

import partner.api.CounselStatusRequest;

public final class EstimateSubmitRunnable implements Runnable {



    public final CounselSubmitListener item;
    public EstimateSubmitRunnable(CounselSubmitListener listener) {
        this.item = listener;
    }


    @Override
    public void run() {
        CounselSubmitListener listener = this.item;
        android.support.v4.media.session.a_2.h0(listener.activity, 2132018081, Toast.LENGTH_SHORT);
        if (listener.activity.assignStatus == 0 && listener.request.getStop_code() == 0) {
            listener.activity.getClass();
            try {
                listener.activity.showProgress();
                CounselStatusRequest counselStatusRequest = new CounselStatusRequest(listener.activity);
                DetailRequestListener detailRequestListener = new DetailRequestListener(listener.activity);
                // The assign id comes from the estimate itself rather than the activity's
                // estimateNo. A null estimate throws here and is only logged.
                counselStatusRequest.assignId = listener.activity.estimate.getEstimate_no();
                counselStatusRequest.counselId = 1;
                counselStatusRequest.request(1, detailRequestListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            listener.activity.loadEstimate(true);
        }
    }
}
