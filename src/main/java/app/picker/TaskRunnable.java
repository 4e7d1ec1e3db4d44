package app.picker;

import android.net.Uri;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.call.CallHolder;
import app.detail.ActionRunner;
import app.detail.DialogShowHideTask;
import app.detail.EstimateQuestionView;
import app.font.TypefaceLoader;
import app.pager.ViewHolderCallback;

import com.rendania.partners.ui.detail.ConstructFileActivity;
import com.rendania.partners.ui.detail.DetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A Runnable whose action depends on kind. The target is cast according to kind, and value is that
 * action's argument.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int value;

    public TaskRunnable(int value, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    /**
     * This constructor always sets kind to 5.
     */
    public TaskRunnable(int i, ViewHolderCallback viewHolderCallback) {
        this.kind = 5;
        this.value = i;
        this.target = viewHolderCallback;
    }

    /**
     * The list is copied, so later changes to the caller's list do not affect run(). The Throwable
     * is not stored.
     */
    public TaskRunnable(List list, int i, Throwable th) {
        this.kind = 1;
        com.bumptech.glide.d_2.n(list, "initCallbacks cannot be null");
        this.target = new ArrayList(list);
        this.value = i;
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
            case 1:
                ArrayList arrayList = (ArrayList) this.target;
                int size = arrayList.size();
                // A value of 1 calls b() on every entry. Any other value calls a().
                if (this.value != 1) {
                    for (int i = 0; i < size; i++) {
                        ((androidx.emoji2.text.g_2) arrayList.get(i)).a();
                    }
                    return;
                }
                for (int i2 = 0; i2 < size; i2++) {
                    ((androidx.emoji2.text.g_2) arrayList.get(i2)).b();
                }
                return;
            case 2:
                DetailActivity detailActivity = (DetailActivity) this.target;
                try {
                    // Sections are removed from the end down to value, inclusive. For example,
                    // length 5 and value 2 removes 4, 3 and 2. Going backwards keeps the lower
                    // child indices valid while views are removed.
                    for (int i3 = detailActivity.photoSections.length - 1; i3 >= this.value; i3--) {
                        EstimateQuestionView estimateQuestionView = (EstimateQuestionView) detailActivity.photoContainer.getChildAt(i3);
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
            case 3:
                ((com.google.android.material.datepicker.j) this.target).y.smoothScrollToPosition(this.value);
                return;
            case 4:
                ConstructFileActivity constructFileActivity = (ConstructFileActivity) ((CallHolder) this.target).listener;
                constructFileActivity.getClass();
                try {
                    constructFileActivity.runOnUiThread(new DialogShowHideTask(constructFileActivity, 1));
                    // The dialog task is posted for every value, but the preview is set only when
                    // value is 0.
                    if (this.value == 0) {
                        // The authority string must match a FileProvider declared in the manifest,
                        // or getUriForFile throws.
                        Uri uriForFile = FileProvider.getUriForFile(constructFileActivity, "com.rendania.partners.fileprovider", constructFileActivity.tempVideoFile);
                        constructFileActivity.binding.filePreview.setFileUri(uriForFile);
                        return;
                    }
                    return;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
            case 5:
                ((RecyclerView) this.target).smoothScrollToPosition(this.value);
                return;
            default:
                TypefaceLoader typefaceLoader = (TypefaceLoader) ((ActionRunner) this.target).payload;
                // If the payload is null, the result is dropped.
                if (typefaceLoader != null) {
                    typefaceLoader.onResult(this.value);
                    return;
                }
                return;
        }
    }
}
