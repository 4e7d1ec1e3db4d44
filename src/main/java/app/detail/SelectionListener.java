/*
 * Stores date and time picks on the AnswerView reached through the EditorClickListener and
 * switches that view into selection state 1000. It then shows the pick, recomputes
 * dateTimeInMillis and reports it with the question type to the answer listener when one is set.
 */
package app.detail;

import app.picker.DateSelectedListener;

public final class SelectionListener implements DateSelectedListener {
    public final EditorClickListener clickListener;

    public SelectionListener(EditorClickListener listener) {
        super();
        this.clickListener = listener;
    }

    @Override
    public void onDateSelected(int y, int m, int d, String date) {
        AnswerView view = this.clickListener.host;
        view.selYear = y;
        view.selMonth = m;
        view.selDay = d;
        // Clearing only happens when leaving another state, so repeated picks keep state 1000
        // without clearing again.
        if(view.selectionState != 1000) {
            view.clearSelection();
            view.selectionState = 1000;
        }

        view.dateText.setSelected(true);
        view.dateText.setText(date);
        view.dateTimeInMillis = AnswerView.selectedDateTimeOf(view);
        // The listener is optional; with none set, the pick is only stored and shown.
        if(view.answerListener != null) {
            view.answerListener.onTimeChanged(view.questionType, view.dateTimeInMillis);
        }
    }

    /**
     * Applies a picked time (ampm as Calendar.AM_PM, hour 0-11) to the same AnswerView, shown as
     * addDateTimeRow shows it.
     */
    public void onTimeSelected(int ampm, int hour, int minute) {
        AnswerView view = this.clickListener.host;
        view.ampm = ampm;
        view.hourOfDay = hour;
        view.minute = minute;
        if(view.selectionState != 1000) {
            view.clearSelection();
            view.selectionState = 1000;
        }
        view.timeText.setSelected(true);
        // Uses the morning label when ampm is 0, otherwise the afternoon one; for example, ampm 1,
        // hour 3, minute 5 shows the afternoon label followed by "03:05".
        view.timeText.setText((ampm == 0 ? "오전" : "오후") + " " + String.format("%02d:%02d", hour, minute));
        view.dateTimeInMillis = AnswerView.selectedDateTimeOf(view);
        if(view.answerListener != null) {
            view.answerListener.onTimeChanged(view.questionType, view.dateTimeInMillis);
        }
    }
}
