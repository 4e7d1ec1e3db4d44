/*
 * Builds a POST request to "/partner/assign/counsel" with a counsel request. The body shape
 * depends on attachedFiles: multipart when it is set, plain body otherwise. Headers and path come
 * first, the method is set after the body, and the parent's onHttpRequest completes the request.
 */
package partner.api;

import android.content.Context;

import com.rendania.partners.http.json.JSCounselReq;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import app.http.ApiHttpSender;
import kr.co.rendania.zdhttp.http.Http_;
import kr.co.rendania.zdhttp.http.TYPEDEF;

public final class CounselAssignRequest extends ApiHttpSender {
    public List attachedFiles;
    public JSCounselReq counselReq;

    public CounselAssignRequest(Context context) {
        super(context);
    }

    @Override
    public final TYPEDEF.E_HTTP_ERROR onHttpRequest(Http_ httpRequestData) {
        addCommonHeaders(httpRequestData);

        httpRequestData.putPath(getBaseUrl());
        httpRequestData.putPath(this.getApiPathPrefix() + "/partner/assign/counsel");

        try {
            // A non-null list, even an empty one, sends multipart, with every file under
            // "attached_file" and the JSON as an unnamed part after them. A null list sends the
            // JSON as the raw body.
            if (this.attachedFiles != null) {
                Iterator it = this.attachedFiles.iterator();
                while (it.hasNext()) {
                    httpRequestData.putMultipart("attached_file", (File) it.next());
                }
                // counselReq must be set in both branches. A null throws here, and the catch
                // prints it, so the request goes on without the JSON.
                httpRequestData.putMultipart(this.counselReq.json2String());
            } else {
                httpRequestData.putBody(this.counselReq.json2String());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        httpRequestData.getParam().setMethod(TYPEDEF.E_HTTP_METHOD.POST.name());

        return super.onHttpRequest(httpRequestData);
    }
}
