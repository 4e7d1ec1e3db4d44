/*
 * Handles clicks for the construction-file screen, with one listener class shared by several views
 * and told apart by an action code fixed at construction. Action 0 closes the screen. Action 1
 * checks that a category and a date are chosen, builds a request from the activity's file lists
 * and submits it. Action 2 opens a category picker, and any other code opens a date picker. Both
 * pickers report back through ActionRunner callbacks.
 */
package app.detail;

import android.content.res.Resources;
import android.view.View;

import app.picker.CalendarPickerDialog;
import app.picker.PlanPickerPopup;
import app.ui.support2.AppUtils;

import com.rendania.partners.R;
import com.rendania.partners.data.serviceinfo.Category;
import com.rendania.partners.http.json.ConstructFileReq;
import com.rendania.partners.http.json.JSSiteCategory;
import com.rendania.partners.http.json.JSSiteFile;
import com.rendania.partners.ui.detail.ConstructFileActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ConstructFileClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 finishes, 1 submits, 2 picks a category, any other value
     * picks a date.
     */
    public final int action;
    public final ConstructFileActivity activity;

    public ConstructFileClickListener(ConstructFileActivity constructFileActivity, int i) {
        this.action = i;
        this.activity = constructFileActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.finish();
                return;
            case 1:
                final ConstructFileActivity constructFileActivity = activity;
                try {
                    // The selected state of these two views acts as the "category chosen" and
                    // "date chosen" flags; the category check runs first, so only one message
                    // appears per click.
                    if (!constructFileActivity.binding.submitButton.isSelected()) {
                        android.support.v4.media.session.a_2.h0(constructFileActivity, R.string.choose_category, 0);
                    } else if (!constructFileActivity.binding.descriptionLabel.isSelected()) {
                        android.support.v4.media.session.a_2.h0(constructFileActivity, R.string.choose_date, 0);
                    } else {
                        int[] existingFileNos = null;
                        // Stays null when there are no new files, so the request gets null rather
                        // than an empty array; otherwise it holds the file numbers in list order,
                        // e.g. files numbered 5 and 9 give [5, 9].
                        int[] newFileNos = (constructFileActivity.newFiles == null || constructFileActivity.newFiles.size() <= 0) ? null : new int[constructFileActivity.newFiles.size()];
                        if (newFileNos != null) {
                            for (int i = 0; i < constructFileActivity.newFiles.size(); i++) {
                                newFileNos[i] = ((JSSiteFile) constructFileActivity.newFiles.get(i)).getFile_no();
                            }
                        }
                        JSSiteCategory siteCategory = constructFileActivity.siteCategory;
                        // Existing file numbers come from the category's site files the same way,
                        // and are null when the category or its file list is missing or empty.
                        if (!(siteCategory == null || siteCategory.getSite_files() == null || constructFileActivity.siteCategory.getSite_files().size() <= 0)) {
                            existingFileNos = new int[constructFileActivity.siteCategory.getSite_files().size()];
                        }
                        if (existingFileNos != null) {
                            for (int i2 = 0; i2 < constructFileActivity.siteCategory.getSite_files().size(); i2++) {
                                existingFileNos[i2] = ((JSSiteFile) constructFileActivity.siteCategory.getSite_files().get(i2)).getFile_no();
                            }
                        }
                        // Drops entries with no media file path before counting, so the count sent
                        // matches the files that really carry media; removal goes through the
                        // iterator to keep the loop valid.
                        Iterator<JSSiteFile> it = constructFileActivity.fileList.iterator();
                        while (it.hasNext()) {
                            JSSiteFile next = it.next();
                            if (next == null || next.getMediaFileSet() == null || next.getMediaFileSet().getMediaFile() == null || next.getMediaFileSet().getMediaFile().length() == 0) {
                                it.remove();
                            }
                        }
                        // The request carries the contract, the category, the work date, the
                        // remaining file count and both number arrays, and the activity's static
                        // submit sends it.
                        ConstructFileActivity.submit(constructFileActivity, new ConstructFileReq(constructFileActivity.contractNo, constructFileActivity.categoryCode, constructFileActivity.categoryName, constructFileActivity.workDate, constructFileActivity.fileList.size(), existingFileNos, newFileNos));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 2:
                try {
                    // Only the day_of_week view reacts to this action; clicks from other views are
                    // ignored.
                    if (view.getId() != R.id.day_of_week) {
                        return;
                    }
                    try {
                        List<Category> filteredCategories = AppUtils.getFilteredCategories();
                        // Category names are listed in the order of the filtered categories; if
                        // that list is null, no popup is shown.
                        if (filteredCategories != null) {
                            ArrayList arrayList = new ArrayList();
                            for (Category category : filteredCategories) {
                                arrayList.add(category.getCategory_name());
                            }
                            // ActionRunner tagged 0 receives the picked category.
                            new PlanPickerPopup(this.activity, arrayList, new ActionRunner(0, this)).showWithAnimation();
                            return;
                        }
                        return;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return;
                    }
                } catch (Resources.NotFoundException e3) {
                    e3.printStackTrace();
                    return;
                }
            default:
                try {
                    // Only the work_plan_date view opens the calendar, which starts from the
                    // current workDate and reports through ActionRunner tagged 1.
                    if (view.getId() == R.id.work_plan_date) {
                        new CalendarPickerDialog(this.activity, this.activity.workDate, new ActionRunner(1, this)).show();
                        return;
                    }
                    return;
                } catch (Exception e4) {
                    e4.printStackTrace();
                    return;
                }
        }
    }
}
