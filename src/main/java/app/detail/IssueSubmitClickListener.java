/*
 * Handles clicks on the issue writing screen. Type 0 goes back. Any other type checks that the
 * trimmed content is not empty and then asks for confirmation before the issue is submitted.
 */
package app.detail;

import android.support.v4.media.session.a_2;
import android.view.View;

import app.picker.ConfirmDialog;

import com.rendania.partners.R;
import com.rendania.partners.ui.detail.IssueWriteActivity;

public final class IssueSubmitClickListener implements View.OnClickListener {
    public final int type;
    public final IssueWriteActivity activity;

    public IssueSubmitClickListener(IssueWriteActivity issueWriteActivity, int i) {
        this.type = i;
        this.activity = issueWriteActivity;
    }

    @Override
    public void onClick(View view) {
        switch (this.type) {
            case 0:
                activity.onBackPressed();
                return;
            default:
                if (activity.contentInput.getText().toString().trim().length() == 0) {
                    a_2.h0(activity, R.string.message_provide_agmt_content, 0);
                    return;
                } else {
                    // The dialog carries an ActionRunner built with code 5 and this listener;
                    // blank or whitespace-only input never reaches this point.
                    new ConfirmDialog(activity, true, true, activity.getString(R.string.message_confirm_submit_issue), new ActionRunner(5, this)).show();
                    return;
                }
        }
    }
}
