/*
 * Shows a calendar dialog that opens on a given time, or on the current time when that time is 0,
 * and lets the user pick a day to report to a DatePickerListener. The constructor stores the
 * starting day and the message. onCreate binds the views, adds the highlight and today decorators,
 * selects the starting day and wires the close, OK and cancel buttons to PickerClickListener types
 * 0, 1 and 2. selectDate is the shared state: each calendar tap overwrites it in onDateChanged,
 * and the OK click reads it. onCreate must run before any click can arrive, since it attaches
 * every listener.
 */
package app.picker;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.AppUtils;
import app.base.BaseDialog2;
import app.delegate.DelegatingCallback;

import com.rendania.partners.R;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.prolificinteractive.materialcalendarview.CalendarPagerAdapter;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.OnDateChangedListener;
import app.calendar.HighlightDecorator;
import app.calendar.TodayDecorator;

public final class DatePickerDialog extends BaseDialog2 implements OnDateChangedListener {
    public Button cancelBt;
    public ImageView closeView;
    public MaterialCalendarView datePicker;
    public final Context mContext;
    public HighlightDecorator mHighlightWeatherDecorator3;
    public TodayDecorator mTodayDecorator;
    public TodayDecorator mTodayDecorator2;
    public String message3;
    public LinearLayout message_ll;
    public TextView message_tv;
    public Button okBt;
    public final DatePickerListener saveListener;
    /**
     * Holds the day the dialog currently has selected. It starts as the constructor's time, each
     * tap replaces it, and OK reports it.
     */
    public CalendarDay selectDate;
    /**
     * While false, onCreate plays the slide-in animation on the close icon.
     */
    public boolean set_anim = false;

    /**
     * j is epoch milliseconds, and 0 means now: with j = 0 the dialog opens on today. str may be
     * null or empty, which hides the message row.
     */
    public DatePickerDialog(Context context, long j, DatePickerListener datePickerListener, String str) {
        super(context);
        this.mContext = context;
        this.saveListener = datePickerListener;
        if (j == 0) {
            j = Calendar.getInstance().getTimeInMillis();
        }
        this.selectDate = CalendarDay.from(new Date(j));
        this.mHighlightWeatherDecorator3 = new HighlightDecorator();
        this.message3 = str;
    }

    @Override
    public final void dismiss() {
        super.dismiss();
    }

    @Override
    public final void onDateChanged(CalendarDay calendarDay) {
        this.selectDate = calendarDay;
        DatePickerListener datePickerListener = this.saveListener;
        if (datePickerListener != null) {
            // The selected time and its formatted text are computed but not passed on
            this.selectDate.getCalendar().getTimeInMillis();
            AppUtils.formatDashDate(this.selectDate.getCalendar().getTimeInMillis());
            datePickerListener.onDateChanged();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_gugu_calendar);
        this.message_ll = (LinearLayout) findViewById(R.id.message_tv_ll);
        this.message_tv = (TextView) findViewById(R.id.title_tv);
        this.okBt = (Button) findViewById(2131361953);
        this.cancelBt = (Button) findViewById(R.id.cancel_bt);
        this.datePicker = (MaterialCalendarView) findViewById(R.id.datePicker);
        this.closeView = (ImageView) findViewById(2131362853);
        // Today at midnight
        Calendar instance = Calendar.getInstance();
        int year = instance.get(1);
        int month = instance.get(2);
        int day = instance.get(5);
        // clear() resets every field, including hour, minute, second and millisecond, so the
        // following set(year, month, day) leaves only the date at midnight.
        instance.clear();
        instance.set(year, month, day);
        CalendarDay today = CalendarDay.from(instance);
        this.mTodayDecorator = new TodayDecorator(today);
        MaterialCalendarView datePicker = this.datePicker;
        DayViewDecorator[] dayDecorators = {this.mHighlightWeatherDecorator3, this.mTodayDecorator};
        List list = Arrays.asList(dayDecorators);
        if (list != null) {
            // The decorators are appended to the calendar's own list. The adapter is then pointed
            // at that same list and invalidated, so the visible days redraw with them.
            ArrayList decorators = datePicker.decorators;
            decorators.addAll(list);
            CalendarPagerAdapter adapter = datePicker.adapter;
            adapter.decorators = decorators;
            adapter.invalidateDecorators();
        }
        this.datePicker.setArrowColor(this.mContext.getColor(R.color.gray));
        this.datePicker.setSelectionColor(this.mContext.getColor(R.color.champagne));
        // setCurrentDate brings the starting day's month into view, and setSelectedDate marks the
        // day itself.
        this.datePicker.setCurrentDate(this.selectDate);
        this.datePicker.setSelectedDate(this.selectDate);
        this.datePicker.setOnDateChangedListener(this);
        this.datePicker.setOnDateChangedListener(new DelegatingCallback(2, this));
        this.closeView.setOnClickListener(new PickerClickListener(this, 0));
        // bottom_to_top is shortened to 200 ms and played on the close icon only.
        Animation loadAnimation = AnimationUtils.loadAnimation(this.mContext, R.anim.bottom_to_top);
        loadAnimation.setDuration(200);
        loadAnimation.setAnimationListener(new AnimationStateListener(2, this));
        if (!this.set_anim) {
            this.closeView.startAnimation(loadAnimation);
        }
        // A null or empty message sets the row to GONE (8). Otherwise the row is VISIBLE (0) and
        // shows the text.
        if (TextUtils.isEmpty(this.message3)) {
            this.message_ll.setVisibility(8);
        } else {
            this.message_ll.setVisibility(0);
            this.message_tv.setText(this.message3);
        }
        this.okBt.setOnClickListener(new PickerClickListener(this, 1));
        this.cancelBt.setOnClickListener(new PickerClickListener(this, 2));
    }
}
