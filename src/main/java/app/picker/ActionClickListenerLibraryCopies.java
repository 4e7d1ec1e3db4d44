/*
 * Cases of ActionClickListener (R8-merged click listener) that are library-internal bodies (material-calendarview
 * arrows, appcompat action mode, Toolbar and AlertController, material date picker), moved out of the merged class and kept out of the build.
 */
package app.picker;

import android.os.Message;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.w1_2;
import actionmode.ActionModeHandle;
import alert.AlertButtonController;
import common.ui.calendarview.MaterialCalendarView;
import menu.ExpandableMenuItem;

            /**
             * Case 5 pages the calendar: the next arrow moves the pager from item n to n + 1 and
             * the previous arrow to n - 1, both with smooth scrolling; a tap on any other view
             * does nothing.
             */
            case 5:
                {
                    MaterialCalendarView materialCalendarView = (MaterialCalendarView) this.target;
                    if (view == materialCalendarView.nextButton) {
                        materialCalendarView.pager.setCurrentItem(materialCalendarView.pager.getCurrentItem() + 1, true);
                        return;
                    } else {
                        if (view == materialCalendarView.previousButton) {
                            materialCalendarView.pager.setCurrentItem(materialCalendarView.pager.getCurrentItem() - 1, true);
                            return;
                        }
                        return;
                    }
                }
            /**
             * Case 10 ends the action mode held as target.
             */
            case 10:
                ((ActionModeHandle) this.target).finish();
                return;
            case 11:
                {
                    // Case 11 collapses the menu item found at d of the toolbar's r0; when r0 or
                    // that item is null the tap is ignored.
                    Toolbar toolbar = (Toolbar) this.target;
                    w1_2 presenter = toolbar.r0;
                    ExpandableMenuItem menuItem = presenter == null ? null : presenter.d;
                    if (menuItem != null) {
                        menuItem.collapseActionView();
                        return;
                    }
                    return;
                }
            case 14:
                {
                    com.google.android.material.datepicker.j calendar = (com.google.android.material.datepicker.j) this.target;
                    // Case 14 swaps r between its two values: 2 calls g(1) and 1 calls g(2), so
                    // repeated taps alternate; any other r leaves the target untouched.
                    int selector = calendar.r;
                    if (selector == 2) {
                        calendar.g(1);
                        return;
                    } else {
                        if (selector == 1) {
                            calendar.g(2);
                            return;
                        }
                        return;
                    }
                }
            case 16:
                {
                    AlertButtonController controller = (AlertButtonController) this.target;
                    Message source;
                    Message message;
                    // The tapped button's stored message is copied with Message.obtain instead of
                    // being sent itself, because a sent message is recycled after dispatch and
                    // would leave nothing for the next tap.
                    if (view == controller.positiveButton && (source = controller.positiveMessage) != null) {
                        message = Message.obtain(source);
                    } else if (view == controller.negativeButton && (source = controller.negativeMessage) != null) {
                        message = Message.obtain(source);
                    } else if (view == controller.neutralButton && (source = controller.neutralMessage) != null) {
                        message = Message.obtain(source);
                    } else {
                        // No message when the view is none of the three buttons or that button has
                        // no message set.
                        message = null;
                    }
                    if (message != null) {
                        message.sendToTarget();
                    }
                    // Sent on every tap, after the button's own message if there was one, with
                    // what 1 and the dialog as obj.
                    controller.handler.obtainMessage(1, controller.dialog).sendToTarget();
                    return;
                }
