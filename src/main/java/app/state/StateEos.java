/*
 * A StateOk whose held value prints as State.Eos(value) instead.
 */
package app.state;

public final class StateEos extends StateOk {
    public StateEos(Object value) {
        super(value);
    }

    @Override
    public final String toString() {
        return "State.Eos(" + this.value + ")";
    }
}
