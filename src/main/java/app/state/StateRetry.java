/*
 * A state carrying one boolean retry flag, which isFlagged returns and toString prints as
 * State.Retry(flag).
 */
package app.state;

public final class StateRetry implements StateFlagged {
    public final boolean retry;

    public StateRetry(boolean retry) {
        this.retry = retry;
    }

    @Override
    public final boolean isFlagged() {
        return retry;
    }

    @Override
    public final String toString() {
        return "State.Retry(" + this.retry + ")";
    }
}
