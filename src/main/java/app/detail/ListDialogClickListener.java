/*
 * Opens a picker popup listing the given strings when the host view is clicked. Results go to a
 * TypedHolder bound to the host, with the multi-select flag set to true and code 1.
 */
package app.detail;

import android.view.View;

import java.util.Arrays;

import app.picker.PlanPickerPopup;
import app.storage.TypedHolder;

public final class ListDialogClickListener implements View.OnClickListener {
    public final AnswerView host;
    public final String[] items;
    public final boolean multiSelect;


    public ListDialogClickListener(AnswerView host, String[] items) {
        this.host = host;
        this.items = items;
        this.multiSelect = true;
    }

    @Override
    public final void onClick(View v) {
        // With zero or one item the click does nothing, so a single option never opens the popup.
        if (this.items.length > 1) {
            try {
                new PlanPickerPopup(host.activity, Arrays.asList(this.items), new TypedHolder(host, this.multiSelect, 1)).showWithAnimation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
