package androidx.appcompat.widget;

import android.view.View;

import app.detail.AnswerView;

/**
 * R8-merged app focus listener (not an AppCompat class). kind 1: target is an AnswerView; when its
 * memo field gains focus, a choice or date made before is cleared, an accepted memo (999) is kept.
 */
public final class Z0_2 implements View.OnFocusChangeListener {
    public final Object target;
    public final int kind;

    public Z0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        AnswerView answerView = (AnswerView) target;
        if (hasFocus && answerView.selectionState != 999) {
            answerView.clearSelection();
        }
    }
}
