/*
 * Callback object for ContractInfoActivity that records edits from the escrow view, the date
 * picker and the attachment list into the activity's fields, where the save handler later reads
 * them. onDecline restores view mode. onConfirm, onDismissRequest, onSelected and onToggleChanged
 * do nothing.
 */
package app.detail;

import app.attach.task.AttachmentListener;
import app.picker.DialogCallback;
import app.util4.TaskRunnable;
import com.rendania.partners.http.json.JSContract;
import com.rendania.partners.ui.detail.ContractInfoActivity;

import java.util.List;

public final class ContractInfoCallbacks implements FormChangeCallback, AttachmentListener, DialogCallback {
    public final ContractInfoActivity activity;

    public ContractInfoCallbacks(ContractInfoActivity contractInfoActivity) {
        this.activity = contractInfoActivity;
    }

    @Override
    public void onConfirm() {
    }

    @Override
    public void onDecline() {
        Boolean bool = Boolean.FALSE;
        ContractInfoActivity contractInfoActivity = this.activity;
        // Leaving edit mode re-binds the activity's contract to signView and repeats the
        // constructor's sequence: queue the disable step, then the TaskRunnable. With a null
        // contract only the mode switch happens.
        contractInfoActivity.editMode = bool;
        contractInfoActivity.showViewMode();
        ContractEscrowView contractEscrowView = contractInfoActivity.signView;
        JSContract contract = contractInfoActivity.contract;
        if (contract != null) {
            contractEscrowView.contract = contract;
            contractEscrowView.setEnabledAll(false);
            if (contractEscrowView.contract != null) {
                contractEscrowView.handler.post(new TaskRunnable(1, contractEscrowView));
            }
        }
    }

    @Override
    public void onSelectionChanged(List list, List list2) {
        this.activity.addedPhotos = list2;
    }

    @Override
    public void onTimeChanged(int i, long j) {
        // i is the slot index sent by ChargePickResultListener (0, 1 or 2), matching the three
        // currentDates entries that the save request reads.
        this.activity.currentDates[i] = j;
    }

    @Override
    public void onFileRemoved(int i) {
        // Each removed file's index is appended; the save handler compares this list's size with
        // attachedFiles.
        this.activity.deletedFiles.add(Integer.valueOf(i));
    }

    @Override
    public void onFilesChanged(List list) {
        this.activity.addedVideos = list;
    }

    @Override
    public void onDismissRequest() {
    }

    @Override
    public void onSelected(int i, int i2, String str, Integer num) {
    }

    @Override
    public void onToggleChanged(boolean z) {
    }
}
