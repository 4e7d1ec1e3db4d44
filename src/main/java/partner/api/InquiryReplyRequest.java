/*
 * Builds a multipart POST request that replies to an inquiry. Image and thumbnail files are added
 * in pairs, then the reply text, and the method is set after the parts. Headers come first and the
 * parent's onHttpRequest completes the request.
 */
package partner.api;

import android.content.Context;

import java.io.File;
import java.util.List;

import app.http.ApiHttpSender;
import kr.co.rendania.zdhttp.http.Http_;
import kr.co.rendania.zdhttp.http.TYPEDEF;

public final class InquiryReplyRequest extends ApiHttpSender {
    public List images;
    public int inquiryId;
    public String replyText;
    public List thumbnails;

    public InquiryReplyRequest(Context context) {
        super(context);
    }

    @Override
    public final TYPEDEF.E_HTTP_ERROR onHttpRequest(Http_ httpRequestData) {
        addCommonHeaders(httpRequestData);

        httpRequestData.putPath(getBaseUrl());
        httpRequestData.putPath(this.getApiPathPrefix() + "/partner/inquiry");
        httpRequestData.putPath("/" + inquiryId);

        try {
            // Files are added only when both lists are set. Thumbnails are read by the same index
            // as images, so thumbnails needs at least images.size() entries.
            if (this.images != null && this.thumbnails != null) {
                int size = this.images.size();
                for (int i = 0; i < size; i++) {
                    httpRequestData.putMultipart("image", (File) this.images.get(i));
                    httpRequestData.putMultipart("thumbnail", (File) this.thumbnails.get(i));
                }
            }

            // The reply text is added as an unnamed part after any files, whether or not files
            // were sent.
            httpRequestData.putMultipart(this.replyText);
        } catch (Exception e) {
            e.printStackTrace();
        }

        httpRequestData.getParam().setMethod(TYPEDEF.E_HTTP_METHOD.POST.name());

        return super.onHttpRequest(httpRequestData);
    }
}
