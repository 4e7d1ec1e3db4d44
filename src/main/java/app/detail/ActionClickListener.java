/*
 * Handles taps on the contract info view's buttons, with the action code given at construction
 * choosing the response. Codes 0 and 1 open a calendar picker seeded with the completed or stopped
 * time, and the picker result goes through ActionDispatcher with code 27 or 28. Any other code
 * opens the file screen for the loaded contract.
 */
package app.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import R.ActionDispatcher;
import app.picker.CalendarPickerDialog;

import com.rendania.partners.ui.detail.ConstructFileActivity;

public final class ActionClickListener implements View.OnClickListener {

    public final int action;
    public final ContractInfoView owner;

    public ActionClickListener(ContractInfoView owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                new CalendarPickerDialog(owner.activity, owner.completedTime, new ActionDispatcher(27, this)).show();
                break;
            case 1:
                new CalendarPickerDialog(owner.activity, owner.stoppedTime, new ActionDispatcher(28, this)).show();
                break;
            default:
                // Without a loaded contract the tap does nothing. Request code 5001 is what the
                // activity receives with the result when the file screen closes.
                if (owner.contract != null) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("contract", owner.contract);
                    Intent intent = new Intent(owner.activity, ConstructFileActivity.class);
                    intent.putExtra("bundle", bundle);
                    owner.activity.startActivityForResult(intent, 5001);
                }
                break;
        }
    }
}
