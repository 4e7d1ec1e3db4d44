/*
 * Relays AnswerView events. As a Callback, type 0 submits the price and any other type submits the
 * memo. As a FormChangeCallback, each change is passed to the host's answerListener when one is
 * set.
 */
package app.detail;

import app.callback.Callback;

public final class PageEventRelay implements Callback, FormChangeCallback {

    public final int type;
    public final AnswerView owner;
    public PageEventRelay(AnswerView owner, int type) {
        this.type = type;
        this.owner = owner;
    }


    @Override
    public void runTask() {
        switch (type) {
            case 0:
                AnswerView.submitPrice(owner);
                break;
            default:
                AnswerView.submitMemo(owner);
                break;
        }
    }

    @Override
    public void onSelected(int questionID, int option, String value, Integer extra) {
        if (owner.answerListener != null) {
            // The extra argument is dropped and null is passed on in its place.
            owner.answerListener.onSelected(questionID, option, value, null);
        }
    }

    @Override
    public void onTimeChanged(int questionId, long time) {
        if (owner.answerListener != null) {
            owner.answerListener.onTimeChanged(questionId, time);
        }
    }

    @Override
    public void onToggleChanged(boolean isUp) {
        if (owner.answerListener != null) {
            owner.answerListener.onToggleChanged(isUp);
        }
    }
}
