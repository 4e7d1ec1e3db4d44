/*
 * Handles the HTTP result of a request made for an AnswerView. On success it posts a
 * CurrentTimeUpdater to the view's handler; on failure it shows a message with the response code
 * appended in brackets. In both cases it then hides the view's progress.
 */
package app.detail;

import kr.co.rendania.zdhttp.http.HttpResponse;
import kr.co.rendania.zdhttp.http.INTERFACE;
import kr.co.rendania.zdhttp.http.TYPEDEF;

public final class ResponseHandler implements INTERFACE.HttpListener {
    public final AnswerView answerView;

    public ResponseHandler(AnswerView view) {
        super();
        this.answerView = view;
    }

    @Override
    public final void onProgress(int requestId, int current, int total) {
    }

    @Override
    public final void onResponse(int requestId, TYPEDEF.E_HTTP_ERROR error, HttpResponse response) {
        if(response.HTTP_OK()) {
            AnswerView view = this.answerView;
            // Posting runs the update on the handler's thread rather than inside this callback.
            view.handler.post(new CurrentTimeUpdater(this));
        }
        else {
            AnswerView view = this.answerView;
            // For example, code 500 appends " [500]" to the message.
            android.support.v4.media.session.a_2.i0(view.activity, 0, view.activity.getString(2132017873) + " [" + response.getCode() + "]");
        }

        this.answerView.hideProgress();
    }
}
