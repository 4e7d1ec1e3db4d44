/*
 * Holds an untyped payload with an int kind and a boolean flag. As a string click listener, it
 * treats the payload as an AnswerView and shows the chosen tag on that view's detail button. It
 * then reports the choice to the view's listener with code 445 when flagged and 444 otherwise.
 * toString formats kinds 6 and 7 specially and falls back to Object's form.
 */
package app.storage;

import android.net.Uri;

import app.detail.AnswerView;
import app.detail.FormChangeCallback;
import app.picker.StringClickListener;

public final class TypedHolder implements StringClickListener {

    public final Object payload;
    public int kind;
    public boolean flag;

    public TypedHolder(int type, Object ref) {
        this.kind = type;
        this.payload = ref;
    }

    /**
     * shouldAppend is not stored; kind is fixed at 2 with the URI as payload.
     */
    public TypedHolder(Uri uri, boolean flag, boolean shouldAppend) {
        this.kind = 2;
        this.payload = uri;
        this.flag = flag;
    }

    public TypedHolder(Object ref, boolean value, int type) {
        this.kind = type;
        this.payload = ref;
        flag = value;
    }

    public boolean isFlagged() {
        return flag;
    }

    @Override
    public void onClick(String selectedTag) {
        // This cast throws ClassCastException unless the payload is an AnswerView, so onClick
        // suits only holders built around one.
        AnswerView answerView = (AnswerView) this.payload;

        answerView.detailButton.setText(selectedTag);
        answerView.detailButton.setSelected(true);

        FormChangeCallback listener = answerView.answerListener;
        // The button is already updated at this point, so a missing listener still leaves the
        // selection shown.
        if (listener == null) return;
        if (flag) {
            listener.onSelected(answerView.questionType, 445, selectedTag, null);
        } else {
            listener.onSelected(answerView.questionType, 444, selectedTag, null);
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 6:
                // Kind 6 gives the payload in braces followed by the flag, for example {x}true.
                // Kind 7 gives the payload's own text and throws NullPointerException for a null
                // payload.
                return "{" + this.payload + "}" + this.flag;
            case 7:
                return this.payload.toString();
        }
        return super.toString();
    }
}
