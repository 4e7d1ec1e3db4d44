package app.listener;

import app.picker.DialogCallback;

/**
 * Dialog callback tagged with code. Code 29 (the detail screen's note that the partner key is
 * missing) has nothing to do beyond the dialog closing itself.
 */
public final class DialogCodeListener implements DialogCallback {
    public final int code;

    public DialogCodeListener(int code) {
        this.code = code;
    }

    @Override
    public void onConfirm() {
    }

    @Override
    public void onDecline() {
    }

    @Override
    public void onDismissRequest() {
    }
}
