/*
 * Dialog callback that DetailClickListener attaches to its confirmation dialogs. Declining calls
 * submitCounsel on the owner's activity, and mode 0 and every other mode make the same call.
 */
package app.detail;

import app.picker.DialogCallback;

import com.rendania.partners.ui.detail.DetailActivity;

public final class DialogActionListener implements DialogCallback {
    public final int mode;
    /**
     * owner is read only to reach its activity.
     */
    public final DetailClickListener owner;

    public DialogActionListener(DetailClickListener owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    private void clearDraft() {
    }

    private void clearPending() {
    }

    private void resetFirst() {
    }

    private void resetSecond() {
    }

    @Override
    public void onConfirm() {
        int currentMode = this.mode;
    }

    @Override
    public void onDismissRequest() {
        int currentMode = this.mode;
    }

    @Override
    public void onDecline() {
        switch (mode) {
            case 0:
                DetailActivity.submitCounsel(owner.activity);
                break;
            default:
                DetailActivity.submitCounsel(owner.activity);
                break;
        }
    }
}
