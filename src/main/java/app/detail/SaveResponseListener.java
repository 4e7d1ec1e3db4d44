/*
 * Handles the reply to a save request from ContractInfoView. On success it resets the request
 * count, empties both file lists and requests the contract again, so the screen reloads from the
 * server. On any other positive code it shows an error message with the code appended.
 */
package app.detail;

import kr.co.rendania.zdhttp.http.HttpResponse;
import kr.co.rendania.zdhttp.http.INTERFACE;
import kr.co.rendania.zdhttp.http.TYPEDEF;

public final class SaveResponseListener implements INTERFACE.HttpListener {

    public final ContractInfoView owner;
    public SaveResponseListener(ContractInfoView view) {
        this.owner = view;

    }

    @Override
    public final void onResponse(int requestId, TYPEDEF.E_HTTP_ERROR http_error, HttpResponse httpResponse) {
        try {
            // The progress indicator is dismissed first, so it goes away even when a later step
            // throws.
            this.owner.dismissProgress();
            if (httpResponse.HTTP_OK()) {
                this.owner.requestCount = 0;
                this.owner.siteFiles.clear();
                this.owner.fileList.clear();
                this.owner.requestContract();
            } else if (httpResponse.getCode() > 0) {
                android.support.v4.media.session.a_2.i0(this.owner.context, 0, this.owner.context.getString(2132017862) + " [" + httpResponse.getCode() + "]");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onProgress(int progress, int max, int percent) {

    }
}
