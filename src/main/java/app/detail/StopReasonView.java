package app.detail;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.c_2;
import com.rendania.partners.R;
import com.rendania.partners.http.json.JSEstimateV3;

import app.base.AppUtils;
import app.base.BaseLinearLayout;
import app.rendania.util.UiHelpers;
import app.di.CacheConfig;

/**
 * Shows one estimate's stop reason as a bold title over a content line. A stop code of 999 puts
 * the estimate's own reason text into the custom template, and 1000 shows the no-reason string.
 * Any other code picks an entry from the stop_reasons array by index. Nothing here catches
 * exceptions, so a null estimate or an out-of-range code fails the constructor.
 */
public final class StopReasonView extends BaseLinearLayout {
    public StopReasonView(Context context, JSEstimateV3 estimate) {
        super(context);

        // The base class's trace is started only when it exists, but it is passed to stopTrace on
        // every path that reaches the end.
        if(startupTrace != null) startupTrace.start();

        this.mContext = context;

        // choose and display the stop reason if any
        View view = View.inflate(context, R.layout.item_condition_stop, this);
        c_2.Q(CacheConfig.typeface, view);

        ((TextView)view.findViewById(R.id.item_condition_stop_title)).setText(AppUtils.toBoldHtml(context.getString(R.string.menu_stop_condition)));
        TextView contentTextView = view.findViewById(R.id.item_condition_stop_content);
        if(estimate.getStop_code() == 999)
            contentTextView.setText(String.format(context.getString(R.string.stop_reason_custom), estimate.getStop_reason()));
        else if(estimate.getStop_code() == 1000)
            contentTextView.setText(context.getString(R.string.stop_reason_none));
        else {
            String[] stopReasons = getResources().getStringArray(R.array.stop_reasons);
            // The code is used directly as an array index, e.g. code 2 takes the third entry; a
            // negative code or one past the end throws ArrayIndexOutOfBoundsException.
            contentTextView.setText(String.format(context.getString(R.string.stop_reason_custom), stopReasons[estimate.getStop_code()]));
        }

        UiHelpers.stopTrace(startupTrace);
    }
}
