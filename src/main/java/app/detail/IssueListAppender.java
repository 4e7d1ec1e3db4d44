/*
 * Appends every issue of a loaded page to the issue activity's list, points the adapter at that
 * same list and redraws it. It then posts a FlagRunnable on the UI thread whose flag is true only
 * when the list is still empty.
 */
package app.detail;

import com.rendania.partners.http.json.JSIssue;
import com.rendania.partners.http.json.JSIssueListRes;

import app.common.FlagRunnable;

public final class IssueListAppender implements Runnable {
    public final JSIssueListRes result;
    public final IssueListResponseListener owner;

    public IssueListAppender(IssueListResponseListener issueListResponseListener, JSIssueListRes jSIssueListRes) {
        owner = issueListResponseListener;
        result = jSIssueListRes;
    }

    @Override
    public void run() {
        for (int i = 0; i < result.size(); i++) {
            owner.activity.items.add((JSIssue) result.get(i));
        }
        owner.activity.adapter.data = owner.activity.items;
        owner.activity.adapter.notifyDataSetChanged();
        owner.activity.runOnUiThread(new FlagRunnable(owner.activity, owner.activity.items.size() <= 0, 3));
    }
}
