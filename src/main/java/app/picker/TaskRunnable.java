/*
 * A Runnable that does one of three small UI jobs, chosen by kind. Target is cast to the class
 * that job needs, and value is its parameter. Kind 0 shows upload progress, kind 2 trims answer
 * views in a DetailActivity, and kind 4 ends a ConstructFileActivity video step. Any exception is
 * printed and swallowed, and other kinds do nothing.
 */
package app.picker;

import android.net.Uri;

import androidx.core.content.FileProvider;

import app.call.CallHolder;
import app.detail.DialogShowHideTask;
import app.detail.AnswerView;

import com.rendania.partners.ui.detail.ConstructFileActivity;
import com.rendania.partners.ui.detail.DetailActivity;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    /**
     * Meaning depends on kind: a percent for 0, the first index to remove for 2, and a status for
     * 4 where 0 means attach the file.
     */
    public final int value;

    public TaskRunnable(int value, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                try {
                    ((ProgressHolder) this.target).progressText.setText(String.format("동영상 업로드 중입니다.  \n(진행 %d%%)", Integer.valueOf(this.value)));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                DetailActivity detailActivity = (DetailActivity) this.target;
                try {
                    // Runs from the end down to value, so removing a view never shifts the lower
                    // indices still to be checked. For example, length 5 and value 2 clears slots
                    // 4, 3 and 2 in both photoSections and photoContainer.
                    for (int i3 = detailActivity.photoSections.length - 1; i3 >= this.value; i3--) {
                        AnswerView estimateQuestionView = (AnswerView) detailActivity.photoContainer.getChildAt(i3);
                        // A missing child leaves its photoSections slot as it was.
                        if (estimateQuestionView != null) {
                            detailActivity.photoSections[i3] = null;
                            detailActivity.photoContainer.removeView(estimateQuestionView);
                        }
                    }
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            case 4:
                ConstructFileActivity constructFileActivity = (ConstructFileActivity) ((CallHolder) this.target).listener;
                constructFileActivity.getClass();
                try {
                    // Posted to the UI thread whatever the value, so the dialog task runs on both
                    // outcomes.
                    constructFileActivity.runOnUiThread(new DialogShowHideTask(constructFileActivity, 1));
                    if (this.value == 0) {
                        // The file is shared through this FileProvider authority rather than a raw
                        // file path.
                        Uri uriForFile = FileProvider.getUriForFile(constructFileActivity, "com.rendania.partners.fileprovider", constructFileActivity.tempVideoFile);
                        constructFileActivity.binding.attachView.addItem(uriForFile);
                        return;
                    }
                    return;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
        }
    }
}
