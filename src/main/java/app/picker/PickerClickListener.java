/*
 * Handles the date dialog's three buttons by type. Type 0 (close) only dismisses. Type 1 (OK)
 * reports selectDate as milliseconds plus dash-formatted text, then dismisses. Any other type
 * (cancel) dismisses and then calls onCancel.
 */
package app.picker;

import android.view.View;

import app.base.AppUtils;

public final class PickerClickListener implements View.OnClickListener {
    public final DatePickerDialog dialog;
    public final int type;

    public PickerClickListener(DatePickerDialog datePickerDialog, int i) {
        this.type = i;
        this.dialog = datePickerDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                this.dialog.dismiss();
                return;
            }
            case 1: {
                DatePickerDialog datePickerDialog = this.dialog;
                if (datePickerDialog.saveListener != null) {
                    DatePickerDialog datePickerDialog2 = this.dialog;
                    // Both arguments come from the same selectDate, so the text always matches the
                    // milliseconds.
                    datePickerDialog2.saveListener.onDateSelected(datePickerDialog2.selectDate.getCalendar().getTimeInMillis(), AppUtils.formatDashDate(this.dialog.selectDate.getCalendar().getTimeInMillis()));
                }
                datePickerDialog.dismiss();
                return;
            }
            default: {
                DatePickerDialog datePickerDialog3 = this.dialog;
                datePickerDialog3.dismiss();
                // With no listener, cancel only dismisses.
                if (datePickerDialog3.saveListener != null) {
                    datePickerDialog3.saveListener.onCancel();
                }
                return;
            }
        }
    }
}
