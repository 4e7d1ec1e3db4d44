/*
 * Handles the two buttons of a mode 0 ConfirmDialog. Each click closes the dialog first, then
 * calls onConfirm for kind 0, or onDecline for any other kind, on the DialogCallback if one is
 * set.
 */
package app.picker;

import android.view.View;

public final class DialogButtonListener implements View.OnClickListener {
    public final int kind;
    public final ConfirmDialog owner;

    public DialogButtonListener(ConfirmDialog confirmDialog, int kind) {
        this.kind = kind;
        this.owner = confirmDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ConfirmDialog confirmDialog = this.owner;
                confirmDialog.dismiss();
                // The dialog is already dismissed when the callback runs, and a null callback
                // simply leaves it closed.
                DialogCallback dialogCallback = (DialogCallback) confirmDialog.callback;
                if (dialogCallback != null) {
                    dialogCallback.onConfirm();
                    return;
                }
                return;
            default:
                ConfirmDialog confirmDialog2 = this.owner;
                confirmDialog2.dismiss();
                DialogCallback dialogCallback2 = (DialogCallback) confirmDialog2.callback;
                if (dialogCallback2 != null) {
                    dialogCallback2.onDecline();
                    return;
                }
                return;
        }
    }
}
