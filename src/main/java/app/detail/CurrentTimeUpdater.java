/*
 * Runnable that adds a call item stamped with the current time to the response handler's answer
 * view.
 */
package app.detail;

public final class CurrentTimeUpdater implements Runnable {

    public final ResponseHandler owner;
    public CurrentTimeUpdater(ResponseHandler listener) {

        this.owner = listener;
    }

    @Override
    public final void run() {
        this.owner.answerView.addCallItem(System.currentTimeMillis());
    }
}
