/*
 * Lets callers read either side's value without casting. Each getter returns null unless this
 * object is of that side's subclass.
 */
package app.units;

public abstract class Outcome {
    public final Object getLeft() {
        final var left = this instanceof TokenChangeToken ? (TokenChangeToken) this : null;
        return left != null ? left.value : null;
    }
    public final Object getRight() {
        final var right = this instanceof ResultCallbackAdapter ? (ResultCallbackAdapter) this : null;
        return right != null ? right.value : null;
    }
}
