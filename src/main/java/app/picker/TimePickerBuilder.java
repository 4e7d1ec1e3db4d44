package app.picker;

import android.app.Activity;

import app.detail.SelectionListener;

/**
 * Settings of a TimePickerPopup: the screen it shows on, who receives the picked time, the time
 * it starts at (epoch milliseconds) and the step of its minute wheel.
 */
public final class TimePickerBuilder {
    public Activity activity = null;
    public SelectionListener listener = null;
    public long time = 0;
    public int minuteStep = 1;

    public TimePickerPopup build() {
        return new TimePickerPopup(this);
    }
}
