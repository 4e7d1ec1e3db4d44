/*
 * Receives the server reply to the construct file request for a ContractInfoView and moves any
 * list update onto the UI thread. A successful body is parsed into ConstructFileRes and handed to
 * SiteWorkDateUpdater. Code 204 runs ListRefresher on the data already held, and any other
 * positive code shows an error message with the code appended.
 */
package app.detail;

import com.rendania.partners.http.json.ConstructFileRes;

import kr.co.rendania.zdhttp.http.HttpResponse;
import kr.co.rendania.zdhttp.http.INTERFACE;
import kr.co.rendania.zdhttp.http.TYPEDEF;
import kr.co.rendania.zdhttp.json.Gson_;

import app.rendania.util.UiHelpers;

public final class ConstructFileResponseListener implements INTERFACE.HttpListener {

    public final ContractInfoView owner;
    public ConstructFileResponseListener(ContractInfoView view) {
        this.owner = view;

    }

    @Override
    public final void onResponse(int requestId, TYPEDEF.E_HTTP_ERROR http_error, HttpResponse httpResponse) {
        // If parsing fails, the stack trace is printed and the list is left as it was.
        if (httpResponse.HTTP_OK()) {
            try {
                ConstructFileRes constructFile = Gson_.json2Object(httpResponse.getContents(), ConstructFileRes.class);
                this.owner.activity.runOnUiThread(new SiteWorkDateUpdater(this, constructFile));
            } catch (Exception e) {
               e.printStackTrace();
            }
        } else if (httpResponse.getCode() == 204) {
            // no content: refresh the list with what is already loaded
            this.owner.activity.runOnUiThread(new ListRefresher(this));
        } else if (httpResponse.getCode() > 0) {
            android.support.v4.media.session.a_2.i0(this.owner.mContext, 0, this.owner.mContext.getString(2132017861) + " [" + httpResponse.getCode() + "]");

        }
        // Whatever the outcome, the progress indicator is hidden and the startup trace stopped on
        // the calling thread, possibly before the posted runnable has run.
        this.owner.hideProgress();
        UiHelpers.stopTrace(this.owner.startupTrace);
    }

    @Override
    public final void onProgress(int progress, int max, int percent) {

    }
}
