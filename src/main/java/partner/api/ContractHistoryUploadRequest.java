/*
 * Builds a multipart POST request that adds a history entry to one contract. The path is the same
 * as the history GET, and the POST method tells the two apart. Image and thumbnail files go in as
 * pairs, followed by the message text, and the parent's onHttpRequest then completes the request.
 */
package partner.api;

import android.content.Context;

import java.io.File;
import java.util.List;

import app.http.ApiHttpSender;
import kr.co.rendania.zdhttp.http.Http_;
import kr.co.rendania.zdhttp.http.TYPEDEF;

public final class ContractHistoryUploadRequest extends ApiHttpSender {
    public int contractId;
    public List images;
    public String message;
    public List thumbnails;

    public ContractHistoryUploadRequest(Context context) {
        super(context);
    }

    @Override
    public final TYPEDEF.E_HTTP_ERROR onHttpRequest(Http_ httpRequestData) {
        addCommonHeaders(httpRequestData);

        httpRequestData.putPath(getBaseUrl());
        httpRequestData.putPath(this.getApiPathPrefix() + "/partner/contract/history");
        httpRequestData.putPath("/" + contractId);
        httpRequestData.getParam().setMethod(TYPEDEF.E_HTTP_METHOD.POST.name());

        try {
            // Files are added only when both lists are set. The loop runs over the size of images
            // and takes the thumbnail at the same index, so thumbnails must have at least as many
            // entries; for example, 3 images need 3 thumbnails.
            if (this.images != null && this.thumbnails != null) {
                int size = this.images.size();
                for (int i = 0; i < size; i++) {
                    httpRequestData.putMultipart("image", (File) this.images.get(i));
                    httpRequestData.putMultipart("thumbnail", (File) this.thumbnails.get(i));
                }
            }

            // The message goes in as an unnamed part after any files, and it is added even when no
            // files were sent.
            httpRequestData.putMultipart(this.message);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return super.onHttpRequest(httpRequestData);
    }
}
