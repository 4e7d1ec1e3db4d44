/*
 * Receives selection, file, time, toggle and dialog callbacks for DetailActivity and writes the
 * results into the activity's shared fields. onSelected is the core. Given a 1-based step i and an
 * answer code i1, it records the code in photoIds and handles special codes. It then either
 * attaches the AnswerView returned by e_2.S through attachSection, disabling the action button, or
 * scrolls to a step and sets the button. onTimeChanged fills stepTimes, which DetailClickListener
 * later reads at slots 1 and 2. The mode field decides how the file-list callbacks update
 * photoItems and documentItems.
 */
package app.detail;

import app.attach.task.AttachmentListener;
import app.picker.DialogCallback;

import com.rendania.partners.ui.detail.DetailActivity;

import io.channel.com.bumptech.glide.e_2;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public final class DetailAnswerCallback implements FormChangeCallback, AttachmentListener, DialogCallback {
    /**
     * In onSelectionChanged and onFilesChanged, mode 1 stores the list and enables the action
     * button from hasPhotos. Any other value stores the list and strips null or empty files from
     * it.
     */
    public final int mode;
    public final DetailActivity activity;


    public DetailAnswerCallback(DetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }


    private void resetStatus(int status) {
    }

    private void clearStatus(int status) {
    }

    @Override
    public void onConfirm() {
    }

    @Override
    public void onSelected(int i, int i1, String result, Integer extraCode) {
        DetailActivity activity = this.activity;
        attach:
        {
            // Steps are 1-based, while photoIds and photoSections are 0-based. The index is
            // computed once, before any later change to i. A step of 0 or one past the arrays
            // throws an exception that the NumberFormatException catch does not handle.
            int index = i - 1;
            prepare:
            {
                try {
                    // The code is stored before any special handling, so even the special codes
                    // below leave their value in photoIds.
                    activity.photoIds[index] = i1;
                    // Code 333 parses result into photoFlag and reloads the contract photo. A
                    // non-numeric result ends in the NumberFormatException catch, which logs and
                    // returns.
                    if (i1 == 333) {
                        activity.photoFlag = Integer.parseInt(result);
                        DetailActivity.loadContractPhoto(activity);
                        return;
                    }
                    if (i1 == 444) {
                        // Code 444 replaces pendingCount with a price-sequence lookup for result.
                        // A view is attached only when the count goes from zero to positive. For
                        // example, a previous count of 0 and a lookup of 5 attaches a view at step
                        // i, while 2 followed by 5 attaches nothing more. A lookup of 0 or less
                        // scrolls back to step i and disables the button.
                        int previousCount = activity.pendingCount;
                        activity.pendingCount = Integer.parseInt("" + DetailActivity.findPriceSeq(activity, result));
                        if (activity.pendingCount > 0) {
                            if (previousCount == 0) {
                                int assignStatus = activity.assignStatus;
                                float commissionRate = activity.commissionRate;
                                activity.estimate.isProduct_flag();
                                AnswerView createAnswerView = e_2.S(activity, assignStatus, i, i1, commissionRate);
                                activity.actionButton.setEnabled(false);
                                activity.attachSection(i, createAnswerView, true);
                            }
                            return;
                        }
                        activity.scrollToStep(i);
                        activity.actionButton.setEnabled(false);
                        return;
                    }
                    if (i1 == 445) {
                        // Code 445 stores result as partnerKey before the lookup, so the key stays
                        // set even when the lookup is not positive.
                        activity.partnerKey = result;
                        if (Integer.parseInt("" + DetailActivity.findPriceSeq(activity, result)) > 0) {
                            return;
                        }
                        activity.scrollToStep(i);
                        activity.actionButton.setEnabled(false);
                        return;
                    }
                    if (i1 == 446) {
                        activity.alternateKey = result;
                        // Code 446 parses result itself. A positive value jumps past all the step
                        // logic to the final block, which stores extraCode and attaches a view at
                        // step i.
                        if (Integer.parseInt(result) > 0) {
                            break attach;
                        }
                        activity.scrollToStep(i);
                        activity.actionButton.setEnabled(false);
                        return;
                    }
                    // Code -1 never advances. It only scrolls back to the step and disables the
                    // button.
                    if (i1 == -1) {
                        activity.scrollToStep(i);
                        activity.actionButton.setEnabled(false);
                        return;
                    }
                    int assignStatus = activity.assignStatus;
                    // The condition is false only when i is 1, i1 is 0 and assignStatus is 2 or 3.
                    // Only that combination reaches the reset block; everything else skips it.
                    if ((assignStatus != 3 || i != 1 || i1 != 0) && (assignStatus != 2 || i != 1 || i1 != 0)) {
                        break prepare;
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    return;
                }
                // Answer 0 to the first question clears the values collected so far
                try {
                    activity.photoFlag = 0;
                    activity.pendingCount = 0;
                    // stepTimes is created with three slots when absent, matching slots 0 to 2
                    // used by onTimeChanged and DetailClickListener.
                    if (activity.stepTimes == null) {
                        activity.stepTimes = new long[3];
                    } else {
                        for (int j = 0; j < activity.stepTimes.length; j++) {
                            activity.stepTimes[j] = 0L;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            try {
                // Code 999 only saves result as requestKey and then goes through the normal step
                // handling.
                if (i1 == 999) {
                    activity.requestKey = result;
                }
                int assignStatus = activity.assignStatus;
                // At assignStatus 0, answer 0 to step 1 only scrolls; no view is attached.
                if (assignStatus == 0 && i == 1 && i1 == 0) {
                    activity.scrollToStep(i);
                    return;
                }
                AnswerView createAnswerView3 = null;
                // Any other answer to step 1 at assignStatus 0 attaches two views at once, at
                // steps 2 and 3. partnerKey is cleared between the two attaches. Only the second
                // attach passes true, and the button stays disabled.
                if (assignStatus == 0 && i == 1) {
                    DetailActivity.loadProposedPhoto(activity, i);
                    int nextStep = i + 1;
                    int nextStatus = activity.assignStatus;
                    float nextRate = activity.commissionRate;
                    activity.estimate.isProduct_flag();
                    activity.attachSection(nextStep, e_2.S(activity, nextStatus, nextStep, i1, nextRate), false);
                    activity.partnerKey = null;
                    int lastStep = i + 2;
                    int lastStatus = activity.assignStatus;
                    float lastRate = activity.commissionRate;
                    activity.estimate.isProduct_flag();
                    AnswerView lastView = e_2.S(activity, lastStatus, lastStep, i1, lastRate);
                    activity.actionButton.setEnabled(false);
                    activity.attachSection(lastStep, lastView, true);
                    return;
                }
                if (assignStatus == 0 && i == 2) {
                    int nextStep = i + 1;
                    float commissionRate = activity.commissionRate;
                    activity.estimate.isProduct_flag();
                    AnswerView nextView = e_2.S(activity, assignStatus, nextStep, i1, commissionRate);
                    // A null result from e_2.S ends the sequence: the screen scrolls to step 3 and
                    // the action button is enabled.
                    if (nextView == null) {
                        activity.scrollToStep(nextStep);
                        activity.actionButton.setEnabled(true);
                        return;
                    }
                    activity.actionButton.setEnabled(false);
                    activity.attachSection(nextStep, nextView, true);
                    return;
                }
                if (assignStatus == 2 && i == 1) {
                    // At assignStatus 2, answer 0 to step 1 loads the proposed photo and moves i
                    // to 2, so the view is requested and attached at step 2. Other answers stay at
                    // step 1. Unlike the other branches, attachSection gets false here.
                    if (i1 == 0) {
                        DetailActivity.loadProposedPhoto(activity, i);
                        i++;
                    }
                    int currentStatus = activity.assignStatus;
                    float commissionRate = activity.commissionRate;
                    activity.estimate.isProduct_flag();
                    AnswerView createAnswerView2 = e_2.S(activity, currentStatus, i, i1, commissionRate);
                    if (createAnswerView2 == null) {
                        activity.scrollToStep(i);
                        activity.actionButton.setEnabled(true);
                        return;
                    }
                    activity.actionButton.setEnabled(false);
                    activity.attachSection(i, createAnswerView2, false);
                    return;
                }
                // For other statuses, a view is requested only when the current section is not
                // marked m_IsLastQuestion. A last question leaves createAnswerView3 null, which
                // scrolls and enables the button.
                if (!activity.photoSections[index].m_IsLastQuestion) {
                    float commissionRate = activity.commissionRate;
                    activity.estimate.isProduct_flag();
                    createAnswerView3 = e_2.S(activity, assignStatus, i, i1, commissionRate);
                }
                if (createAnswerView3 == null) {
                    activity.scrollToStep(i);
                    activity.actionButton.setEnabled(true);
                    return;
                }
                activity.actionButton.setEnabled(false);
                activity.attachSection(i, createAnswerView3, true);
                return;
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return;
            }
        }
        try {
            // Reached only through break attach from code 446.
            activity.extraCode = extraCode;
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        try {
            int assignStatus2 = activity.assignStatus;
            float commissionRate2 = activity.commissionRate;
            activity.estimate.isProduct_flag();
            AnswerView createAnswerView = e_2.S(activity, assignStatus2, i, i1, commissionRate2);
            activity.actionButton.setEnabled(false);
            activity.attachSection(i, createAnswerView, true);
        } catch (NumberFormatException e22) {
            e22.printStackTrace();
        }
    }

    @Override
    public void onSelectionChanged(List selected, List photos) {
        switch (mode) {
            case 1:
                // Mode 1 keeps every entry.
                activity.photoItems = photos;
                activity.actionButton.setEnabled(DetailActivity.hasPhotos(activity));
                break;
            default:
                // The list is stored before it is filtered in place. Because it is the same
                // object, photoItems also loses the null and zero-length files.
                activity.photoItems = photos;
                Iterator iterator = photos.iterator();
                while (iterator.hasNext()) {
                    File file = (File) iterator.next();
                    if (file == null || file.length() == 0) {
                        iterator.remove();
                    }
                }
                break;
        }
    }

    @Override
    public void onToggleChanged(boolean z) {
        activity.isActive = z;
    }

    @Override
    public void onTimeChanged(int i, long j) {
        DetailActivity activity = this.activity;
        try {
            // A time of -1 means there is no value: the button is disabled and stepTimes is left
            // unchanged.
            if (j != -1) {
                int assignStatus = activity.assignStatus;
                // Status 3 stores the time at slot i and reloads the contract photo, and status 4
                // stores it at slot i and enables the button. Every other status writes slot 0,
                // sets photoIds at step i to -1 and enables the button. With three slots, an i
                // above 2 in the first two branches throws and is only logged.
                if (assignStatus == 3) {
                    activity.stepTimes[i] = j;
                    DetailActivity.loadContractPhoto(activity);
                } else if (assignStatus == 4) {
                    activity.stepTimes[i] = j;
                    if (!activity.actionButton.isEnabled()) {
                        activity.actionButton.setEnabled(true);
                    }
                } else {
                    activity.stepTimes[0] = j;
                    activity.photoIds[i - 1] = -1;
                    activity.actionButton.setEnabled(true);
                }
            } else {
                activity.actionButton.setEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFileRemoved(int i) {
        int currentMode = this.mode;
    }

    @Override
    public void onFilesChanged(List files) {
        // Same two behaviours as onSelectionChanged, applied to documentItems. In other modes the
        // stored list is filtered in place.
        switch (mode) {
            case 1:
                activity.documentItems = files;
                activity.actionButton.setEnabled(DetailActivity.hasPhotos(activity));
                break;
            default:
                DetailActivity detailActivity = activity;
                detailActivity.documentItems = files;
                Iterator it = files.iterator();
                while (it.hasNext()) {
                    File file = (File) it.next();
                    if (file == null || file.length() == 0) {
                        it.remove();
                    }
                }
                break;
        }
    }

    @Override
    public void onDismissRequest() {
        // Both dismiss and decline close the detail screen.
        activity.finish();
    }

    @Override
    public void onDecline() {
        activity.finish();
    }
}
