/*
 * Builds a two-button dialog in one of two modes fixed by the constructor. Mode 0 shows a message
 * string and reports confirm, decline or a blocked Back to a DialogCallback through
 * DialogButtonListener. Mode 1 inflates a data-bound text-input layout, keeps the binding in
 * content, and hands its buttons to DialogInputListener. The visibility and cancelable flags are
 * read in onCreate, so they take effect only if they are set before the dialog is first shown.
 */
package app.picker;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.base.AppUtils;
import app.base.BaseDialog2;
import app.base.InvalidCharacterWatcher;
import app.databinding.ButtonEditBinding;
import app.listener.DialogListener;

import com.rendania.partners.R;

public final class ConfirmDialog extends BaseDialog2 {
    public final int mode;
    /**
     * Holds a DialogCallback in mode 0 and is cast to DialogListener in mode 1.
     */
    public Object callback;
    /**
     * In mode 0 this is the message string; in mode 1 onCreate replaces it with the
     * ButtonEditBinding that the input listener reads.
     */
    public Object content;
    public boolean cancelable;
    public boolean negativeVisible;
    public boolean positiveVisible;

    public ConfirmDialog(Context context, boolean positiveVisible, boolean cancelable, String content, DialogCallback callback) {
        super(context);
        this.mode = 0;
        this.callback = callback;
        this.content = content;
        this.positiveVisible = positiveVisible;
        this.negativeVisible = true;
        this.cancelable = cancelable;
    }

    @Override // android.app.Dialog
    public final void onBackPressed() {
        switch (mode) {
            case 0:
                // A cancelable dialog closes normally. Otherwise Back is passed to the callback's
                // onDismissRequest, and the dialog stays up unless the callback closes it.
                if (this.cancelable) {
                    super.onBackPressed();
                    return;
                } else {
                    DialogCallback dialogCallback = (DialogCallback) this.callback;
                    if (dialogCallback != null) {
                        dialogCallback.onDismissRequest();
                        return;
                    }
                    return;
                }
            default:
                // In mode 1, a non-cancelable dialog stays open on Back.
                if (cancelable) {
                    super.onBackPressed();
                    return;
                } else {
                    DialogListener dialogListener = (DialogListener) this.callback;
                    if (dialogListener != null) {
                        dialogListener.getClass();
                        return;
                    }
                    return;
                }
        }
    }

    @Override // android.app.Dialog
    public final void onCreate(Bundle bundle) {
        switch (mode) {
            case 0:
                super.onCreate(bundle);
                // Newlines in the message become <br> because Html.fromHtml collapses plain line
                // breaks.
                setContentView(R.layout.dialog_message);
                ((TextView) findViewById(R.id.text_message)).setText(Html.fromHtml(((String) this.content).replace("\n", "<br>")));
                Button button = (Button) findViewById(R.id.button_confirm);
                button.setOnClickListener(new DialogButtonListener(this, 0));
                if (!this.positiveVisible) {
                    // Visibility 8 is View.GONE, so a hidden button takes up no space.
                    button.setVisibility(8);
                }
                Button button2 = (Button) findViewById(R.id.button_decline);
                button2.setOnClickListener(new DialogButtonListener(this, 1));
                if (!this.negativeVisible) {
                    button2.setVisibility(8);
                }
                // setCancelable(false) stops Back and outside taps from cancelling the dialog,
                // leaving Back to the onBackPressed override above.
                if (!this.cancelable) {
                    setCancelable(false);
                    return;
                }
                return;
            default:
                super.onCreate(bundle);
                ViewDataBinding binding = (ButtonEditBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_button_edit, null, false);
                this.content = binding;
                // The view bound as confirmButton gets DialogInputListener kind 0, which only
                // dismisses; cancelButton gets kind 1, which validates the input and applies it.
                setContentView(binding.getRoot());
                ((ButtonEditBinding) this.content).confirmButton.setOnClickListener(new DialogInputListener(this, 0));
                if (!this.positiveVisible) {
                    ((ButtonEditBinding) this.content).confirmButton.setVisibility(8);
                }
                EditText inputField = ((ButtonEditBinding) this.content).inputField;
                String[] invalidCharacters = AppUtils.KOREAN_DIGITS;
                inputField.addTextChangedListener(new InvalidCharacterWatcher(this.context, inputField));
                ((ButtonEditBinding) this.content).cancelButton.setOnClickListener(new DialogInputListener(this, 1));
                if (!this.negativeVisible) {
                    ((ButtonEditBinding) this.content).cancelButton.setVisibility(8);
                }
                if (!this.cancelable) {
                    setCancelable(false);
                    return;
                }
                return;
        }
    }

    /**
     * Only mode 1 is set here. callback stays null, and positiveVisible, negativeVisible and
     * cancelable stay false unless the caller sets these public fields before showing, so by
     * default both buttons are hidden.
     */
    public ConfirmDialog(Context context) {
        super(context);
        this.mode = 1;
    }
}
