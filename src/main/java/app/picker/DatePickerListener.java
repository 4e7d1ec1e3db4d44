/*
 * Receives the date dialog's events: each tap, the confirmed time with its text, and a cancel.
 */
package app.picker;

public interface DatePickerListener {
    void onCancel();

    void onDateChanged();

    void onDateSelected(long timeInMillis, String formattedDate);
}
