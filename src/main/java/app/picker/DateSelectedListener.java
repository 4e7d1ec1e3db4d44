/*
 * Callback for a picked calendar date, given as numbers plus display text.
 */
package app.picker;

public interface DateSelectedListener {
    void onDateSelected(int year, int month, int day, String dateText);
}
