package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.ui.Modifier;

/**
 * R8-merged class of the app (not a measurement class): the static helpers the app calls.
 */
public abstract class i1_2 {

    /** One row of PlanPickerPopup: the label, 16sp, with room to tap. */
    public static View w(Context context, String label) {
        TextView row = new TextView(context);
        row.setText(label);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        return row;
    }

    /** modifier padded by the navigation bars' insets (navigationBarsPadding()). */
    public static Modifier G(Modifier modifier) {
        return WindowInsetsPadding_androidKt.navigationBarsPadding(modifier);
    }
}
