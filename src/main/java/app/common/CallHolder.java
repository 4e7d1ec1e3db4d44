package app.common;

import android.support.v4.media.session.a_2;

import app.detail.ContractInfoView;
import app.picker.DialogCallback;

import com.rendania.partners.R;
import com.rendania.partners.http.json.ConstructFileReq;
import com.rendania.partners.http.json.JSSiteCategory;
import com.rendania.partners.http.json.JSSiteFile;

import kr.co.rendania.zdhttp.http.HttpResponse;
import kr.co.rendania.zdhttp.http.INTERFACE;
import kr.co.rendania.zdhttp.http.TYPEDEF;
import partner.api.ContractShareRequest;

import java.util.List;

/**
 * Kind 21: the delete-category confirmation of ContractInfoView (target the view, payload the
 * JSSiteCategory). The dialog's action button (onDecline, as in the app's other ConfirmDialog
 * callbacks) sends the category as an update that deletes all its files; the response reloads the
 * list. flag is not read.
 */
public final class CallHolder implements DialogCallback, INTERFACE.HttpListener {
    public final int kind;
    public final Object target;
    public final Object payload;
    public final boolean flag;

    public CallHolder(int kind, Object target, Object payload, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.flag = flag;
    }

    @Override
    public void onConfirm() {
    }

    @Override
    public void onDecline() {
        if (this.kind != 21) {
            return;
        }
        ContractInfoView view = (ContractInfoView) this.target;
        JSSiteCategory category = (JSSiteCategory) this.payload;
        try {
            List<JSSiteFile> files = category.getSite_files();
            int[] deleteFiles = new int[files == null ? 0 : files.size()];
            for (int i = 0; i < deleteFiles.length; i++) {
                deleteFiles[i] = files.get(i).getFile_no();
            }
            ConstructFileReq req = new ConstructFileReq(view.contract.getContract_no(), category.getCategory_code(), category.getCategory_name(), category.getWork_date(), 0);
            req.setDelete_files(deleteFiles);
            view.showProgress();
            ContractShareRequest request = new ContractShareRequest(view.activity);
            request.shareToken = "update";
            request.contractReq = req;
            request.request(1, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDismissRequest() {
    }

    @Override
    public void onProgress(int requestId, int current, int total) {
    }

    @Override
    public void onResponse(int requestId, TYPEDEF.E_HTTP_ERROR error, HttpResponse response) {
        ContractInfoView view = (ContractInfoView) this.target;
        view.hideProgress();
        if (response.HTTP_OK()) {
            // 5001 is the result the file editor reports; it reloads the category list.
            view.handleResult(Integer.valueOf(5001));
        } else if (response.getCode() > 0) {
            a_2.i0(view.activity, 0, view.activity.getString(R.string.edit_estimate_doc_fail) + " [" + response.getCode() + "]");
        }
    }
}
