/*
 * Click handler for ContractInfoActivity whose mode picks the action: 0 goes back, 1 enters edit
 * mode, 2 asks to confirm exit, and any other value saves. Saving gathers what
 * ContractInfoCallbacks collected into a ContractModifyRequest: deleted file indices, added photos
 * and videos, and the three picked dates. ContractEditResponseListener handles the reply.
 */
package app.detail;

import android.support.v4.media.session.a_2;
import android.view.View;
import android.widget.TextView;

import com.rendania.partners.R;
import com.rendania.partners.http.json.JSContractEditReq;
import com.rendania.partners.http.json.JSFile;
import com.rendania.partners.photo.FileAttachView;
import com.rendania.partners.ui.detail.ContractInfoActivity;

import java.util.ArrayList;
import java.util.List;

import partner.api.ContractModifyRequest;

public final class ContractInfoClickHandler implements View.OnClickListener {
    public final ContractInfoActivity activity;
    public final int mode;

    public ContractInfoClickHandler(ContractInfoActivity contractInfoActivity, int i) {
        this.mode = i;
        this.activity = contractInfoActivity;
    }

    @Override
    public final void onClick(View view) {
        ContractInfoActivity contractInfoActivity = this.activity;
        switch (this.mode) {
            case 0:
                contractInfoActivity.onBackPressed();
                return;
            case 1:
                // deletedFiles is cleared on entering edit mode, so removals from an earlier
                // session are not sent with this one.
                contractInfoActivity.editMode = Boolean.TRUE;
                contractInfoActivity.deletedFiles.clear();
                ((TextView) contractInfoActivity.findViewById(R.id.act_title_text_view)).setText(contractInfoActivity.getString(R.string.contract_info_title_edit));
                // editLayout is hidden and viewLayout shown; the escrow view is enabled, and the
                // photo and file lists give way to the attachment view and the action layout.
                contractInfoActivity.editLayout.setVisibility(8);
                contractInfoActivity.viewLayout.setVisibility(0);
                ContractEscrowView contractEscrowView = contractInfoActivity.signView;
                contractEscrowView.setEnabledAll(true);
                contractInfoActivity.photoList.setVisibility(8);
                contractInfoActivity.fileListContainer.setVisibility(8);
                contractInfoActivity.actionLayout.setVisibility(0);
                // A null item goes in ahead of the existing files; with no attachedFiles it is the
                // only item added.
                contractInfoActivity.attachView.addItem((JSFile) null);
                List<JSFile> list = contractInfoActivity.attachedFiles;
                if (list != null) {
                    for (JSFile file : list) {
                        contractInfoActivity.attachView.addItem(file);
                    }
                    return;
                }
                return;
            case 2:
                int i2 = ContractInfoActivity.defaultValue;
                contractInfoActivity.confirmExit();
                return;
            default:
                // Outside edit mode the save tap does nothing.
                if (contractInfoActivity.editMode.booleanValue()) {
                    // Three checks run in order, and each stops the save with a message: nothing
                    // changed, showBusyMessage returns true, or no file would remain.
                    if (contractInfoActivity.isUnchanged()) {
                        a_2.h0(contractInfoActivity, R.string.contract_no_change_message, 0);
                        return;
                    }
                    FileAttachView fileAttachView = contractInfoActivity.attachView;
                    if (fileAttachView != null && fileAttachView.showBusyMessage()) {
                        return;
                    }
                    // Refuse to save when every existing file is removed and nothing new is attached
                    if (contractInfoActivity.deletedFiles.size() > 0 && contractInfoActivity.addedPhotos.size() == 0 && contractInfoActivity.addedVideos.size() == 0 && contractInfoActivity.attachedFiles != null && contractInfoActivity.deletedFiles.size() == contractInfoActivity.attachedFiles.size()) {
                        // For example, 3 attached files with all 3 deleted and no photos or videos
                        // added stops here, while deleting 2 of the 3 passes.
                        a_2.h0(contractInfoActivity, R.string.contract_no_image, 0);
                        return;
                    }
                    // ContractEditResponseListener hides this progress indicator once the reply
                    // arrives.
                    contractInfoActivity.showProgress();
                    // Photos come before videos in the uploaded list.
                    ArrayList arrayList = new ArrayList(contractInfoActivity.addedPhotos);
                    arrayList.addAll(contractInfoActivity.addedVideos);
                    ContractModifyRequest contractModifyRequest = new ContractModifyRequest(contractInfoActivity);
                    // currentDates 0 to 2 are the millisecond values stored by onTimeChanged, in
                    // slot order.
                    JSContractEditReq jSContractEditReq = new JSContractEditReq(contractInfoActivity.contract.getContract_no(), contractInfoActivity.currentDates[0], contractInfoActivity.currentDates[1], contractInfoActivity.currentDates[2], contractInfoActivity.deletedFiles);
                    ContractEditResponseListener contractEditResponseListener = new ContractEditResponseListener(contractInfoActivity);
                    contractModifyRequest.modifyReq = jSContractEditReq;
                    contractModifyRequest.attachedFiles = arrayList;
                    contractModifyRequest.request(1, contractEditResponseListener);
                    return;
                }
                return;
        }
    }
}
