/*
 * Shows or hides the activity's upload dialog as a Runnable: action 0 shows it and wires a dismiss
 * listener that cancels the upload task, and any other action dismisses it if it is showing.
 * Exceptions in either path are printed and swallowed.
 */
package app.detail;

import android.app.Dialog;

import com.rendania.partners.ui.detail.ConstructFileActivity;

public final class DialogShowHideTask implements Runnable {
    public final int action;
    public final ConstructFileActivity activity;

    public DialogShowHideTask(ConstructFileActivity constructFileActivity, int i) {
        this.action = i;
        this.activity = constructFileActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                ConstructFileActivity constructFileActivity = this.activity;
                try {
                    Dialog dialog = constructFileActivity.uploadHelper;
                    // Touching outside is turned off only when the dialog exists and is not yet
                    // showing, so the user cannot close it by tapping around it.
                    if (dialog != null && !dialog.isShowing()) {
                        constructFileActivity.uploadHelper.setCanceledOnTouchOutside(false);
                    }
                    // Dismissing the dialog by any route cancels a running upload through
                    // DismissCancelListener.
                    constructFileActivity.uploadHelper.setOnDismissListener(new DismissCancelListener(this));
                    constructFileActivity.uploadHelper.show();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                ConstructFileActivity constructFileActivity2 = this.activity;
                try {
                    Dialog dialog2 = constructFileActivity2.uploadHelper;
                    // Dismisses only a dialog that is showing, so running the hide action twice
                    // does nothing the second time.
                    if (dialog2 != null && dialog2.isShowing()) {
                        constructFileActivity2.uploadHelper.dismiss();
                        return;
                    }
                    return;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
        }
    }
}
