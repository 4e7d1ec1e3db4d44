/*
 * A state holding one value of any type, set once and printed as State.Ok(value).
 */
package app.state;

public class StateOk implements State {
    public final Object value;

    public StateOk(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "State.Ok(" + value + ")";
    }
}
