/*
 * Closes a PlanPickerPopup on click. PlanPickerPopup uses kind 0 for its confirm button and kind 1
 * for the area_click_region view, and both kinds run the same animated dismiss.
 */
package app.picker;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final int kind;
    public final PlanPickerPopup owner;

    public DismissClickListener(PlanPickerPopup planPickerPopup, int kind) {
        this.kind = kind;
        this.owner = planPickerPopup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.owner.dismiss();
                return;
            default:
                this.owner.dismiss();
                return;
        }
    }
}
