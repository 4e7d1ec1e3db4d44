/*
 * Installs an AnswerView into DetailActivity at a given step index, both in the photoSections
 * array and in photoContainer, and wires the activity's answerListener to it. When post is true,
 * it also queues a TaskRunnable built from itself on the scroll view.
 */
package app.detail;

import app.util4.TaskRunnable;

import com.rendania.partners.ui.detail.DetailActivity;

public final class AnswerViewAttachRunnable implements Runnable {
    public final boolean post;
    public final DetailActivity activity;
    public final int index;
    public final AnswerView view;

    public AnswerViewAttachRunnable(DetailActivity activity, int index, AnswerView view, boolean post) {
        this.activity = activity;
        this.index = index;
        this.view = view;
        this.post = post;
    }

    @Override
    public void run() {
        try {
            // The array slot is written first, so the listener call and addView both use the
            // stored view. The view is inserted into the container at the same index as the slot.
            // Any failure, such as an index outside the array, is only logged.
            activity.photoSections[index] = view;
            activity.photoSections[index].setOnAnswerListener(activity.answerListener);
            activity.photoContainer.addView(activity.photoSections[index], index);
            if (post) {
                activity.scrollView.post(new TaskRunnable(2, this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
