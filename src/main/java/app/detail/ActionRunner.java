package app.detail;

import android.app.Activity;
import android.content.Intent;

import app.attach.task.PhotoChangeListener;
import app.base.AppUtils;
import app.picker.DialogCallback;

import com.rendania.partners.ui.detail.IssueWriteActivity;
import com.rendania.partners.ui.login.LoginActivity;

import java.util.List;

/**
 * Callback of many origins, chosen by kind. The object it acts on is kept in both target and
 * payload, since its callers read it under either name. Kind 6: the issue writing screen's photo
 * strip changed. Kind 8: host of the file pager, read by ViewPagerClickListener. Kind 28: logout
 * confirmation of the member page.
 */
public final class ActionRunner implements PhotoChangeListener, DialogCallback {
    public final int kind;
    public final Object target;
    public final Object payload;

    public ActionRunner(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.payload = target;
    }

    @Override
    public final void onPhotosChanged(List photos, List selectedFiles, List addedPhotos) {
        switch (this.kind) {
            case 6:
                // The screen's lists mirror the strip, so its photo limits count what is shown.
                IssueWriteActivity activity = (IssueWriteActivity) this.target;
                activity.photos.clear();
                activity.photos.addAll(photos);
                activity.draftPhotos.clear();
                activity.draftPhotos.addAll(selectedFiles);
                activity.tempPhotos.clear();
                activity.tempPhotos.addAll(addedPhotos);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onConfirm() {
        switch (this.kind) {
            case 28:
                // Logs out and starts the login screen as the only activity.
                Activity activity = (Activity) this.target;
                AppUtils.logout(activity);
                activity.startActivity(new Intent(activity, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
                activity.finish();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onDecline() {
    }

    @Override
    public final void onDismissRequest() {
    }
}
