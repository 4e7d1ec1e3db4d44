/*
 * Handles clicks on the issue list screen. Type 0 goes back, and any other type opens
 * IssueWriteActivity with the current estimate and waits for its result.
 */
package app.detail;

import android.content.Intent;
import android.view.View;

import com.rendania.partners.ui.detail.IssueActivity;
import com.rendania.partners.ui.detail.IssueWriteActivity;

public final class IssueClickListener implements View.OnClickListener {
    public final int type;
    public final IssueActivity activity;

    public IssueClickListener(IssueActivity issueActivity, int i) {
        this.type = i;
        this.activity = issueActivity;
    }

    @Override
    public void onClick(View view) {
        switch (this.type) {
            case 0:
                activity.onBackPressed();
                return;
            default:
                Intent intent = new Intent(activity, IssueWriteActivity.class);
                intent.putExtra("estimate", activity.estimateValue);
                // Request code 7000 identifies this write screen when its result comes back to the
                // issue activity.
                activity.startActivityForResult(intent, 7000);
                return;
        }
    }
}
