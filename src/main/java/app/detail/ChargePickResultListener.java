/*
 * Receives a date chosen in a CalendarPickerDialog and writes it into the ContractEscrowView
 * reached through the owning ChargeClickListener. Mode 0 updates the first label and
 * firstSelectedDate, mode 1 the second, and any other value the third. In every branch the picked
 * year, month and day are stored on the view first. selectedDateTimeOf then converts them to
 * milliseconds, and onTimeChanged reports the result with the slot index.
 */
package app.detail;

import app.picker.DateSelectedListener;

public final class ChargePickResultListener implements DateSelectedListener {
    public final ChargeClickListener owner;
    public final int mode;

    public ChargePickResultListener(ChargeClickListener chargeClickListener, int i) {
        this.mode = i;
        this.owner = chargeClickListener;
    }

    @Override
    public final void onDateSelected(int i, int i2, int i3, String str) {
        // Each case keeps the same order. The shared year, month and dayOfMonth must be assigned
        // before selectedDateTimeOf is called, because that method reads those fields rather than
        // taking arguments. Reversing the steps would store the previous pick's time.
        switch (this.mode) {
            case 0: {
                ChargeClickListener chargeClickListener = this.owner;
                try {
                    ContractEscrowView contractEscrowView = chargeClickListener.view;
                    ContractEscrowView contractEscrowView2 = chargeClickListener.view;
                    // All three slots share one set of date fields, so each pick overwrites what
                    // the last pick in any slot left; only the computed millisecond value is kept
                    // per slot.
                    contractEscrowView.year = i;
                    contractEscrowView.month = i2;
                    contractEscrowView.dayOfMonth = i3;
                    // The label shows the dialog's formatted string, not text built from the
                    // stored numbers.
                    contractEscrowView.firstButtonLabel.setText(str);
                    contractEscrowView2.firstButtonLabel.setSelected(true);
                    contractEscrowView2.firstSelectedDate = ContractEscrowView.selectedDateTimeOf(contractEscrowView2);
                    FormChangeCallback formChangeCallback = contractEscrowView2.listener;
                    if (formChangeCallback != null) {
                        // ContractInfoCallbacks uses this first argument to index currentDates, so
                        // the slot values 0, 1 and 2 must stay within that array.
                        formChangeCallback.onTimeChanged(0, contractEscrowView2.firstSelectedDate);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 1: {
                ChargeClickListener chargeClickListener2 = this.owner;
                try {
                    ContractEscrowView contractEscrowView3 = chargeClickListener2.view;
                    ContractEscrowView contractEscrowView4 = chargeClickListener2.view;
                    contractEscrowView3.year = i;
                    contractEscrowView3.month = i2;
                    contractEscrowView3.dayOfMonth = i3;
                    contractEscrowView3.secondButtonLabel.setText(str);
                    contractEscrowView4.secondButtonLabel.setSelected(true);
                    contractEscrowView4.secondSelectedDate = ContractEscrowView.selectedDateTimeOf(contractEscrowView4);
                    FormChangeCallback formChangeCallback2 = contractEscrowView4.listener;
                    if (formChangeCallback2 != null) {
                        formChangeCallback2.onTimeChanged(1, contractEscrowView4.secondSelectedDate);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            default: {
                ChargeClickListener chargeClickListener3 = this.owner;
                try {
                    ContractEscrowView contractEscrowView5 = chargeClickListener3.view;
                    ContractEscrowView contractEscrowView6 = chargeClickListener3.view;
                    contractEscrowView5.year = i;
                    contractEscrowView5.month = i2;
                    contractEscrowView5.dayOfMonth = i3;
                    contractEscrowView5.thirdButtonLabel.setText(str);
                    contractEscrowView6.thirdButtonLabel.setSelected(true);
                    contractEscrowView6.thirdSelectedDate = ContractEscrowView.selectedDateTimeOf(contractEscrowView6);
                    FormChangeCallback formChangeCallback3 = contractEscrowView6.listener;
                    if (formChangeCallback3 != null) {
                        formChangeCallback3.onTimeChanged(2, contractEscrowView6.thirdSelectedDate);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }
}
