/*
 * Builds a multipart POST request that shares a contract. The path uses the contract number from
 * contractReq and the share token. Each media file set is routed to part names chosen by its file
 * type, and then contractReq is added as JSON. Headers come first, the method is set last, and the
 * parent's onHttpRequest completes the request.
 */
package partner.api;

import android.content.Context;

import com.rendania.partners.http.json.ConstructFileReq;
import com.rendania.partners.http.json.JSMediaFileSet;

import java.util.List;

import app.http.ApiHttpSender;
import kr.co.rendania.zdhttp.http.Http_;
import kr.co.rendania.zdhttp.http.TYPEDEF;

public final class ContractShareRequest extends ApiHttpSender {
    public ConstructFileReq contractReq = null;
    public List<JSMediaFileSet> mediaFiles = null;
    public String shareToken = null;

    public ContractShareRequest(Context context) {
        super(context);
    }

    @Override
    public final TYPEDEF.E_HTTP_ERROR onHttpRequest(Http_ httpRequestData) {
        addCommonHeaders(httpRequestData);

        httpRequestData.putPath(getBaseUrl());
        httpRequestData.putPath(this.getApiPathPrefix() + "/partner/contract");
        // contractReq must be set before this runs, because its contract number is read here
        // outside the try block and a null would throw.
        httpRequestData.putPath("/" + this.contractReq.getContract_no());
        // The token is joined straight into the path, so a token "abc" gives ".../share/abc".
        httpRequestData.putPath("/share/" + this.shareToken);

        try {
            if (this.mediaFiles != null) {
                for (JSMediaFileSet fileSet : this.mediaFiles) {
                    // A set of type "02" sends both its media file ("contents_file") and its
                    // thumbnail ("thumbnail_file"). Any other type sends only the media file as
                    // "attached_file". A null type throws here, and the catch below prints it and
                    // ends part building.
                    if (fileSet.getFile_type().equals("02")) {
                        httpRequestData.putMultipart("contents_file", fileSet.getMediaFile());
                        httpRequestData.putMultipart("thumbnail_file", fileSet.getThumbnailFile());
                    } else {
                        httpRequestData.putMultipart("attached_file", fileSet.getMediaFile());
                    }
                }
            }

            // The contract JSON is added as an unnamed part after all the files.
            if (this.contractReq != null) {
                httpRequestData.putMultipart(this.contractReq.json2String());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The method is set after the parts, and it is set even when part building failed.
        httpRequestData.getParam().setMethod(TYPEDEF.E_HTTP_METHOD.POST.name());
        return super.onHttpRequest(httpRequestData);
    }
}
