/*
 * Handles taps on a ContractEscrowView in one of two modes fixed at construction. Mode 0 serves
 * the three date labels. It opens a CalendarPickerDialog seeded with that label's stored
 * millisecond date. The dialog gets a ChargePickResultListener whose mode 0, 1 or 2 matches the
 * label, so the picked date lands in the right slot. Any other mode serves the charge button: it
 * validates the typed amount, flips the checked state and reports the new state.
 */
package app.detail;

import android.view.View;

import com.rendania.partners.R;

import app.picker.CalendarPickerDialog;

public final class ChargeClickListener implements View.OnClickListener {
    public final ContractEscrowView view;
    public final int mode;

    public ChargeClickListener(ContractEscrowView contractEscrowView, int i) {
        this.mode = i;
        this.view = contractEscrowView;
    }

    @Override
    public final void onClick(View view2) {
        // Mode 0 branches on the clicked view's id, so one instance can serve all three labels; a
        // view with any other id is ignored.
        switch (this.mode) {
            case 0:
                int id = view2.getId();
                ContractEscrowView contractEscrowView = this.view;
                if (id == R.id.contract_escrow_title_1) {
                    new CalendarPickerDialog(contractEscrowView.activity, contractEscrowView.firstSelectedDate, new ChargePickResultListener(this, 0)).show();
                    return;
                } else if (id == R.id.contract_escrow_title_2) {
                    new CalendarPickerDialog(contractEscrowView.activity, contractEscrowView.secondSelectedDate, new ChargePickResultListener(this, 1)).show();
                    return;
                } else if (id == R.id.contract_escrow_title_3) {
                    new CalendarPickerDialog(contractEscrowView.activity, contractEscrowView.thirdSelectedDate, new ChargePickResultListener(this, 2)).show();
                    return;
                } else {
                    return;
                }
            default:
                ContractEscrowView contractEscrowView2 = this.view;
                // When isValidCharge returns false the checked flag is left unchanged. Empty input
                // counts as valid, so the toggle still happens.
                if (ContractEscrowView.isValidCharge(contractEscrowView2)) {
                    boolean z = !contractEscrowView2.checked;
                    contractEscrowView2.checked = z;
                    // The button's selected state mirrors the new flag (false to true selects it),
                    // and the listener, when one is set, receives that same value.
                    if (z) {
                        contractEscrowView2.chargeButton.setSelected(true);
                    } else {
                        contractEscrowView2.chargeButton.setSelected(false);
                    }
                    FormChangeCallback formChangeCallback = contractEscrowView2.listener;
                    if (formChangeCallback != null) {
                        formChangeCallback.onToggleChanged(contractEscrowView2.checked);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
