/*
 * Changes the expanded state of the issue held by an IssueViewHolder. Type 0 flips the state and
 * any other type collapses it. Both then refresh the whole adapter so that the row redraws.
 */
package app.detail;

import android.view.View;

import com.rendania.partners.http.json.JSBased;

public final class ExpandClickListener implements View.OnClickListener {
    public final int type;
    public final IssueViewHolder holder;

    public ExpandClickListener(IssueViewHolder issueViewHolder, int i) {
        this.type = i;
        this.holder = issueViewHolder;
    }

    @Override
    public void onClick(View view) {
        IssueViewHolder issueViewHolder;
        switch (this.type) {
            case 0:
                issueViewHolder = this.holder;
                JSBased issue = issueViewHolder.issue;
                // The flip reads the current state, so one click expands a collapsed issue and the
                // next click collapses it again.
                issue.setExpand(!issue.isExpand());
                issueViewHolder.adapter.notifyDataSetChanged();
                return;
            default:
                issueViewHolder = this.holder;
                issueViewHolder.issue.setExpand(false);
                issueViewHolder.adapter.notifyDataSetChanged();
                return;
        }
    }
}
