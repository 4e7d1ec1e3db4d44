/*
 * Holds the views for one row of the agreement detail list, choosing what to look up from the
 * Integer tag on the inflated view. Tag -2 is the row of four labelled values. Tag -3 is the input
 * row, whose memo editor and attach view are stored on the adapter rather than on the holder. Any
 * other tag is a regular row with a value, an extra text and two side layouts. The view must carry
 * an Integer tag before the holder is built, since a missing tag fails when it is unboxed.
 */
package app.detail;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.InvalidCharacterWatcher;

import com.rendania.partners.R;
import com.rendania.partners.photo.PhotoAttachView;

public final class DetailViewHolder extends RecyclerView.ViewHolder {
    public final AgreementDetailAdapter adapter;
    public TextView firstLabel = null;
    public TextView secondLabel = null;
    public TextView thirdLabel = null;
    public TextView fourthLabel = null;
    public TextView valueView = null;
    public TextView extraView = null;
    public LinearLayout leftLayout = null;
    public LinearLayout rightLayout = null;

    public DetailViewHolder(AgreementDetailAdapter agreementDetailAdapter, View view, int i) {
        super(view);
        adapter = agreementDetailAdapter;
        int intValue = (Integer) view.getTag();
        LinearLayout linearLayout;
        // All four sections reuse the same child ids: id_status receives the fixed caption, and
        // id_count becomes the field that holds the value.
        if (intValue == -2) {
            linearLayout = (LinearLayout) view.findViewById(R.id.id_agreed_ins_date);
            ((TextView) linearLayout.findViewById(R.id.id_status)).setText(R.string.edit_label_agreed_ins_date);
            firstLabel = (TextView) linearLayout.findViewById(R.id.id_count);
            linearLayout = (LinearLayout) view.findViewById(R.id.id_expired_ins_date);
            ((TextView) linearLayout.findViewById(R.id.id_status)).setText(R.string.edit_label_expired_ins_date);
            secondLabel = (TextView) linearLayout.findViewById(R.id.id_count);
            linearLayout = (LinearLayout) view.findViewById(R.id.id_monthly_fee);
            ((TextView) linearLayout.findViewById(R.id.id_status)).setText(R.string.edit_label_monthly_fee);
            thirdLabel = (TextView) linearLayout.findViewById(R.id.id_count);
            linearLayout = (LinearLayout) view.findViewById(R.id.id_interest_rate);
            ((TextView) linearLayout.findViewById(R.id.id_status)).setText(R.string.edit_label_interest_rate);
            fourthLabel = (TextView) linearLayout.findViewById(R.id.id_count);
        } else if (intValue == -3) {
            int viewType = agreementDetailAdapter.viewType;
            // The editor and attach view are captured only when the view type is not 1 and the
            // constructor's third argument is 0 or 2. Otherwise the adapter keeps whatever it
            // held, and AgreementClickListener then treats a null editor as empty text.
            if (viewType != 1 && (i == 0 || i == 2)) {
                agreementDetailAdapter.attachView = (PhotoAttachView) view.findViewById(R.id.id_attach);
                agreementDetailAdapter.memoEditor = (EditText) view.findViewById(R.id.id_memo);
                // The watcher is added once here, when the holder is created, so each captured
                // editor gets exactly one InvalidCharacterWatcher.
                agreementDetailAdapter.memoEditor.addTextChangedListener(new InvalidCharacterWatcher(agreementDetailAdapter.activity, agreementDetailAdapter.memoEditor));
                if (agreementDetailAdapter.attachView != null) {
                    agreementDetailAdapter.attachView.init(agreementDetailAdapter.hostActivity, agreementDetailAdapter.partnerHolder);
                }
            }
        } else {
            valueView = (TextView) view.findViewById(R.id.id_issue_ins_date);
            extraView = (TextView) view.findViewById(2131363403);
            leftLayout = (LinearLayout) view.findViewById(R.id.id_left_content);
            rightLayout = (LinearLayout) view.findViewById(R.id.id_right_content);
        }
    }
}
