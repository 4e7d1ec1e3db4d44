/*
 * Builds one answer panel for a question form by inflating a base layout into this view and then
 * adding input controls to its container on demand: choice buttons, a memo field, a yes/no pair, a
 * date and time row, a price editor with a type toggle, proposed call times, a detail button and
 * file attachment views. setTitle stores the question type, and the static submitPrice and
 * submitMemo helpers read the inputs and pass that type with the value to
 * answerListener.onSelected. The keyboard manager used by submitPrice, submitMemo and
 * clearSelection is set only by addMemoField and addQuestionField, so one of those must run before
 * them. selectionState and the choiceButtons array tell clearSelection which controls to deselect.
 */
package app.detail;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.media.session.a_2;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.X0_2;
import androidx.appcompat.widget.Z0_2;

import app.attach.task.AttachmentListener;
import app.base.AppUtils;
import app.base.BaseLinearLayout;
import app.base.InvalidCharacterWatcher;
import androidx.core.content.ContextCompat;
import app.di.CacheConfig;

import com.bumptech.glide.c_2;
import com.rendania.partners.R;
import com.rendania.partners.http.json.JSEstimateV3;
import com.rendania.partners.http.json.JSPhoto;
import com.rendania.partners.photo.FileAttachView;

import common.ui.edittext.EditTextEx;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kr.co.rendania.zd_android_utils.DisplayUtil;

public final class AnswerView extends BaseLinearLayout {
    public static final int NO_VALUE = 0;
    public FormChangeCallback answerListener = null;
    public Activity parentActivity = null;
    public Activity activity = null;
    public Handler handler = null;
    /**
     * Null if inflation or the lookup in the constructor failed; each add method then fails inside
     * its own catch and adds nothing.
     */
    public LinearLayout container = null;    // root container for dynamic elements
    /**
     * Replaced, not extended, by each addChoiceButtons or addYesNoButtons call, so clearSelection
     * only reaches buttons from the latest call.
     */
    public Button[] choiceButtons = null;    // holds all the buttons created dynamically
    public EditTextEx memoField = null;
    public TextView dateText = null;
    public TextView timeText = null;
    public EditTextEx priceField = null;
    public RadioGroup priceTypeGroup = null;
    /**
     * Set by setTitle and passed as the first argument of every onSelected report.
     */
    public int questionType = 0;    // current question type
    public int selectedIndex = 0;
    public int selYear = 0;
    /**
     * Zero-based month, as Calendar.MONTH returns it.
     */
    public int selMonth = 0;
    public int selDay = 0;
    /**
     * Calendar.AM or Calendar.PM, paired with hourOfDay, which holds the 12-hour value from
     * Calendar.HOUR.
     */
    public int ampm = 0;
    public int hourOfDay = 0;
    public int minute = 0;
    /**
     * Starts at -1; submitMemo sets 999 for an accepted memo, and clearSelection also checks for
     * 1000, which it treats as the date and time row.
     */
    public int selectionState = -1;
    public final int minuteStep = 15;
    public Button detailButton = null;
    public InputMethodManager inputMethodManager = null;
    public boolean m_IsLastQuestion = false;
    public final EditorClickListener choiceClickListener = new EditorClickListener(this, 2);
    public final EditorActionHandler editorActionListener = new EditorActionHandler(this, 1);
    /**
     * Changed later only when addDateTimeRow rounds the minute down; otherwise it keeps the
     * creation time.
     */
    public long dateTimeInMillis = System.currentTimeMillis();
    public final EditorClickListener dateClickListener = new EditorClickListener(this, 3);
    public String caption = "";

    public FileAttachView contractPhotoView = null;
    public FileAttachView estimateView = null;

    public JSEstimateV3 estimate = null;

    public final EditorClickListener yesNoClickListener = new EditorClickListener(this, 1);

    public AnswerView(Activity activity) {
        super(activity);
        try {
            this.parentActivity = activity;
            this.activity = activity;
            // Inflates into this view, so later findViewById calls on this view reach the caption
            // and container.
            View view = View.inflate(activity, 2131558863, this);
            c_2.Q(CacheConfig.typeface, view);
            handler = new Handler();
            container = findViewById(2131362980);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // reports the entered price with the checked price type; a non-positive or unreadable price is reported as "0"
    public static void submitPrice(AnswerView view) {
        int priceType;
        String price;
        try {
            if (view.priceField.isFocused()) {
                // Hides the keyboard and moves focus to the container before reading, so an open
                // editor does not keep focus after submitting.
                view.inputMethodManager.hideSoftInputFromWindow(view.priceField.getWindowToken(), 0);
                view.container.requestFocus();
            }

            // With neither radio button checked the method returns with no report at all, not even
            // "0".
            if (view.priceTypeGroup.getCheckedRadioButtonId() == 2131363181)
                priceType = 1;
            else if (view.priceTypeGroup.getCheckedRadioButtonId() == 2131363180)
                priceType = 0;
            else
                return;

            // Strips thousands separators, e.g. "12,000" becomes "12000".
            price = view.priceField.getText().toString().replaceAll(",", "");
        } catch (Exception e) {
            e.printStackTrace();
            // price becomes null here, so the parse below throws NumberFormatException and the "0"
            // branch reports.
            priceType = 0;
            price = null;
        }

        try {
            // Values above the int range, such as "3000000000", also fail the parse and are
            // reported as "0"; so is any value that parses to zero or less, e.g. "-5".
            if (Integer.parseInt(price) <= 0)
                throw new NumberFormatException();

            if (view.answerListener != null)
                view.answerListener.onSelected(view.questionType, 446, price, priceType);
        } catch (NumberFormatException e) {
            a_2.h0(view.activity, 2132018072, 0);
            if (view.answerListener != null)
                view.answerListener.onSelected(view.questionType, 446, "0", null);
        }
    }

    // accepts the memo only when it is not empty and at most 200 characters long
    public static void submitMemo(AnswerView view) {
        try {
            String memo = view.memoField.getText().toString();
            if (!TextUtils.isEmpty(memo) && memo.length() <= 200) {
                view.selectionState = 999;
            } else {
                // An empty memo is also refused, and it is reported with state -1 like an
                // over-long one.
                view.selectionState = -1;
                view.memoField.setSelected(false);
                // The extra call is made only for text over 200 characters, e.g. 201, not for
                // empty text.
                if (!TextUtils.isEmpty(memo) && memo.length() > 200)
                    a_2.h0(view.activity, 2132018082, 0);
            }

            if (view.answerListener != null)
                view.answerListener.onSelected(view.questionType, view.selectionState, memo, null);

            try {
                // Has its own catch, so a missing keyboard manager is logged and does not affect
                // the report already sent.
                view.inputMethodManager.hideSoftInputFromWindow(view.memoField.getWindowToken(), 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static long selectedDateTimeOf(AnswerView view) {
        return view.getSelectedDateTime();
    }

    /**
     * Adds one full-width button per item, with an 8dp bottom gap, all sharing
     * choiceClickListener; a null list adds nothing.
     */
    public final void addChoiceButtons(ArrayList items) {
        if(items != null) {
            try {
                choiceButtons = new Button[items.size()];
                for (int i = 0; i < items.size(); i++) {
                    choiceButtons[i] = new Button(activity);
                    c_2.Q(CacheConfig.typeface, choiceButtons[i]);

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 0, 0, DisplayUtil.DPToPixel(activity, 8));
                    choiceButtons[i].setLayoutParams(params);
                    choiceButtons[i].setPadding(DisplayUtil.DPToPixel(activity, 12), DisplayUtil.DPToPixel(activity, 12), DisplayUtil.DPToPixel(activity, 12), DisplayUtil.DPToPixel(activity, 12));
                    choiceButtons[i].setBackground(ContextCompat.getDrawable(activity, R.drawable.drawable_border_button_border_gray));
                    choiceButtons[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                    choiceButtons[i].setTextColor(ContextCompat.getColor(activity, R.color.colorBlack4D));
                    // Each item must be a CharSequence; any other element throws
                    // ClassCastException, which the NotFoundException catch here does not handle,
                    // so it reaches the caller.
                    choiceButtons[i].setText((CharSequence) items.get(i));
                    choiceButtons[i].setOnClickListener(choiceClickListener);
                    choiceButtons[i].setStateListAnimator(null);
                    container.addView(choiceButtons[i]);
                }
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    public final void addMemoField() {
        try {
            // Stored for submitMemo and clearSelection, which hide the keyboard through it.
            inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

            memoField = new EditTextEx(activity);
            c_2.Q(CacheConfig.typeface, memoField);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, DisplayUtil.DPToPixel(activity, 8));
            memoField.setLayoutParams(params);
            memoField.setGravity(Gravity.CENTER);
            memoField.setPadding(DisplayUtil.DPToPixel(activity, 12), DisplayUtil.DPToPixel(activity, 12), DisplayUtil.DPToPixel(activity, 12), DisplayUtil.DPToPixel(activity, 12));
            memoField.setLineSpacing(0.0f, 1.2f);
            memoField.setBackground(ContextCompat.getDrawable(activity, R.drawable.drawable_border_button_border_gray));
            memoField.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            memoField.setTextColor(ContextCompat.getColor(activity, R.color.colorBlack4D));
            memoField.setHintTextColor(ContextCompat.getColor(activity, R.color.colorBlack99));
            memoField.setHint(activity.getString(R.string.writeahead));
            // Single-line, with IME_ACTION_DONE, so the Done key goes to editorActionListener
            // instead of adding a new line.
            memoField.setSingleLine();
            memoField.setImeOptions(EditorInfo.IME_ACTION_DONE);
            memoField.setOnFocusChangeListener(new Z0_2(this, 1));
            memoField.setOnIBackPressed(new PageEventRelay(this, 2));
            memoField.setOnEditorActionListener(editorActionListener);
            memoField.addTextChangedListener(new InvalidCharacterWatcher(activity, memoField));

            container.addView(memoField);
            // Asks for focus on the container, not the new field, so the memo is not focused as
            // soon as it is added.
            container.requestFocus();
        } catch(Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    public final void addYesNoButtons() {
        try {
            LinearLayout yesNoContainer = new LinearLayout(activity);
            yesNoContainer.setOrientation(LinearLayout.HORIZONTAL);
            yesNoContainer.setBackgroundColor(activity.getColor(R.color.colorEFEFEF));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, DisplayUtil.DPToPixel(activity, 10));
            yesNoContainer.setLayoutParams(params);

            c_2.Q(CacheConfig.typeface, yesNoContainer);
            container.addView(yesNoContainer);
            // Also sets questionType to 1 and the top padding to 30dp through setTitle.
            setTitle(1, activity.getString(R.string.reservationtime));

            // These two buttons replace any earlier choice buttons, so clearSelection then
            // deselects only yes and no.
            choiceButtons = new Button[2];
            for(int i = 0 ; i < 2 ; i++) {
                choiceButtons[i] = new Button(activity);

                // Zero width with weight 1 makes the two buttons share the row equally; the first
                // gets a 10dp right margin as the gap.
                params = new LinearLayout.LayoutParams(DisplayUtil.DPToPixel(activity, 0), ViewGroup.LayoutParams.WRAP_CONTENT);
                params.weight = 1.f;

                if(i == 0) {
                    params.setMargins(0, 0, DisplayUtil.DPToPixel(activity, 10), 0);
                    choiceButtons[i].setText(activity.getString(R.string.yes));
                } else {
                    choiceButtons[i].setText(activity.getString(R.string.no));
                }

                choiceButtons[i].setLayoutParams(params);
                choiceButtons[i].setBackground(ContextCompat.getDrawable(activity, R.drawable.drawable_border_button_border_gray));
                choiceButtons[i].setStateListAnimator(null);
                choiceButtons[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                choiceButtons[i].setTextColor(activity.getColor(R.color.colorBlack4D));
                choiceButtons[i].setOnClickListener(yesNoClickListener);

                yesNoContainer.addView(choiceButtons[i]);
            }
        } catch(Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    public final void addDateTimeRow(boolean withTime) {
        try {
            LayoutInflater vi = parentActivity.getLayoutInflater();
            View v = vi.inflate(R.layout.reusable_date_and_time, null);
            c_2.Q(CacheConfig.typeface, v);
            dateText = (TextView) v.findViewById(R.id.reusable_date_and_time_date);
            timeText = (TextView) v.findViewById(R.id.reusable_date_and_time_time);
            container.addView(v);

            // The starting selection is the current date, and for withTime also the current time.
            final Calendar c = Calendar.getInstance();
            c.setTimeInMillis(System.currentTimeMillis());

            selYear = c.get(Calendar.YEAR);
            selMonth = c.get(Calendar.MONTH);
            selDay = c.get(Calendar.DAY_OF_MONTH);

            dateText.setText(AppUtils.formatKoreanDate(c.getTimeInMillis()));
            dateText.setOnClickListener(dateClickListener);

            if(withTime) {
                ampm = c.get(Calendar.AM_PM);
                // Calendar.HOUR gives 0 to 11, so hourOfDay holds a 12-hour value and AM or PM is
                // kept in ampm.
                hourOfDay = c.get(Calendar.HOUR);
                minute = c.get(Calendar.MINUTE);

                // Builds the label as 오전 for AM or 오후 for PM, then a two-digit hour and a colon.
                String sampm = (ampm == Calendar.AM) ? "오전" : "오후";
                sampm += " " + String.format("%02d", (hourOfDay > 11) ? hourOfDay - 12 : hourOfDay);
                sampm += ":";

                // force to round by step (e.g. "00:15" or "00:30", etc)
                if(minute % minuteStep > 0) {
                    // Holds the remainder, not a quotient. Example: at 14:37, HOUR is 2, AM_PM is
                    // PM and 37 % 15 = 7, so minute becomes 30, the label reads "오후 02:30" and the
                    // calendar moves back 7 minutes before dateTimeInMillis is set.
                    int quotient = minute % minuteStep;
                    minute -= quotient;
                    sampm += String.format("%02d", minute);
                    c.add(Calendar.MINUTE, -quotient);
                    dateTimeInMillis = c.getTimeInMillis();
                } else
                    sampm += String.format("%02d", minute);

                timeText.setText(sampm);
                timeText.setOnClickListener(dateClickListener);
            } else
                timeText.setVisibility(GONE);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    private int getCurrentYear() {
        final Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());
        return c.get(Calendar.YEAR);
    }

    // the selected date and time in milliseconds, or -1 when no date is set
    private long getSelectedDateTime() {
        try {
            // selYear stays 0 until addDateTimeRow sets it, so a view without a date row returns
            // -1.
            if (selYear > 0) {
                Calendar c = Calendar.getInstance();

                int h = hourOfDay;
                // The 12-hour value is turned back into a 24-hour one: PM adds 12, e.g. 2 PM gives
                // 14, while AM keeps the value, midnight included.
                if (ampm == Calendar.AM && hourOfDay == 0 && minute == 0)
                    h = 0;
                else if (ampm == 1)
                    h += 12;

                // Only year through minute are set; seconds and milliseconds keep the values from
                // Calendar.getInstance.
                c.set(selYear, selMonth, selDay, h, minute);
                return c.getTimeInMillis();
            }
        } catch(Exception e) {
            e.printStackTrace();
        }

        return -1;
    }

    public final void addQuestionField() {
        try {
            inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

            LayoutInflater vi = parentActivity.getLayoutInflater();
            View v = vi.inflate(R.layout.reusable_editor, null);
            c_2.Q(CacheConfig.typeface, v);
            container.addView(v);

            // The editor comes from the inflated reusable layout; its text watcher, Done action
            // and back-key relay all use this view.
            priceField = v.findViewById(R.id.fieldQuestion);
            priceField.addTextChangedListener(new X0_2(this, 2));
            priceField.setOnEditorActionListener(new EditorActionHandler(this, 0));
            priceField.setOnIBackPressed(new PageEventRelay(this, 0));
            // These lookups go through this view, not v, so they find views only because v was
            // added to the container first.
            TextView prefixField = findViewById(R.id.fieldPrefix);
            prefixField.setOnClickListener(new EditorClickListener(this, 0));

            priceTypeGroup = findViewById(R.id.toggleGroup);
            priceTypeGroup.setOnCheckedChangeListener(new PriceTypeListener(this));
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public final void addCallItem(Long items) {
        try {
            TextView textView = new TextView(activity);
            // Formats the millis as "yyyy/MM/dd HH:mm" with Locale.KOREA, turns the slashes into
            // dots, wraps the result in bold tags and inserts it into the proposal string; a null
            // value fails when unboxed and is logged.
            textView.setText(Html.fromHtml(String.format(activity.getString(R.string.item_propose_date), "<b>" + new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.KOREA).format(new Date(items)).replace("/", ".") + "</b>")));
            textView.setTextColor(Color.parseColor("#777777"));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, DisplayUtil.DPToPixel(activity, 5));
            textView.setLayoutParams(params);

            container.addView(textView);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public final void addDetailButton(String[] details) {
        try {
            detailButton = new Button(activity);
            c_2.Q(CacheConfig.typeface, detailButton);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.DPToPixel(activity, 45));
            params.setMargins(0, 0, 0, DisplayUtil.DPToPixel(activity, 10));
            detailButton.setLayoutParams(params);
            detailButton.setPadding(DisplayUtil.DPToPixel(activity, 30), 0, DisplayUtil.DPToPixel(activity, 12), 0);
            detailButton.setBackground(ContextCompat.getDrawable(activity, R.drawable.drawable_border_button_border_gray));
            detailButton.setText(activity.getString(R.string.show_detail));
            detailButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            detailButton.setTextColor(activity.getColor(R.color.colorBlack4D));
            detailButton.setStateListAnimator(null);
            detailButton.setGravity(Gravity.CENTER);

            // add down arrow mark to "more details" button
            Drawable d = ContextCompat.getDrawable(activity, R.drawable.icon_chevron_down);
            // The bounds are set here because setCompoundDrawables draws with the drawable's own
            // bounds; a missing drawable leaves the button without an icon.
            if(d != null)
                d.setBounds(0, 0, DisplayUtil.DPToPixel(activity, 24), DisplayUtil.DPToPixel(activity, 24));
            detailButton.setCompoundDrawables(null, null, d, null);

            // The details array is handed to the click listener as given.
            detailButton.setOnClickListener(new ListDialogClickListener(this, details));
            container.addView(detailButton);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    public final void setTitle(int type, String caption) {
        TextView tv;
        try {
            // The type is stored first, so it is kept even if the caption lookup below fails.
            this.questionType = type;
            tv = findViewById(R.id.reusable_question_caption);
            tv.setText(AppUtils.toBoldHtml(caption));
            tv.setTextColor(tv.getContext().getColor(R.color.colorBlack4D));
        } catch (Exception e) {
            e.printStackTrace();
            // Returns early on failure, so the padding is left unchanged.
            return;
        }

        try {
            // Type 1 gets 30dp top padding and every other type 40dp, with 20dp on both sides.
            if (type == 1)
                setPadding(DisplayUtil.DPToPixel(activity, 20), DisplayUtil.DPToPixel(activity, 30), DisplayUtil.DPToPixel(activity, 20), 0);
            else
                setPadding(DisplayUtil.DPToPixel(activity, 20), DisplayUtil.DPToPixel(activity, 40), DisplayUtil.DPToPixel(activity, 20), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void addChoices(ArrayList items, boolean withMemo) {
        try {
            addChoiceButtons(items);

            if(withMemo)
                addMemoField();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public void setLast_question(boolean m_IsLastQuestion) {
        this.m_IsLastQuestion = m_IsLastQuestion;
    }

    public void setOnAnswerListener(FormChangeCallback answerListener) {
        this.answerListener = answerListener;
    }

    public final void showCallList(JSEstimateV3 estimate) {
        try {
            // Stored even when null; only a non-empty call list adds rows, one per entry, in list
            // order.
            this.estimate = estimate;
            if(estimate != null && estimate.getCall_list() != null && estimate.getCall_list().size() != 0) {
                try {
                    for (Long v : this.estimate.getCall_list())
                        addCallItem(v);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public void setContractPhoto(final AttachmentListener listener) {
        try {
            FileAttachView attachView = new FileAttachView(activity);
            // The contract view uses layoutMode 1 and forwarding tag 0; setProposedEstimate uses 2
            // and 1.
            attachView.layoutMode = 1;
            contractPhotoView = attachView;
            attachView.initView(parentActivity, new ForwardingListener(listener, 0));

            container.addView(contractPhotoView);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public void setProposedEstimate(final AttachmentListener listener) {
        try {
            FileAttachView attachView = new FileAttachView(activity);
            attachView.layoutMode = 2;
            estimateView = attachView;
            attachView.initView(parentActivity, new ForwardingListener(listener, 1));
            // Runs after initView, since the caption is looked up inside the attach view.
            attachView.findViewById(R.id.fileview_caption_to_hide).setVisibility(GONE);    // hide caption text

            container.addView(estimateView);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    // adds a photo to the contract photo view, or else to the estimate view
    public final void attachPhoto(Object data) {
        try {
            if (data instanceof JSPhoto) {
                // The contract view wins when both views exist; data of any other type, or with
                // neither view present, is ignored.
                if (contractPhotoView != null)
                    contractPhotoView.addItem(data);
                else if (estimateView != null)
                    estimateView.addItem(data);
            }
            else if (data instanceof Uri) {
                if (contractPhotoView != null)
                    contractPhotoView.addItem(data);
                else if (estimateView != null)
                    estimateView.addItem(data);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public final void clearSelection() {
        try {
            // selectionState itself is not reset here, only the selected look of the controls.
            if (selectionState == 999) {
                memoField.setSelected(false);

                if (memoField.isFocused()) {
                    try {
                        inputMethodManager.hideSoftInputFromWindow(memoField.getWindowToken(), 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Focus moves to the container only when the memo had it, after the keyboard
                    // is hidden.
                    container.requestFocus();
                }
            } else if (selectionState == 1000) {
                dateText.setSelected(false);
                timeText.setSelected(false);
            } else if (choiceButtons != null) {
                for (int i = 0; i < choiceButtons.length; i++)
                    choiceButtons[i].setSelected(false);
            }

        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}
