/*
 * Shows the consultation progress of an estimate passed as the "estimate" extra. It fills the
 * counsel type, the scheduled and actual visit dates, the publish date, the cost and the feedback
 * date. Each value that is missing or not positive is shown as "-". Everything is set once in
 * onCreate, and nothing is filled when the extra is absent.
 */
package com.rendania.partners.ui.detail;

import app.base.AppUtils;
import app.base.BaseActivity2;

import app.picker.ActionClickListener;


import app.rendania.util.UiHelpers;

import android.os.Bundle;
import android.widget.TextView;

import com.rendania.partners.R;
import com.rendania.partners.data.serviceinfo.EstimatePrice;
import com.rendania.partners.http.json.JSEstimateV3;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ProcessActivity extends BaseActivity2 {
    public JSEstimateV3 estimate = null;
    /**
     * Full date-and-time pattern, used only for timestamps that carry a time part.
     */
    public SimpleDateFormat dateFormat = null;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_estimate_process);
        TextView title = (TextView) findViewById(R.id.footer_title);
        title.setText(getString(R.string.process_text));
        findViewById(R.id.ll_back).setOnClickListener(new ActionClickListener(13, this));
        dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.KOREAN);
        estimate = getIntent().getParcelableExtra("estimate");
        if (estimate != null) {
            // Type 1 shows the visit label, type 2 the call label, and any other value shows "-".
            if (estimate.getCounsel_type() == 1) {
                ((TextView) findViewById(R.id.consultation_type)).setText(getString(R.string.estimate_request_type_visit));
            } else if (estimate.getCounsel_type() == 2) {
                ((TextView) findViewById(R.id.consultation_type)).setText(getString(R.string.estimate_request_type_call));
            } else {
                ((TextView) findViewById(R.id.consultation_type)).setText(/* empty */"-");
            }
            if (estimate.getSchd_visit_date() > 0) {
                // A value divisible by 100000 is shown as a date only through formatDotDate, and
                // anything else with date and time. Example: 1234500000 leaves remainder 0, so
                // date only; 1234567890 leaves 67890, so date and time.
                if (/* schd_visit_date must be !=0 */(estimate.getSchd_visit_date().longValue() % 100000) == 0) {
                    ((TextView) findViewById(R.id.expect_consultation_date)).setText(AppUtils.formatDotDate(estimate.getSchd_visit_date().longValue()));
                } else {
                    ((TextView) findViewById(R.id.expect_consultation_date)).setText(dateFormat.format(estimate.getSchd_visit_date()));
                }
            } else {
                ((TextView) findViewById(R.id.expect_consultation_date)).setText(/* empty */"-");
            }
            if (estimate.getVisit_date() > 0) {
                // Same date-only versus date-and-time rule as the scheduled visit date above.
                if ((estimate.getVisit_date().longValue() % 100000) == 0) {
                    ((TextView) findViewById(R.id.consultation_date)).setText(AppUtils.formatDotDate(estimate.getVisit_date()));
                } else {
                    ((TextView) findViewById(R.id.consultation_date)).setText(dateFormat.format(estimate.getVisit_date()));
                }
            } else {
                ((TextView) findViewById(R.id.consultation_date)).setText(/* empty */"-");
            }
            if (estimate.getPublish_date() > 0) {
                ((TextView) findViewById(R.id.consultation_issue_date)).setText(AppUtils.formatDotDate(estimate.getPublish_date()));
            } else {
                ((TextView) findViewById(R.id.consultation_issue_date)).setText(/* empty */"-");
            }
            TextView prices = (TextView) findViewById(R.id.consultation_cost);
            // Values below 100 are treated as a sequence number into the current service's price
            // list. Example: estimate_price 3 shows the price_range of the first entry whose seq
            // is 3. Values of 100 or more are formatted by formatWithCommas with the won suffix
            // appended.
            if (estimate.getEstimate_price() < 100) {
                try {
                    List<EstimatePrice> items = new ArrayList<>();
                    // Falls back to an empty list when no service or price list is loaded, so the
                    // loop runs zero times.
                    if (app.util6.AppUtils.currentService != null && app.util6.AppUtils.currentService.getEstimatePrices() != null) {
                        items = app.util6.AppUtils.currentService.getEstimatePrices();
                    }
                    for (int i = 0; i < items.size(); i++) {
                        EstimatePrice price = items.get(i);
                        // Entries with a null seq, or a matching seq but a null range, are
                        // skipped. If nothing matches, the cost text keeps its layout default.
                        if (price.getSeq() != null && price.getSeq().intValue() == estimate.getEstimate_price()) {
                            if (price.getPrice_range() != null) {
                                prices.setText(price.getPrice_range());
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any failure while looking up the price is logged, and the cost text is left
                    // unchanged.
                    e.printStackTrace();
                }
            } else {
                prices.setText(AppUtils.formatWithCommas(estimate.getEstimate_price()).concat("원"));
            }
            if (estimate.getFeedback_date() > 0) {
                ((TextView) findViewById(R.id.consultation_complete_date)).setText(AppUtils.formatDotDate(estimate.getFeedback_date()));
            } else {
                ((TextView) findViewById(R.id.consultation_complete_date)).setText(/* empty */"-");
            }
        }
        // Ends the startup trace held by the base activity once all fields are set.
        UiHelpers.stopTrace(startupTrace);
    }
}
