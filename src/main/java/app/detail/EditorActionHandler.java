/*
 * Handles editor actions for an AnswerView. Type 0 submits the price and any other type submits
 * the memo, each only when the action is done and comes from the matching field. Returning true
 * marks the event as consumed; false leaves it to default handling.
 */
package app.detail;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final int type;
    public final AnswerView controller;

    public EditorActionHandler(AnswerView answerView, int i) {
        this.type = i;
        this.controller = answerView;
    }

    @Override
    public boolean onEditorAction(TextView view, int i, KeyEvent keyEvent) {
        boolean z = false;
        AnswerView answerView;
        switch (this.type) {
            case 0:
                answerView = this.controller;
                // 6 is the IME "done" action
                if ((view.getId() == answerView.priceField.getId()) && (i == 6)) {
                    z = true;
                }
                if (z) {
                    AnswerView.submitPrice(answerView);
                }
                return z;
            default:
                answerView = this.controller;
                // An exception on the memo path is printed and the event is reported as not
                // handled, so a failing submit falls back to default handling.
                try {
                    if ((view.getId() == answerView.memoField.getId()) && (i == 6)) {
                        z = true;
                    }
                    if (z) {
                        AnswerView.submitMemo(answerView);
                        return z;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return false;
        }
    }
}
