/*
 * Deferred UI task for DetailActivity. Action 0 builds an IssueBackDialog, sets its layout,
 * attaches an ActionClickListener to one view and shows it. Any other action scrolls the scroll
 * view to the top, since 33 is View.FOCUS_UP.
 */
package app.detail;

import app.picker.ActionClickListener;
import app.picker.IssueBackDialog;

import com.rendania.partners.ui.detail.DetailActivity;

public final class DetailDialogRunnable implements Runnable {
    public final int action;
    public final DetailActivity activity;


    public DetailDialogRunnable(DetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }


    @Override
    public void run() {
        switch (action) {
            case 0:
                IssueBackDialog dialog = new IssueBackDialog(activity);
                // The layout must be set before findViewById, otherwise the lookup has nothing to
                // search and returns null.
                dialog.setContentView(2131558678);
                dialog.findViewById(2131363204).setOnClickListener(new ActionClickListener(0x4, dialog));
                dialog.show();
                break;
            default:
                activity.scrollView.fullScroll(33);
                break;
        }
    }
}
