/*
 * Callback for form edits: a selection by section and item, a toggle change, and a time change.
 */
package app.detail;

public interface FormChangeCallback {
    void onSelected(int sectionIndex, int itemIndex, String label, Integer value);

    void onToggleChanged(boolean enabled);

    void onTimeChanged(int hour, long timestamp);
}
