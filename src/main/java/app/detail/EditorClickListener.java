/*
 * Handles clicks inside an AnswerView, with the action code fixed at construction selecting the
 * behaviour. The four behaviours are: focusing the price field and raising the keyboard, a
 * two-button choice, a single-choice group that can be cleared, and opening a date or time picker.
 * Selections are reported to the host's answerListener together with its questionType, and every
 * branch except the first catches and prints its exceptions.
 */
package app.detail;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.picker.CalendarPickerDialog;
import app.picker.ConfirmDialog;
import app.picker.TimePickerBuilder;
import app.picker.TimePickerPopup;

import com.rendania.partners.R;

import common.ui.edittext.EditTextEx;

public final class EditorClickListener implements View.OnClickListener {

    public final int action;
    public final AnswerView host;

    public EditorClickListener(AnswerView host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(final View v) {
        switch (action) {
            case 0:
                host.priceField.requestFocus();
                EditTextEx field = host.priceField;
                if (field != null) {
                    // Showing the keyboard is guarded on its own, so a failure there still leaves
                    // focus on the field.
                    try {
                        host.inputMethodManager.showSoftInput(field, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 1:
                try {
                    // All choice buttons are cleared first, so at most one is selected when this
                    // branch ends.
                    for (int i = 0; i < host.choiceButtons.length; i++) {
                        host.choiceButtons[i].setSelected(false);
                    }
                    // Tapping the first button reports option 0 and opens a confirmation dialog
                    // whose message contains the estimate writer's name. With no estimate loaded,
                    // nothing is reported and every button stays unselected.
                    if (v.equals(host.choiceButtons[0])) {
                        if (host.estimate == null) {
                            return;
                        }
                        if (host.answerListener != null) {
                            host.answerListener.onSelected(host.questionType, 0, null, null);
                        }
                        new ConfirmDialog(host.activity, true, true, String.format(host.activity.getString(2132018051), host.estimate.getWriter()), new ActionRunner(7, this)).show();
                    } else {
                        host.choiceButtons[1].setSelected(true);
                        host.choiceButtons[0].setSelected(false);
                        if (host.answerListener != null) {
                            host.answerListener.onSelected(host.questionType, 1, null, null);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    // Looks for the tapped button; a view that matches none leaves the selection
                    // and state unchanged.
                    for (int i = 0; i < host.choiceButtons.length; i++) {
                        if (v.equals(host.choiceButtons[i])) {
                            host.clearSelection();
                            host.choiceButtons[i].setSelected(true);
                            // tapping the selected button again clears the selection
                            if (host.selectionState == i) {
                                host.selectionState = -1;
                                host.choiceButtons[i].setSelected(false);
                            } else {
                                host.selectionState = i;
                            }
                            // The listener gets the new state, so a cleared selection is reported
                            // as -1. For example, with state 1, a tap on button 2 reports 2 and a
                            // tap on button 1 reports -1.
                            if (host.answerListener != null) {
                                host.answerListener.onSelected(host.questionType, host.selectionState, null, null);
                            }
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                try {
                    int id = v.getId();
                    // The date and time buttons both start from host.dateTimeInMillis and report
                    // back through a SelectionListener; any other id does nothing.
                    if (id == R.id.reusable_date_and_time_date) {
                        final SelectionListener listener = new SelectionListener(this);
                        new CalendarPickerDialog(host.activity, host.dateTimeInMillis, listener).show();
                    } else if (id == R.id.reusable_date_and_time_time) {
                        Activity parentActivity = host.parentActivity;
                        SelectionListener listener = new SelectionListener(this);
                        TimePickerBuilder builder = new TimePickerBuilder();
                        builder.activity = parentActivity;
                        builder.listener = listener;
                        builder.time = host.dateTimeInMillis;
                        builder.minuteStep = host.minuteStep;
                        TimePickerPopup popup = builder.build();
                        Activity popupActivity = popup.activity;
                        // The animation is loaded with a 600 ms duration before the popup shows,
                        // but it starts on the content view only when skipAnimation is false.
                        Animation animation = AnimationUtils.loadAnimation(popupActivity, 2130772057);
                        animation.setDuration(600L);
                        // Gravity 80 is Gravity.BOTTOM, so the popup is placed at the bottom of
                        // the activity window's decor view.
                        popup.showAtLocation(popupActivity.getWindow().getDecorView(), 80, 0, 0);
                        if (!popup.skipAnimation) {
                            popup.contentView.startAnimation(animation);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
