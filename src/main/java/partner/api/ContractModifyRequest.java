/*
 * Builds a multipart POST request to "/partner/contract/modify". Each attached file is added under
 * one shared part name, and then the edit request is added as JSON. Headers and path are set
 * before the parts, the method is set after them, and the parent's onHttpRequest finishes the
 * request.
 */
package partner.api;

import android.content.Context;

import com.rendania.partners.http.json.JSContractEditReq;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import app.http.ApiHttpSender;
import kr.co.rendania.zdhttp.http.Http_;
import kr.co.rendania.zdhttp.http.TYPEDEF;

public final class ContractModifyRequest extends ApiHttpSender {
    public List attachedFiles;
    public JSContractEditReq modifyReq;

    public ContractModifyRequest(Context context) {
        super(context);
    }

    @Override
    public final TYPEDEF.E_HTTP_ERROR onHttpRequest(Http_ httpRequestData) {
        addCommonHeaders(httpRequestData);

        httpRequestData.putPath(getBaseUrl());
        httpRequestData.putPath(this.getApiPathPrefix() + "/partner/contract/modify");

        try {
            // A null list adds no files. Otherwise every file goes in under "attached_file" in
            // list order, so the server sees repeated parts with the same name.
            if (this.attachedFiles != null) {
                Iterator it = this.attachedFiles.iterator();
                while (it.hasNext()) {
                    httpRequestData.putMultipart("attached_file", (File) it.next());
                }
            }

            // The edit request is serialised with json2String and added as an unnamed part after
            // the files, and only when it is set.
            if (this.modifyReq != null) {
                httpRequestData.putMultipart(this.modifyReq.json2String());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        httpRequestData.getParam().setMethod(TYPEDEF.E_HTTP_METHOD.POST.name());

        return super.onHttpRequest(httpRequestData);
    }
}
