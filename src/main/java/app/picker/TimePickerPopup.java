/*
 * Turns a TimePickerBuilder's settings into a full-width popup whose AM/PM, hour and minute wheels
 * start at the builder's time, or at the current time when none is set. The OK button closes the
 * popup before reporting the picked values, so the listener runs after dismissal.
 */
package app.picker;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import java.util.Calendar;

import app.detail.SelectionListener;

/**
 * Bottom popup with AM/PM, hour (0-11) and minute wheels, the minutes in steps of minuteStep.
 * Confirming hands the time to the listener and closes the popup.
 */
public final class TimePickerPopup extends PopupWindow {
    public final Activity activity;
    public final View contentView;
    public final SelectionListener listener;
    public boolean skipAnimation = false;

    public TimePickerPopup(TimePickerBuilder builder) {
        super(builder.activity);
        this.activity = builder.activity;
        this.listener = builder.listener;
        // A step of zero or less becomes 1, which keeps the division by step below from failing.
        final int step = Math.max(1, builder.minuteStep);
        Calendar c = Calendar.getInstance();
        // The default time of 0, or a negative one, keeps the current time.
        if (builder.time > 0) {
            c.setTimeInMillis(builder.time);
        }

        final NumberPicker ampmWheel = new NumberPicker(activity);
        ampmWheel.setMinValue(0);
        ampmWheel.setMaxValue(1);
        ampmWheel.setDisplayedValues(new String[]{"오전", "오후"});
        ampmWheel.setValue(c.get(Calendar.AM_PM));
        final NumberPicker hourWheel = new NumberPicker(activity);
        hourWheel.setMinValue(0);
        hourWheel.setMaxValue(11);
        hourWheel.setValue(c.get(Calendar.HOUR));
        final NumberPicker minuteWheel = new NumberPicker(activity);
        // The entry count is 60 divided by step, rounded down. For example, step 15 gives "00",
        // "15", "30" and "45".
        String[] minutes = new String[60 / step];
        for (int i = 0; i < minutes.length; i++) {
            minutes[i] = String.format("%02d", i * step);
        }
        minuteWheel.setMinValue(0);
        minuteWheel.setMaxValue(minutes.length - 1);
        minuteWheel.setDisplayedValues(minutes);
        // The minute is rounded down to its step. The cap matters when 60 is not a multiple of
        // step: with step 7 and minute 59, 59/7 = 8 exceeds the last index 7 (49), so 7 is used.
        minuteWheel.setValue(Math.min(minutes.length - 1, c.get(Calendar.MINUTE) / step));

        LinearLayout wheels = new LinearLayout(activity);
        wheels.setGravity(Gravity.CENTER);
        wheels.addView(ampmWheel);
        wheels.addView(hourWheel);
        wheels.addView(minuteWheel);
        Button confirm = new Button(activity);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                // The wheel index is turned back into minutes, e.g. index 2 with step 15 gives 30.
                // The hour is 0-11, so noon arrives as PM, 0.
                listener.onTimeSelected(ampmWheel.getValue(), hourWheel.getValue(), minuteWheel.getValue() * step);
            }
        });
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(wheels);
        root.addView(confirm);
        this.contentView = root;
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
    }
}
