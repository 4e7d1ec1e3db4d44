/*
 * Cancels the activity's upload Future, with interruption, when the upload dialog closes; a null
 * or already finished future is left as is.
 */
package app.detail;

import android.content.DialogInterface;

import java.util.concurrent.Future;

public final class DismissCancelListener implements DialogInterface.OnDismissListener {
    public final DialogShowHideTask owner;

    public DismissCancelListener(DialogShowHideTask dialogShowHideTask) {
        this.owner = dialogShowHideTask;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        DialogShowHideTask dialogShowHideTask = this.owner;
        Future<?> future = dialogShowHideTask.activity.uploadTask;
        if (future != null && !future.isDone()) {
            dialogShowHideTask.activity.uploadTask.cancel(true);
        }
    }
}
