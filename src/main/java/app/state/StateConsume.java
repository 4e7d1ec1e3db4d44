/*
 * A state carrying one boolean consumed flag, which isFlagged returns and toString prints as
 * State.Consume(flag).
 */
package app.state;

public final class StateConsume implements StateFlagged {
    public final boolean consumed;

    public StateConsume(boolean consumed) {
        this.consumed = consumed;
    }

    @Override
    public final boolean isFlagged() {
        return consumed;
    }

    @Override
    public final String toString() {
        return "State.Consume(" + this.consumed + ")";
    }
}
