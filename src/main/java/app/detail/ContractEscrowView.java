/*
 * Builds and drives the contract escrow panel: an amount input, a charge button, three date labels
 * whose picks are kept as millisecond values, a charge summary and a list of recent escrow
 * entries. The contract constructor inflates the panel read-only, then queues a disable step and a
 * TaskRunnable on the handler. The other constructor leaves the charge button active and fills the
 * panel at once through refreshEscrow. ChargeClickListener and ChargePickResultListener update
 * this view's public fields and report to the FormChangeCallback set by setOnAnswerListener.
 */
package app.detail;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.X0_2;
import androidx.appcompat.widget.c1_2;

import com.rendania.partners.R;
import com.rendania.partners.http.json.JSContract;
import com.rendania.partners.http.json.JSContractEscrow;

import common.ui.edittext.EditTextEx;

import java.util.Calendar;
import java.util.Collections;

import kr.co.rendania.zd_android_utils.DisplayUtil;

import app.base.AppUtils;
import app.base.BaseLinearLayout;
import app.common.FlagRunnable;
import app.di.CacheConfig;
import app.rendania.util.UiHelpers;
import app.picker.ActionClickListener2;
import app.picker.SortComparator;
import app.util4.TaskRunnable;

public final class ContractEscrowView extends BaseLinearLayout {
    /**
     * Copied from the contract's amount_sum each time setCharge runs; it decides whether the
     * summary row is visible.
     */
    public int chargeAmount = 0;
    public Button chargeButton = null;
    public final ChargeClickListener clickListener = new ChargeClickListener(this, 0);
    /**
     * Flipped by the charge-button listener after a valid amount; the new value is passed to
     * onToggleChanged.
     */
    public boolean checked = false;
    /**
     * year, month and dayOfMonth are scratch fields that ChargePickResultListener writes before
     * each conversion. A year of 0 means nothing has been picked yet, and getSelectedDateTime then
     * returns -1.
     */
    public int dayOfMonth = 0;
    public final SortComparator escrowComparator = new SortComparator(14);
    public LinearLayout escrowContainer = null;
    public TextView escrowInfoLink = null;
    public LinearLayout escrowListLayout = null;
    public ImageView escrowMoreIcon = null;
    public TextView escrowStatusText = null;
    public TextView firstButtonLabel = null;
    public long firstSelectedDate = System.currentTimeMillis();
    /**
     * Created in initViews. setEnabledAll and the contract constructor post to it, so initViews
     * must run before either is used.
     */
    public Handler handler = null;
    public InputMethodManager inputMethodManager = null;
    public FormChangeCallback listener = null;
    public int month = 0;
    public TextView secondButtonLabel = null;
    public long secondSelectedDate = System.currentTimeMillis();
    public TextView thirdButtonLabel = null;
    public long thirdSelectedDate = System.currentTimeMillis();
    public int year = 0;
    public Activity activity = null;
    public JSContract contract = null;
    public EditTextEx chargeInput = null;
    public TextView chargeHintText = null;
    public TextView chargeSummaryText = null;
    public int selectedDay = 0;
    public RelativeLayout chargeSummaryLayout = null;
    public String emptyText = "";

    public ContractEscrowView(Activity activity2, JSContract jSContract) {
        super(activity2);
        if (this.startupTrace != null) {
            this.startupTrace.start();
        }
        try {
            this.activity = activity2;
            this.contract = jSContract;
            if (jSContract.isEtcCommission()) {
                this.contract.getEtc_commission();
            } else {
                this.contract.getCommission_rate();
            }
            // Both flags are true here: the charge button and the input are disabled, and the
            // summary row starts visible.
            initViews(true, true);
            // setEnabledAll posts to the handler, so the disabling runs after the constructor
            // returns; the TaskRunnable posted next is queued behind it.
            setEnabledAll(false);
            if (this.contract != null) {
                this.handler.post(new TaskRunnable(1, this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        UiHelpers.stopTrace(this.startupTrace);
    }

    public ContractEscrowView(Activity activity2) {
        super(activity2);
        if (this.startupTrace != null) {
            this.startupTrace.start();
        }
        try {
            this.activity = activity2;
            initViews(false, false);
            // With contract still null, setCharge inside refreshEscrow changes nothing and the
            // escrow list ends hidden.
            refreshEscrow();
        } catch (Exception e) {
            e.printStackTrace();
        }
        UiHelpers.stopTrace(this.startupTrace);
    }

    private int getCurrentYear() {
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(System.currentTimeMillis());
        return instance.get(1);
    }

    private long getSelectedDateTime() {
        try {
            // Only a positive year counts as a pick; otherwise, or when building the Calendar
            // throws, the method returns -1.
            if (this.year > 0) {
                Calendar instance = Calendar.getInstance();
                // Calendar.set counts months from 0, so month must already be 0-based. Hour and
                // minute become 0, while seconds and milliseconds keep the current-time values
                // from Calendar.getInstance.
                instance.set(this.year, this.month, this.dayOfMonth, 0, 0);
                return instance.getTimeInMillis();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * The argument only switches the summary text: 0 disables it, and any other value enables and
     * selects it. The amount always comes from the contract's amount_sum, and with no contract
     * nothing changes.
     */
    private void setCharge(long j) {
        try {
            JSContract jSContract = this.contract;
            if (jSContract != null) {
                this.chargeAmount = jSContract.getAmount_sum();
                if (j == 0) {
                    this.chargeSummaryText.setEnabled(false);
                } else {
                    if (!this.chargeSummaryText.isEnabled()) {
                        this.chargeSummaryText.setEnabled(true);
                    }
                    this.chargeSummaryText.setSelected(true);
                }
                // The format string receives AppUtils.formatWithCommas and AppUtils.toKoreanWon of
                // the same amount, in that order.
                this.chargeSummaryText.setText(String.format(getResources().getString(R.string.contract_escrow_total), new Object[]{AppUtils.formatWithCommas(this.chargeAmount), AppUtils.toKoreanWon(this.chargeAmount)}));
                // A zero or negative amount hides the whole summary row (GONE); a positive amount
                // shows it.
                if (this.chargeAmount > 0) {
                    this.chargeSummaryLayout.setVisibility(0);
                } else {
                    this.chargeSummaryLayout.setVisibility(8);
                }
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * z makes the panel read-only: the button is selected and disabled, the input is disabled and
     * the button gets no click listener. Without z the button gets ChargeClickListener mode 1. z2
     * decides whether the summary row starts visible.
     */
    public final void initViews(boolean z, boolean z2) {
        Context context = this.activity;
        try {
            // Handler() binds to the calling thread's Looper, so this must run on a thread that
            // has one, normally the UI thread.
            this.handler = new Handler();
            View inflate = View.inflate(context, R.layout.view_contract_escrow, this);
            com.bumptech.glide.c_2.Q(CacheConfig.typeface, inflate);
            this.inputMethodManager = (InputMethodManager) context.getSystemService("input_method");
            this.escrowContainer = (LinearLayout) findViewById(R.id.contract_charge_group);
            this.chargeInput = (EditTextEx) findViewById(R.id.contract_escrow_input);
            TextView textView = (TextView) findViewById(R.id.contract_escrow_raise_amount);
            this.chargeSummaryText = (TextView) findViewById(R.id.charge_summary_text_view);
            this.chargeButton = (Button) findViewById(R.id.btn_contract_charge);
            this.firstButtonLabel = (TextView) findViewById(R.id.contract_escrow_title_1);
            this.secondButtonLabel = (TextView) findViewById(R.id.contract_escrow_title_2);
            this.thirdButtonLabel = (TextView) findViewById(R.id.contract_escrow_title_3);
            this.chargeSummaryLayout = (RelativeLayout) inflate.findViewById(R.id.charge_summary_layout);
            this.escrowListLayout = (LinearLayout) findViewById(R.id.contract_escrow_group_list);
            this.escrowStatusText = (TextView) findViewById(R.id.escrow_progress_text_view);
            this.escrowInfoLink = (TextView) findViewById(R.id.escrow_link_text_view);
            this.escrowMoreIcon = (ImageView) findViewById(R.id.escrow_more_enabled_icon);
            this.chargeHintText = (TextView) findViewById(R.id.contract_escrow_hint);
            if (z2) {
                this.chargeSummaryLayout.setVisibility(0);
            } else {
                this.chargeSummaryLayout.setVisibility(8);
            }
            this.escrowContainer.setVisibility(0);
            this.firstButtonLabel.setOnClickListener(this.clickListener);
            this.secondButtonLabel.setOnClickListener(this.clickListener);
            this.thirdButtonLabel.setOnClickListener(this.clickListener);
            // The text-change, editor-action and back-press handlers on the input all receive this
            // view.
            this.chargeInput.addTextChangedListener(new X0_2(this, 1));
            this.chargeInput.setOnEditorActionListener(new c1_2(this, 1));
            this.chargeInput.setOnIBackPressed(new ActionRunner(2, this));
            if (z) {
                this.chargeButton.setSelected(true);
                this.chargeButton.setEnabled(false);
                this.chargeInput.setEnabled(false);
            } else {
                this.chargeButton.setOnClickListener(new ChargeClickListener(this, 1));
            }
            ((TextView) findViewById(R.id.org_attached_title)).setText(Html.fromHtml(getResources().getString(R.string.contract_escrow_has_attach_title) + "<br>" + context.getString(R.string.contract_escrow_attach_description)));
        } catch (Resources.NotFoundException e) {
            // Only a missing resource is caught here; any other exception reaches the
            // constructor's broader catch.
            e.printStackTrace();
        }
    }

    /**
     * Posts rather than applies, so the change takes effect on a later pass of the handler's
     * queue, in the order posted.
     */
    public void setEnabledAll(boolean z) {
        this.handler.post(new FlagRunnable(this, z, 2));
    }

    /** Hides the keyboard and reports the typed amount; false when the amount is zero or not a number. */
    public static boolean isValidCharge(ContractEscrowView contractEscrowView) {
        // str stays null if reading the input throws, and the null is then treated like empty
        // text.
        String str = null;
        try {
            str = contractEscrowView.chargeInput.getText().toString().replaceAll(",", "");
            // The keyboard is hidden only when the input has focus; focus then moves to the escrow
            // container.
            if (contractEscrowView.chargeInput.isFocused()) {
                contractEscrowView.inputMethodManager.hideSoftInputFromWindow(contractEscrowView.chargeInput.getWindowToken(), 0);
                contractEscrowView.escrowContainer.requestFocus();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Empty input returns true without notifying the listener.
        if (TextUtils.isEmpty(str)) {
            return true;
        }
        try {
            // Commas are removed before parsing, so "1,000" parses as 1000 and is sent as "1000".
            // A zero, a non-number such as "abc", or a value beyond int range such as
            // "3,000,000,000" all end in the catch.
            if (Integer.parseInt(str) == 0) {
                throw new NumberFormatException();
            }
            FormChangeCallback formChangeCallback = contractEscrowView.listener;
            if (formChangeCallback == null) {
                return true;
            }
            formChangeCallback.onSelected(2, 333, str, (Integer) null);
            return true;
        } catch (NumberFormatException unused) {
            android.support.v4.media.session.a_2.h0(contractEscrowView.activity, R.string.amount_min_1_won, 0);
            // On this path the charge button is deselected and "0" is reported to the listener, so
            // a rejected amount reaches the listener as zero.
            contractEscrowView.chargeButton.setSelected(false);
            FormChangeCallback formChangeCallback2 = contractEscrowView.listener;
            if (formChangeCallback2 != null) {
                formChangeCallback2.onSelected(2, 333, "0", (Integer) null);
            }
            return false;
        }
    }

    /**
     * Static bridge that lets ChargePickResultListener reach the private getSelectedDateTime; it
     * returns -1 when no year is set.
     */
    public static long selectedDateTimeOf(ContractEscrowView contractEscrowView) {
        return contractEscrowView.getSelectedDateTime();
    }

    /**
     * Resets the summary and the three labels to the empty-payment text, then fills the escrow
     * list only for an active escrow. Rows are added with addView, and nothing here removes
     * existing children.
     */
    public final void refreshEscrow() {
        Context context = this.activity;
        try {
            setEnabledAll(true);
            setCharge(0);
            this.chargeSummaryText.setEnabled(false);
            String string = context.getString(R.string.empty_paid_amount);
            this.firstButtonLabel.setText(string);
            this.secondButtonLabel.setText(string);
            this.thirdButtonLabel.setText(string);
            // Any of these conditions hides the list and ends the method, which also guarantees
            // the loop below has at least one entry.
            if (this.contract == null || this.contract.getEscrow_status() == 0 || this.contract.getContract_escrow() == null || this.contract.getContract_escrow().size() == 0 || this.contract.getEscrow_withdraw() == 1) {
                this.escrowListLayout.setVisibility(8);
                return;
            }
            this.escrowListLayout.setVisibility(0);
            String str = null;
            // Statuses 1, 2, 3 and 99 each map to a title; any other value leaves str null, and
            // the status text is set to null.
            if (this.contract.getEscrow_status() == 1) {
                str = context.getString(R.string.contract_escrow_payment_title);
            } else if (this.contract.getEscrow_status() == 2) {
                str = context.getString(R.string.contract_escrow_refund_title);
            } else if (this.contract.getEscrow_status() == 3) {
                str = context.getString(R.string.contract_escrow_release_title);
            } else if (this.contract.getEscrow_status() == 99) {
                str = context.getString(R.string.contract_escrow_confirm_title);
            }
            this.escrowStatusText.setText(str);
            this.escrowInfoLink.setText(AppUtils.toBoldHtml(context.getString(R.string.contract_escrow_detail_info)));
            this.escrowInfoLink.setOnClickListener(new ActionClickListener2(4, this, str));
            // Collections.sort reorders the list returned by getContract_escrow before the tail is
            // taken.
            Collections.sort(this.contract.getContract_escrow(), this.escrowComparator);
            // Only the last four escrow entries are listed
            int size = this.contract.getContract_escrow().size() - 4;
            // For 6 entries the start is 2, so indices 2 to 5 are shown; for 3 entries the
            // negative start is clamped to 0 and all three appear.
            if (size < 0) {
                size = 0;
            }
            boolean z = false;
            LayoutInflater from = LayoutInflater.from(context);
            if (from != null) {
                int i = size;
                while (i < this.contract.getContract_escrow().size()) {
                    JSContractEscrow jSContractEscrow = (JSContractEscrow) this.contract.getContract_escrow().get(i);
                    View inflate = from.inflate(R.layout.list_view_deposit_item, (ViewGroup) null, false);
                    TextView textView = (TextView) inflate.findViewById(R.id.deposit_item_step_text);
                    TextView textView2 = (TextView) inflate.findViewById(R.id.deposit_item_value_text);
                    // Step 99 gives the no-release text, and 11 the first-release text. Steps 12
                    // to 19 give the numbered release text with the last digit, so 13 gives 3.
                    // Anything else, including 10 and 20, gives the deposit text with the step
                    // itself.
                    textView.setText(jSContractEscrow.getDeposit_step() == 99 ? context.getString(R.string.contract_escrow_release_none) : jSContractEscrow.getDeposit_step() > 10 && jSContractEscrow.getDeposit_step() / 10 == 1 ? jSContractEscrow.getDeposit_step() == 11 ? context.getString(R.string.contract_escrow_release_first) : String.format(context.getString(R.string.contract_escrow_release_of), new Object[]{Integer.valueOf(jSContractEscrow.getDeposit_step() % 10)}) : String.format(context.getString(R.string.contract_escrow_deposit_of), new Object[]{Integer.valueOf(jSContractEscrow.getDeposit_step())}));
                    // Status 1 shows the formatted payment date in the active colour; any other
                    // status shows the pending text in the disabled colour.
                    if (jSContractEscrow.getDeposit_status() == 1) {
                        textView2.setText(String.format(context.getString(R.string.date_of_payment), new Object[]{AppUtils.formatKoreanDate(jSContractEscrow.getPayment_date())}));
                        textView2.setTextColor(context.getResources().getColor(R.color.colorMainActive));
                    } else {
                        textView2.setText(context.getString(R.string.pending_payment_title));
                        textView2.setTextColor(context.getResources().getColor(R.color.colorMainDisabled));
                    }
                    inflate.setPadding(DisplayUtil.DPToPixel(context, 0.0d), DisplayUtil.DPToPixel(context, 0.0d), DisplayUtil.DPToPixel(context, 0.0d), DisplayUtil.DPToPixel(context, 16.0d));
                    this.escrowListLayout.addView(inflate);
                    i++;
                    z = true;
                }
                // z becomes true once a row is added; the more icon is then shown and the list's
                // bottom padding is 4 dp instead of 16.
                if (z) {
                    this.escrowMoreIcon.setVisibility(0);
                    this.escrowListLayout.setPadding(DisplayUtil.DPToPixel(context, 18.0d), DisplayUtil.DPToPixel(context, 20.0d), DisplayUtil.DPToPixel(context, 18.0d), DisplayUtil.DPToPixel(context, 4.0d));
                    return;
                }
                this.escrowMoreIcon.setVisibility(8);
                this.escrowListLayout.setPadding(DisplayUtil.DPToPixel(context, 18.0d), DisplayUtil.DPToPixel(context, 20.0d), DisplayUtil.DPToPixel(context, 18.0d), DisplayUtil.DPToPixel(context, 16.0d));
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Installs the one callback that date picks, toggles and amount checks report to; a later call
     * replaces it.
     */
    public void setOnAnswerListener(FormChangeCallback formChangeCallback) {
        this.listener = formChangeCallback;
    }

    /**
     * Static bridge that lets ChargeRunnable reach the private setCharge.
     */
    public static void setChargeOf(ContractEscrowView contractEscrowView, long j) {
        contractEscrowView.setCharge(j);
    }
}
