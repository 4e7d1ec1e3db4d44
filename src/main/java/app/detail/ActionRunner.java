package app.detail;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.attach.task.PhotoChangeListener;
import app.base.AppUtils;
import app.callback.Callback;
import app.listener.DialogListener;
import app.picker.ActionClickListener;
import app.picker.ConfirmDialog;
import app.picker.ConstructFilePopup;
import app.picker.DateSelectedListener;
import app.picker.DialogCallback;
import app.picker.StringClickListener;
import ui.dialogs.CancelListener;
import ui.dialogs.CommonDialogFragment;

import com.rendania.partners.R;
import com.rendania.partners.data.serviceinfo.Category;
import com.rendania.partners.ui.detail.ConstructFileActivity;
import com.rendania.partners.ui.detail.DetailActivity;
import com.rendania.partners.ui.detail.IssueActivity;
import com.rendania.partners.ui.detail.IssueWriteActivity;
import com.rendania.partners.ui.login.WebviewActivity;
import com.rendania.partners.ui.login.LoginActivity;

import client.TaskRunner;
import partner.api.CounselStatusRequest;
import partner.api.InquiryReplyRequest;

import java.io.File;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

/**
 * Callback of many origins, chosen by kind. The object it acts on is kept in both target and
 * payload, since its callers read it under either name. Kind 6: the issue writing screen's photo
 * strip changed. Kind 8: host of the file pager, read by ViewPagerClickListener. Kind 28: logout
 * confirmation of the member page. Kind 21: the cancel button of the out-of-hours call prompt closes it.
 * Kinds 0 and 1 (target ConstructFileClickListener): category and work date picked on the
 * construct-file screen. Kind 2: back key of ContractEscrowView's charge input. Kind 4: IssueActivity's
 * list scrolled to its end. Kinds 3 and 29 are
 * the ConfirmDialog answers of DetailActivity's message and of the web view's exit prompt; kind 5
 * (target IssueSubmitClickListener) submits the written issue once confirmed; kind 7 (target
 * EditorClickListener) records the call to the customer.
 */
public final class ActionRunner implements PhotoChangeListener, DialogCallback, CancelListener, StringClickListener, DateSelectedListener, Callback {
    public final int kind;
    public final Object target;
    public final Object payload;

    public ActionRunner(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.payload = target;
    }

    @Override
    public final void onPhotosChanged(List photos, List selectedFiles, List addedPhotos) {
        switch (this.kind) {
            case 6:
                // The screen's lists mirror the strip, so its photo limits count what is shown.
                IssueWriteActivity activity = (IssueWriteActivity) this.target;
                activity.photos.clear();
                activity.photos.addAll(photos);
                activity.draftPhotos.clear();
                activity.draftPhotos.addAll(selectedFiles);
                activity.tempPhotos.clear();
                activity.tempPhotos.addAll(addedPhotos);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onConfirm() {
    }

    /** ConfirmDialog's OK button (the one it always shows). */
    @Override
    public final void onDecline() {
        switch (this.kind) {
            case 28:
                // Logs out and starts the login screen as the only activity.
                Activity activity = (Activity) this.target;
                AppUtils.logout(activity);
                activity.startActivity(new Intent(activity, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
                activity.finish();
                return;
            case 3:
                // Broadcasts the message's intent, then closes the detail screen.
                TaskRunner taskRunner = (TaskRunner) this.payload;
                DetailActivity detailActivity = (DetailActivity) taskRunner.target;
                boolean sent = LocalBroadcastManager.getInstance(detailActivity).sendBroadcast((Intent) taskRunner.extra);
                Log.d("a", "sendBroadcastReceiver : " + sent);
                detailActivity.finish();
                return;
            case 5:
                // Submits the issue: empty files are dropped with their paired thumbnails first.
                IssueWriteActivity issueWriteActivity = ((IssueSubmitClickListener) this.payload).activity;
                issueWriteActivity.showProgress();
                for (int i = 0; i < issueWriteActivity.draftPhotos.size(); i++) {
                    if (((File) issueWriteActivity.draftPhotos.get(i)).length() == 0) {
                        issueWriteActivity.draftPhotos.remove(i);
                        issueWriteActivity.tempPhotos.remove(i);
                        i--;
                    }
                }
                InquiryReplyRequest inquiryReplyRequest = new InquiryReplyRequest(issueWriteActivity);
                inquiryReplyRequest.inquiryId = issueWriteActivity.estimate.getEstimate_no();
                inquiryReplyRequest.replyText = issueWriteActivity.contentInput.getText().toString().trim();
                inquiryReplyRequest.images = issueWriteActivity.draftPhotos;
                inquiryReplyRequest.thumbnails = issueWriteActivity.tempPhotos;
                inquiryReplyRequest.request(1, new IssueSaveListener(issueWriteActivity));
                return;
            case 7:
                // Records the call to the customer (counsel status 0) once confirmed.
                AnswerView answerView = ((EditorClickListener) this.payload).host;
                try {
                    if (answerView.estimate != null) {
                        answerView.showProgress();
                        CounselStatusRequest counselStatusRequest = new CounselStatusRequest(answerView.activity);
                        counselStatusRequest.assignId = answerView.estimate.getEstimate_no();
                        counselStatusRequest.counselId = 0;
                        counselStatusRequest.request(1, new ResponseHandler(answerView));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 29:
                ((WebviewActivity) ((ActionClickListener) this.payload).target).finish();
                return;
            default:
                return;
        }
    }

    /**
     * Kind 0: a category name picked in PlanPickerPopup. Category "19990" first asks for its name
     * in an input dialog (DialogInputListener applies it); any other opens its icon popup.
     */
    @Override
    public final void onClick(String text) {
        try {
            if (TextUtils.isEmpty(text)) {
                return;
            }
            String code = null;
            boolean needsName = false;
            Iterator it = app.ui.support2.AppUtils.getFilteredCategories().iterator();
            while (it.hasNext()) {
                Category category = (Category) it.next();
                if (category.getCategory_name().equals(text)) {
                    code = category.getCategory_code();
                    needsName = "19990".equals(code);
                    break;
                }
            }
            ConstructFileActivity activity = ((ConstructFileClickListener) this.payload).activity;
            if (!needsName) {
                activity.categoryCode = code;
                activity.categoryName = text;
                activity.binding.submitButton.setSelected(true);
                activity.binding.submitButton.setText(text);
                ConstructFilePopup popup = new ConstructFilePopup(activity, code);
                Animation animation = AnimationUtils.loadAnimation(popup.activity, R.anim.slide_up);
                animation.setDuration(600L);
                // 80 is Gravity.BOTTOM, matching the slide-up animation.
                popup.showAtLocation(popup.activity.getWindow().getDecorView(), 80, 0, 0);
                popup.binding.firstLayout.startAnimation(animation);
                return;
            }
            ConfirmDialog confirmDialog = new ConfirmDialog(activity);
            confirmDialog.callback = new DialogListener(24, this, code, false);
            confirmDialog.positiveVisible = true;
            confirmDialog.negativeVisible = true;
            confirmDialog.cancelable = true;
            confirmDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Kind 1: the work date picked in CalendarPickerDialog. month is zero-based, as Calendar.set
     * takes it; workDate stays -1 unless a year above 0 was picked.
     */
    @Override
    public final void onDateSelected(int year, int month, int day, String dateText) {
        ConstructFileActivity activity = ((ConstructFileClickListener) this.payload).activity;
        activity.year = year;
        activity.month = month;
        activity.day = day;
        activity.binding.descriptionLabel.setSelected(true);
        activity.binding.descriptionLabel.setText(dateText);
        long workDate = -1;
        try {
            if (activity.year > 0) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(activity.year, activity.month, activity.day);
                workDate = calendar.getTimeInMillis();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.workDate = workDate;
    }

    /**
     * Kind 2: the back key on the charge input checks the charge as the charge button does. Kind 4:
     * the issue list scrolled to its end loads the next page, until an empty page has been loaded.
     */
    @Override
    public final void runTask() {
        if (this.kind == 2) {
            ContractEscrowView.isValidCharge((ContractEscrowView) this.target);
        } else if (this.kind == 4 && !((IssueActivity) this.target).loaded) {
            ((IssueActivity) this.target).loadItems();
        }
    }

    @Override
    public final void onDismissRequest() {
    }

    @Override
    public final void cancel() {
        if (this.kind == 21) {
            ((CommonDialogFragment) this.target).dismiss();
        }
    }
}
