package app.detail;

import app.picker.DateSelectedListener;

/**
 * Applies a picked date to the AnswerView that owns the click listener.
 */
public final class SelectionListener implements DateSelectedListener {
    public final EditorClickListener clickListener;

    public SelectionListener(EditorClickListener listener) {
        super();
        this.clickListener = listener;
    }

    @Override
    public void onDateSelected(int y, int m, int d, String date) {
        AnswerView view = this.clickListener.answerView;
        // The fields must be set before selectedDateTimeOf reads them below.
        view.selYear = y;
        view.selMonth = m;
        view.selDay = d;
        // Clears the earlier selection only when switching into state 1000, not on every pick.
        if(view.selectionState != 1000) {
            view.clearSelection();
            view.selectionState = 1000;
        }

        view.dateText.setSelected(true);
        view.dateText.setText(date);
        view.lastTimeMillis = AnswerView.selectedDateTimeOf(view);
        // Listeners are notified only when one is set.
        if(view.answerListener != null) {
            view.answerListener.onTimeChanged(view.timeType, view.lastTimeMillis);
        }
    }
}
