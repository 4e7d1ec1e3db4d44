/*
 * Shows a month calendar in a dialog, marks today and the chosen day with decorators, and on a tap
 * reports the picked date to a DateSelectedListener before closing. The constructor fixes the
 * starting date and which layout onCreate inflates. onCreate wires up the calendar and fades in an
 * icon, with AnimationStateListener kind 1 toggling animating around that fade. onDateChanged
 * moves the selection marker by editing the calendar's decorator list and pushing it to the
 * calendar's adapter.
 */
package app.picker;

import android.content.Context;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import app.base.AppUtils;
import app.base.BaseDialog2;
import app.calendar.HighlightDecorator;
import app.calendar.TodayDecorator;
import app.detail.ActionRunner;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarPagerAdapter;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.OnDateChangedListener;

import com.rendania.partners.R;
import com.rendania.partners.ui.detail.ConstructFileActivity;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class CalendarPickerDialog extends BaseDialog2 implements OnDateChangedListener {
    public final Context context2;
    public final DateSelectedListener listener;
    public MaterialCalendarView calendarView = null;
    /**
     * Set once from the constructor's time; onCreate uses it both for the visible month and for
     * the initial selection.
     */
    public Date selectedDate = null;
    public ImageView icon = null;
    /**
     * startDecorator marks today and is dropped on the first pick; endDecorator marks the latest
     * pick and is replaced on each one.
     */
    public TodayDecorator startDecorator;
    public TodayDecorator endDecorator;
    public HighlightDecorator rangeDecorator = null;
    public boolean animating = false;
    /**
     * Chooses the layout in onCreate: true gives dialog_hour_calendar_result and false gives
     * dialog_calendar.
     */
    public boolean isFirstShow = true;

    /**
     * This constructor ends with isFirstShow false, so dialogs built from a ConstructFileActivity
     * inflate dialog_calendar. The ActionRunner is stored as the DateSelectedListener.
     */
    public CalendarPickerDialog(ConstructFileActivity activity, long time, ActionRunner actionRunner) {
        super(activity);
        this.isFirstShow = true;
        this.context2 = activity;
        this.listener = actionRunner;
        // A time of 0 means no date was given, and the current moment is used instead.
        if (time == 0) {
            time = Calendar.getInstance().getTimeInMillis();
        }
        this.selectedDate = new Date(time);
        this.rangeDecorator = new HighlightDecorator();
        this.isFirstShow = false;
    }

    @Override // android.app.Dialog
    public final void dismiss() {
        super.dismiss();
    }

    @Override // calendarview.OnDateChangedListener
    public final void onDateChanged(CalendarDay calendarDay) {
        DateSelectedListener listener = this.listener;
        // With no listener, none of the steps below run: no decorator change, no callback and no
        // dismiss.
        if (listener != null) {
            MaterialCalendarView calendarView = this.calendarView;
            // Each edit writes the list back to adapter.decorators and calls invalidateDecorators
            // so the visible days redraw with the new set.
            ArrayList decorators = calendarView.decorators;
            decorators.remove(this.startDecorator);
            CalendarPagerAdapter adapter = calendarView.adapter;
            adapter.decorators = decorators;
            adapter.invalidateDecorators();
            TodayDecorator todayDecorator = this.endDecorator;
            if (todayDecorator != null) {
                MaterialCalendarView calendarView2 = this.calendarView;
                ArrayList decorators2 = calendarView2.decorators;
                decorators2.remove(todayDecorator);
                CalendarPagerAdapter adapter2 = calendarView2.adapter;
                adapter2.decorators = decorators2;
                adapter2.invalidateDecorators();
            }
            TodayDecorator todayDecorator2 = new TodayDecorator(this.calendarView.getSelectedDate());
            this.endDecorator = todayDecorator2;
            MaterialCalendarView calendarView3 = this.calendarView;
            ArrayList decorators3 = calendarView3.decorators;
            decorators3.add(todayDecorator2);
            CalendarPagerAdapter adapter3 = calendarView3.adapter;
            adapter3.decorators = decorators3;
            adapter3.invalidateDecorators();
            // The listener receives the CalendarDay's year, month and day fields together with the
            // text from AppUtils.formatKoreanDate, and the dialog then closes through
            // super.dismiss.
            listener.onDateSelected(calendarDay.year, calendarDay.month, calendarDay.day, AppUtils.formatKoreanDate(calendarDay.getDate().getTime()));
            super.dismiss();
        }
    }

    @Override // android.app.Dialog
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (this.isFirstShow) {
            setContentView(R.layout.dialog_hour_calendar_result);
        } else {
            setContentView(R.layout.dialog_calendar);
        }
        this.calendarView = (MaterialCalendarView) findViewById(R.id.calendar_view);
        this.icon = (ImageView) findViewById(R.id.iv_calendar_icon);
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. Clearing the calendar and
        // setting only those three drops the time of day, so today's decorator is keyed to the
        // date alone.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(1);
        int month = calendar.get(2);
        int day = calendar.get(5);
        calendar.clear();
        calendar.set(year, month, day);
        TodayDecorator todayDecorator = new TodayDecorator(CalendarDay.from(calendar));
        this.startDecorator = todayDecorator;
        MaterialCalendarView calendarView = this.calendarView;
        // The highlight decorator and today's decorator are added together and pushed to the
        // adapter in a single update.
        DayViewDecorator[] decoratorArray = {this.rangeDecorator, todayDecorator};
        List list = Arrays.asList(decoratorArray);
        if (list != null) {
            ArrayList decorators = calendarView.decorators;
            decorators.addAll(list);
            CalendarPagerAdapter adapter = calendarView.adapter;
            adapter.decorators = decorators;
            adapter.invalidateDecorators();
        }
        this.calendarView.setArrowColor(ContextCompat.getColor(this.context2, R.color.color_util_calendar_top));
        this.calendarView.setSelectionColor(ContextCompat.getColor(this.context2, R.color.color_util_font_gray_dark));
        this.calendarView.setCurrentDate(this.selectedDate);
        this.calendarView.setSelectedDate(this.selectedDate);
        this.calendarView.setOnDateChangedListener(this);
        // The icon gets a 200 ms fade-in, which is not started when animating is already true.
        Animation loadAnimation = AnimationUtils.loadAnimation(this.context2, R.anim.alpha_from_invisible_to_visible);
        loadAnimation.setDuration(200L);
        loadAnimation.setAnimationListener(new AnimationStateListener(1, this));
        if (this.animating) {
            return;
        }
        this.icon.startAnimation(loadAnimation);
    }

    /**
     * This constructor leaves isFirstShow true, so this form inflates dialog_hour_calendar_result;
     * a time of 0 again means now.
     */
    public CalendarPickerDialog(Context context, long time, DateSelectedListener listener) {
        super(context);
        this.isFirstShow = true;
        this.context2 = context;
        this.listener = listener;
        if (time == 0) {
            time = Calendar.getInstance().getTimeInMillis();
        }
        this.selectedDate = new Date(time);
        this.rangeDecorator = new HighlightDecorator();
    }
}
