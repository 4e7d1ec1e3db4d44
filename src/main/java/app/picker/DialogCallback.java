/*
 * Receives confirm, decline and blocked-Back events from a mode 0 ConfirmDialog.
 */
package app.picker;

public interface DialogCallback {
    void onConfirm();

    void onDecline();

    void onDismissRequest();
}
