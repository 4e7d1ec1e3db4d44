/*
 * Holds the views of one issue row, all looked up once when the holder is created. It also holds
 * the JSIssue being shown, which ExpandClickListener reads and changes before refreshing the
 * shared ContentAdapter. The issue starts as null, so it must be assigned before such a listener
 * runs.
 */
package app.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.attach.task.ContentAdapter;
import app.base.AppUtils;

import com.rendania.partners.R;
import com.rendania.partners.http.json.JSIssue;

public final class IssueViewHolder extends RecyclerView.ViewHolder {
    public final ContentAdapter adapter;
    public JSIssue issue = null;
    public TextView titleView = null;
    public TextView dateView = null;
    public TextView statusView = null;
    public TextView countView = null;
    public RelativeLayout container = null;
    public LinearLayout photoLayout = null;
    public LinearLayout contentLayout = null;
    public LinearLayout footerLayout = null;
    public TextView actionView = null;

    public IssueViewHolder(ContentAdapter contentAdapter, View view) {
        super(view);
        adapter = contentAdapter;
        titleView = (TextView) view.findViewById(R.id.id_issue_title);
        dateView = (TextView) view.findViewById(R.id.id_issue_ins_date);
        statusView = (TextView) view.findViewById(R.id.id_status);
        countView = (TextView) view.findViewById(R.id.id_count);
        container = (RelativeLayout) view.findViewById(R.id.id_more);
        photoLayout = (LinearLayout) view.findViewById(R.id.id_photo_contents);
        contentLayout = (LinearLayout) view.findViewById(R.id.id_text_contents);
        footerLayout = (LinearLayout) view.findViewById(R.id.id_need_answer);
        actionView = (TextView) view.findViewById(R.id.id_answer);
        ((TextView) view.findViewById(R.id.id_answer_desc)).setText(AppUtils.toBoldHtml(adapter.context.getString(R.string.message_need_answer)));
    }
}
