/*
 * Handles clicks on the agreement screen, with the action chosen by the type given at
 * construction. Type 0 goes back. Any other type reads the memo text and stops when it is empty;
 * otherwise it opens a confirmation dialog before submitting.
 */
package app.detail;

import android.support.v4.media.session.a_2;
import android.text.TextUtils;
import android.view.View;

import R.ActionDispatcher;
import app.picker.ConfirmDialog;

import com.rendania.partners.R;
import com.rendania.partners.ui.detail.AgreementActivity;

public final class AgreementClickListener implements View.OnClickListener {
    public final int type;
    public final AgreementActivity activity;

    public AgreementClickListener(AgreementActivity agreementActivity, int i) {
        this.type = i;
        this.activity = agreementActivity;
    }

    @Override
    public void onClick(View view) {
        AgreementActivity agreementActivity;
        switch (this.type) {
            case 0:
                activity.onBackPressed();
                return;
            default:
                agreementActivity = activity;
                // When the adapter has no memo editor the text is null, which TextUtils.isEmpty
                // treats as empty, so this stops just as blank text does. Because of the trim,
                // input of only spaces such as "   " also counts as empty.
                String text = agreementActivity.adapter.memoEditor == null ? null : agreementActivity.adapter.memoEditor.getText().toString().trim();
                agreementActivity.agreementText = text;
                if (TextUtils.isEmpty(agreementActivity.agreementText)) {
                    a_2.h0(agreementActivity, R.string.message_provide_agmt_content, 0);
                    return;
                } else {
                    new ConfirmDialog(agreementActivity, true, true, agreementActivity.getString(R.string.message_confirm_submit_request), new ActionDispatcher(26, this)).show();
                    return;
                }
        }
    }
}
