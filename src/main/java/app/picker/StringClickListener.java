/*
 * Callback taking a single string; PlanPickerPopup's string variant stores one.
 */
package app.picker;

public interface StringClickListener {
    void onClick(String text);
}
