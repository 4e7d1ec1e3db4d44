package app.callback;

import app.picker.DialogCallback;

/**
 * Dialog callback for a message that only informs: every button just closes the dialog.
 */
public final class NoopCallback implements DialogCallback {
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
