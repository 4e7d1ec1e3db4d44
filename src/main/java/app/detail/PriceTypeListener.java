/*
 * Reports the entered price again whenever the price type selection changes, so the listener
 * receives the amount together with the chosen type.
 */
package app.detail;

import android.widget.RadioGroup;

import com.rendania.partners.R;

public final class PriceTypeListener implements RadioGroup.OnCheckedChangeListener {

    public final AnswerView host;

    public PriceTypeListener(AnswerView host) {
        this.host = host;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Commas are stripped before parsing, so "12,000" becomes 12000. Empty, non-numeric, zero,
        // negative or out-of-int-range input reports nothing.
        final String input = host.priceField.getText().toString().replaceAll(",", "");
        try {
            int number = Integer.parseInt(input);
            if (number > 0) {
                // Stays 0 for the detailed button or any other checked id; only uniquePrice gives
                // 1.
                int priceType = 0;
                if (host.priceTypeGroup.getCheckedRadioButtonId() == R.id.uniquePrice) {
                    priceType = 1;
                } else if (host.priceTypeGroup.getCheckedRadioButtonId() == R.id.detailPrice) {
                    priceType = 0;
                }
                if (host.answerListener != null) {
                    // Option code 446 is sent with the comma-free string, not the parsed number.
                    host.answerListener.onSelected(host.questionType, 446, input, priceType);
                }
            }

        } catch (NumberFormatException e) {
            // no valid price entered yet: nothing to report
        }
    }
}
