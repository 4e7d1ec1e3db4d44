/*
 * Handles the two buttons of a mode 1 ConfirmDialog. Kind 0 only closes the dialog. Any other kind
 * checks the typed text and, when the text is accepted, closes the dialog and writes it into a
 * ConstructFileActivity. That activity is reached through the dialog's DialogListener, its
 * ActionRunner, and that runner's ConstructFileClickListener target.
 */
package app.picker;

import android.text.TextUtils;
import android.view.View;

import app.databinding.ButtonEditBinding;
import app.detail.ActionRunner;
import app.detail.ConstructFileClickListener;
import app.listener.DialogListener;

import com.rendania.partners.R;
import com.rendania.partners.ui.detail.ConstructFileActivity;

public final class DialogInputListener implements View.OnClickListener {
    public final int kind;
    public final ConfirmDialog owner;

    public DialogInputListener(ConfirmDialog confirmDialog, int kind) {
        this.kind = kind;
        this.owner = confirmDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ConfirmDialog confirmDialog = this.owner;
        switch (this.kind) {
            case 0:
                confirmDialog.dismiss();
                DialogListener dialogListener = (DialogListener) confirmDialog.callback;
                if (dialogListener != null) {
                    dialogListener.getClass();
                    return;
                }
                return;
            default:
                // Input must be non-empty and at most 10 characters long. An empty field or an
                // 11-character entry each stop with a guide message and leave the dialog open,
                // while a 10-character entry passes.
                if (TextUtils.isEmpty(((ButtonEditBinding) confirmDialog.content).inputField.getText())) {
                    android.support.v4.media.session.a_2.h0(confirmDialog.context, R.string.message_issue_workday_guide, 0);
                    return;
                } else if (((ButtonEditBinding) confirmDialog.content).inputField.getText().toString().length() > 10) {
                    android.support.v4.media.session.a_2.h0(confirmDialog.context, R.string.message_issue_workday_guide2, 0);
                    return;
                } else {
                    confirmDialog.dismiss();
                    DialogListener dialogListener2 = (DialogListener) confirmDialog.callback;
                    if (dialogListener2 != null) {
                        // The chain of casts requires the listener's runner to be an ActionRunner
                        // whose target is a ConstructFileClickListener.
                        String input = ((ButtonEditBinding) confirmDialog.content).inputField.getText().toString();
                        ActionRunner actionRunner = (ActionRunner) dialogListener2.runner;
                        ((ConstructFileClickListener) actionRunner.target).activity.binding.submitButton.setSelected(true);
                        ConstructFileClickListener clickListener = (ConstructFileClickListener) actionRunner.target;
                        ConstructFileActivity constructFileActivity = clickListener.activity;
                        // The submit button is marked selected, and its text is formatted from
                        // pattern_detail_workday_guide with the input.
                        constructFileActivity.binding.submitButton.setText(String.format(constructFileActivity.getString(R.string.pattern_detail_workday_guide), input));
                        ConstructFileActivity constructFileActivity2 = clickListener.activity;
                        // categoryCode comes from the listener, while categoryName is set to the
                        // typed text.
                        constructFileActivity2.categoryCode = (String) dialogListener2.categoryCode;
                        constructFileActivity2.categoryName = input;
                        return;
                    }
                    return;
                }
        }
    }
}
